/*
 * Handles login result maps. On a success code it records the login and runs post-login setup
 * before the callback. Every map, success or not, reaches the callback tagged as a login result.
 */
package com.braderix.xuser.ui.viewmodel

import com.mivizo.base.utils.DataFormatUtil
import com.braderix.xuser.ui.helper.XUserEventTrackHelper
import com.braderix.xuser.ui.helper.XUserHelper
import kotlinx.coroutines.flow.FlowCollector
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SUCCESS

internal class TuyaLoginResultCollector(
    private val callback: (result: Map<String, Any?>) -> Unit
) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        handleTuyaLoginResult(value)
    }

    private suspend fun handleTuyaLoginResult(map: Map<String, Any?>) {
        if (DataFormatUtil.parseParamAsInt(map, "result_code") == YR_RESULT_CODE_SUCCESS) {
            XUserEventTrackHelper.trackLogin()
            XUserHelper.initAfterLogin()
        }
        // The flag is put in first, so a same-named key in the result map overwrites it.
        callback(LinkedHashMap<String, Any?>().apply {
            this["isTuyaLogin"] = true
            putAll(map)
        })
    }
}
