/*
 * Turns each registration result map into one callback. A success code starts a follow-up login on
 * the view model with the returned uid, the returned country and a normalized password. Any other
 * code passes the map through unchanged.
 */
package com.braderix.xuser.ui.viewmodel

import com.mivizo.base.utils.DataFormatUtil
import com.braderix.xuser.utils.YRUserUtil
import kotlinx.coroutines.flow.FlowCollector
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SUCCESS

internal class RegisterResultCollector(
    private val password: String,
    private val model: YRSetPasswordViewModel,
    private val callback: (result: Map<String, Any?>) -> Unit
) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        handleRegisterResult(value)
    }

    private suspend fun handleRegisterResult(map: Map<String, Any?>) {
        when (DataFormatUtil.parseParamAsInt(map, "result_code")) {
            YR_RESULT_CODE_SUCCESS -> { // 注册成功后登录涂鸦
                val resultData = DataFormatUtil.parseParamAsMap(map, "result_data")
                val uid = DataFormatUtil.parseParamAsString(resultData, "uid")
                val country = DataFormatUtil.parseParamAsString(resultData, "register_country")
                // The password given at construction is combined with the server's uid, so the
                // follow-up login needs both the server reply and the user's input.
                val tuyaPassword = YRUserUtil.normalizePassword(uid, password)
                model.tuyaLogin(country, uid, tuyaPassword) { tuyaResultMap ->
                    callback(tuyaResultMap)
                }
            }

            else -> callback(map)
        }
    }
}
