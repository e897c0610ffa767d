/*
 * Refreshes the API token synchronously when it is due. It decides from JWT claims whether a
 * refresh is needed, or from the configured expiry when the claims are unusable. It then calls
 * user/refresh up to three times and passes the new uid, token, absolute expiry and refresh token
 * to the middle service through updateApiSdkParam. Refresh tokens rejected with code 1006 are
 * remembered and never tried again while the process lives. @Synchronized makes concurrent callers
 * wait for one another.
 */
package com.mivizo.business.apisdk.client.proxy

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.bean.ApiResponse
import com.mivizo.business.apisdk.client.configure.YRApiConfigure
import com.mivizo.business.apisdk.utils.YRApiSdkUtil
import com.mivizo.business.apisdk.utils.encrypt.EncryptUtil
import com.google.gson.reflect.TypeToken
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import java.util.LinkedHashSet

object YRRefreshTokenProxy {

    /**
     * Only refreshToken reads or writes this set, always under its lock.
     */
    private val expiredTokenList = LinkedHashSet<String>()

    @Synchronized
    fun refreshToken(msgTag: String = "") {
        var jwtRefreshToken: String = YRApiConfigure.getRefreshTokenValue()
        // No refresh is attempted unless uid, API token and web URL are all non-empty.
        val parametersOk = YRApiConfigure.getUidValue().isNotEmpty()
                && YRApiConfigure.getApiTokenValue().isNotEmpty()
                && YRApiConfigure.getWebUrlValue().isNotEmpty()
        var needUpdateRefreshToken = false
        // 将jwt解析，并取出需要的参数，和超时时间组合判定是否需要刷新
        val jwtClaims = YRApiSdkUtil.parseToken(YRApiConfigure.getApiTokenValue())
        // The fallback branch runs when the token cannot be parsed or lacks any of the three
        // claims.
        if (jwtClaims.isNullOrEmpty() || !(jwtClaims.containsKey("exp")
                        && jwtClaims.containsKey("ref_exp")
                        && jwtClaims.containsKey("ref_tok"))
        ) {
            var timeOutBool = false
            // Counts as timed out only when a positive expiry is set and server time has reached
            // it. With expiry 1000, server time 1000 is timed out, and an expiry of 0 never is.
            if (YRApiConfigure.getExpireTimeValue() > 0 && YRApiConfigure.getServerTimeValue() >= YRApiConfigure.getExpireTimeValue()) {
                timeOutBool = true
            }
            needUpdateRefreshToken = parametersOk && jwtRefreshToken.isNotEmpty() && !expiredTokenList.contains(jwtRefreshToken) && timeOutBool
        } else {
            // 取出 jwt 转换的 jwtClaims 中的 ref_tok
            jwtRefreshToken = DataFormatUtil.parseParamAsString(jwtClaims, "ref_tok")
            // Claims are read as doubles and then cut to whole numbers.
            val exp = DataFormatUtil.parseParamAsDouble(jwtClaims, "exp").toLong()
            val refExp = DataFormatUtil.parseParamAsDouble(jwtClaims, "ref_exp").toLong()
            // A refresh happens only inside the window exp <= now < refExp, and only when 0 < exp
            // < refExp. With exp 100 and refExp 200, time 150 refreshes, while 99 or 200 does not.
            if (exp in 1..(refExp - 1)) {
                needUpdateRefreshToken = parametersOk && jwtRefreshToken.isNotEmpty() && !expiredTokenList.contains(jwtRefreshToken)
                        && exp <= YRApiConfigure.getServerTimeValue() && YRApiConfigure.getServerTimeValue() < refExp
            }
        }
        if (!needUpdateRefreshToken) {
            return
        }
        try {
            // "user/refresh" is added straight onto the web URL text. If the result is not a valid
            // URL, the builder is null and the loop is skipped with nothing reported.
            val httpUrlBuilder = "${YRApiConfigure.getWebUrlValue()}user/refresh".toHttpUrlOrNull()
                ?.newBuilder()
            httpUrlBuilder?.addQueryParameter("uid", YRApiConfigure.getUidValue())
            httpUrlBuilder?.addQueryParameter("refresh_token", jwtRefreshToken)
            var refreshSuccess = false
            var refreshTime = 1
            if (httpUrlBuilder != null) {
                // Each attempt builds a new request, so the timestamp and signature are computed
                // again.
                while (!refreshSuccess && refreshTime <= 3) {
                    val requestBuilder = Request.Builder().url(httpUrlBuilder.build())
                    requestBuilder.addHeader("appid", YRApiConfigure.getAppIdValue())
                        .addHeader("timestamp", "${YRApiConfigure.getServerTimeValue()}")
                        .addHeader(
                            "sign", EncryptUtil.signWithoutToken(
                                YRApiConfigure.getAppSecretValue(),
                                YRApiConfigure.getAppIdValue(),
                                YRApiConfigure.getServerTimeValue()
                            )
                        )
                    // Only User-Agent is copied from the extension headers.
                    val userAgent = YRApiConfigure.getExtensionHeaders()["User-Agent"]
                    if (!userAgent.isNullOrEmpty()) {
                        requestBuilder.addHeader("User-Agent", userAgent)
                    }
                    val result = YROkHttpHelper.getOkHttpClient()
                        .newCall(requestBuilder.build()).execute()
                    // A failed HTTP status gives an empty body, and use closes the response either
                    // way.
                    val response = result.use { if (it.isSuccessful) it.body?.string() else "" }
                    val apiResponse = JsonConvertUtil.convertData<ApiResponse<RefreshTokenResult>>(
                        response, object : TypeToken<ApiResponse<RefreshTokenResult>>() {})
                    // Success means code 1000 with a non-empty api_token. A 1000 response with an
                    // empty token counts as a failure and is retried.
                    if (apiResponse != null && apiResponse.code == 1000) {
                        val refreshTokenResponse = apiResponse.data
                        if (!refreshTokenResponse?.api_token.isNullOrEmpty()) {
                            // A missing expire_time gives 0. For example, expire_time 3600 at
                            // server time 1000 stores 4600.
                            val expireAt: Long = refreshTokenResponse?.expire_time ?: 0L
                            // expire_time 为相对时长，加上服务器时间得到过期时间点
                            updateApiSdkParam(
                                YRApiConfigure.getUidValue(),
                                refreshTokenResponse?.api_token,
                                expireAt + YRApiConfigure.getServerTimeValue(),
                                refreshTokenResponse?.refresh_token
                            )
                            refreshSuccess = true
                            break
                        }
                    }
                    if (!refreshSuccess) {
                        // Code 1006 marks this refresh token as expired and stops the retries
                        // without changing any parameters.
                        if (apiResponse?.code == 1006) {
                            expiredTokenList.add(jwtRefreshToken)
                            refreshSuccess = true
                            break
                        }
                    }
                    refreshTime++
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a network or parse error, ends all remaining attempts.
            e.printStackTrace()
        }

    }
    /**
     * Builds the parameter map sent to the middle service. Uid and token are sent only as a pair,
     * together with an authorization value of uid + "@" + token. A null or empty refresh token and
     * a zero or negative expiry are left out of the map.
     */
    fun updateApiSdkParam(
        uid: String? = "",
        token: String? = "",
        expire_time: Long = 0L,
        refreshToken: String? = ""
    ) {
        val params: MutableMap<String, Any?> = mutableMapOf()
        if (!uid.isNullOrEmpty() && !token.isNullOrEmpty()) {
            val token_uid_paramters: MutableMap<String, String> = mutableMapOf()
            token_uid_paramters["uid"] = uid
            token_uid_paramters["api-token"] = token
            params["token_uid_paramters"] = token_uid_paramters
            val autu_Value = token_uid_paramters["uid"] + "@" + token_uid_paramters["api-token"]
            params["authorization"] = autu_Value
        }
        if (!refreshToken.isNullOrEmpty()) {
            params["refresh_token"] = refreshToken
        }
        if (expire_time > 0) {
            params["expire_time"] = expire_time
        }
        YRMiddleServiceManager.request("yrcx://yrbusiness/setparamters", params)
    }
}
