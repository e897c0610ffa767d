/*
 * Retries the login with the country, uid and password, running the repository flow on IO. Results
 * reach the callback through a collector that tags them.
 */
package com.braderix.xuser.ui.viewmodel

import com.braderix.xuser.ui.repository.YRUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun YRSetPasswordViewModel.runTuyaLogin(
    country: String,
    uid: String,
    password: String,
    callback: (result: Map<String, Any?>) -> Unit
) {
    YRUserRepository.retryTuyaLogin(country, uid, password)
        .flowOn(Dispatchers.IO)
        .collect(TuyaLoginResultCollector(callback))
}
