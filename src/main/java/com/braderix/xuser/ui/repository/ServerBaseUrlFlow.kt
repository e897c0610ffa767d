/*
 * Requests server urls for an account and saves the first reply's urls before emitting that
 * reply's fields as a map.
 */
package com.braderix.xuser.ui.repository

import com.mivizo.base.utils.ReflectionMapHelper
import com.braderix.xuser.ui.helper.YRUserDataHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

// Resolves the server urls for the account, stores them and emits them as a map (null when unavailable)
internal fun ServerBaseUrlFlow(account: String, country: String): Flow<Map<String, Any>?> = flow {
    // An empty account skips the request and emits null.
    if (account.isEmpty()) {
        emit(null)
    } else {
        // Only the first emitted response is read, and no response or no success data gives null.
        val serverBaseUrlResult = YRUserRepository.userApi.getServerBaseUrl(account, country).firstOrNull()?.getSuccessData()
        emit(serverBaseUrlResult?.let {
            // Example: a reply whose region is missing or empty is stored with region "us".
            val region:String = if (it.region.isNullOrEmpty()) "us" else it.region!!
            YRUserDataHelper.updateUrls(
                webUrl = it.web,
                s3Url = it.s3,
                webUrl3 = it.web_v3,
                region = region,
                wsUrl = it.ws,
                dcUrl = it.dc,
                hdns = it.hdns,
                p2pUrl = it.p2p,
            )
            ReflectionMapHelper.toMap(it) as Map<String, Any>
        })
    }
}
