/*
 * Logs in with account and password and emits one result map. If the first server base URL result
 * holds no non-null value, a URL error map is emitted and no request is sent. The request carries
 * the MD5 hash of the password. A successful response stores country, account, session tokens and
 * the unhashed password, then triggers a user info upload, before the map is emitted.
 */
package com.braderix.xuser.ui.repository

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.ReflectionMapHelper
import com.dorbevo.common.utils.configure.CountryUtil
import com.dorbevo.common.utils.encrypt.MD5Util
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.ui.helper.YRUserDataHelper
import com.braderix.xuser.ui.repository.bean.YRLoginRequestBody
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun YRUserRepository.loginCollect(
    collector: FlowCollector<Map<String, Any>>,
    param: Map<String, Any?>
) {
    val respMap = LinkedHashMap<String, Any>()
    respMap["result_code"] = 0
    val account = DataFormatUtil.parseParamAsString(param, "account")
    val password = DataFormatUtil.parseParamAsString(param, "password")
    val country = DataFormatUtil.parseParamAsString(param, "country")
    val extra = DataFormatUtil.parseParamAsMap(param, "extra")
    val phoneBrand = DataFormatUtil.parseParamAsString(extra, "phone_brand")

    // 先获取服务器BaseURL, 再进行登录
    val serverBaseUrlFlow = getServerBaseUrl(
        account,
        country
    )
    // The check fails on an empty flow, a null or empty map, or a map whose values are all null.
    val isUrlOk = serverBaseUrlFlow.firstOrNull().let { baseUrlMap ->
        baseUrlMap != null && baseUrlMap.isNotEmpty() && baseUrlMap.values.any { it != null }
    }
    if (!isUrlOk) {
        respMap["result_code"] = YR_RESULT_CODE_SERVER_BASE_URL_INVALID
        respMap["error_msg"] = "获取服务器BaseURL失败"
        collector.emit(respMap)
        return
    }

    // 开始请求登录
    val body = YRLoginRequestBody(
        account,
        MD5Util.MD5Hash(password),
        country,
        XUserHelper.getPhoneCode(),
        CountryUtil.getTimeZone(),
        phoneBrand
    )
    // Only the first emitted response is used. If none arrives, userInfo is null and the login
    // counts as failed.
    val userInfo = userApi.login(body).firstOrNull()
    val resultData = LinkedHashMap<String, Any?>()
    resultData["resp_code"] = userInfo?.code ?: 0
    userInfo?.data?.let { data ->
        resultData.putAll(ReflectionMapHelper.toMap(data))
    }
    val isSuccess = userInfo?.getSuccessData()?.let { data ->
        YRUserDataHelper.setCountry(data.register_country ?: country)
        YRUserDataHelper.setAccount(account)
        if (data.delete_status != 1) {
            val startTimestamp = System.currentTimeMillis() / 1000L
            // Expiry in seconds: with 1000 s now and an expire_time of 3600, the stored value is
            // 4600.
            val endTimestamp = startTimestamp.toInt() + data.expire_time

            YRUserDataHelper.updateLoginInfo(
                data.uid,
                data.api_token,
                endTimestamp,
                data.refresh_token
            )
            // Stores the password as received, not its MD5 hash.
            YRUserDataHelper.setPassword(password)
            // Runs only after the login info is saved, with an empty callback, so its callback
            // result is discarded.
            uploadUserInfo { }
        }
        true
    } ?: false
    // A missing or unsuccessful response gives the login-exception code. A response with
    // delete_status 1 still gives success.
    respMap["result_code"] = if (isSuccess) YR_RESULT_CODE_SUCCESS else YR_RESULT_CODE_LOGIN_EXCEPTION
    respMap["result_data"] = resultData
    respMap["error_msg"] = userInfo?.message ?: ""
    collector.emit(respMap)
}
