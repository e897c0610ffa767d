/*
 * Adjusts outgoing OkHttp requests for the API client, with every value read from YRApiConfigure
 * at the moment each hook runs. convertRequest can point a request at another base URL chosen by
 * name. processChain sets per-call timeouts from a "timeout" header. processRequest adds app id,
 * timestamp and extension headers, plus a signature whose form depends on the "ApiSignType"
 * header. For sign type "2", processRequest first runs a blocking token refresh before it builds
 * any headers.
 */
package com.mivizo.business.apisdk.client.proxy

import android.text.TextUtils
import com.mivizo.apisdk.client.proxy.AbstractInterceptRequestProxy
import com.mivizo.business.apisdk.client.configure.YRApiConfigure
import com.mivizo.business.apisdk.utils.encrypt.EncryptUtil
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import java.util.concurrent.TimeUnit

class YRInterceptRequestProxy : AbstractInterceptRequestProxy() {

    private fun getBaseUrl(): String {
        return YRApiConfigure.getBaseUrlValue()
    }

    private fun getGlobalUrl(): String {
        return YRApiConfigure.getBaseUrlValue()
    }

    private fun getS3Url(): String {
        return YRApiConfigure.getS3UrlValue()
    }

    private fun getWebUrl(): String {
        return YRApiConfigure.getWebUrlValue()
    }

    private fun getRequestUrl(urlName: String): String? {
        return YRApiConfigure.getEnvValue(urlName) as? String
    }

    /**
     * Swaps the configured base URL text anywhere in the full URL string. For base B and target T,
     * the URL B + "user/info" becomes T + "user/info". A URL that does not contain B comes back
     * unchanged, and toHttpUrl throws if the swapped text is not a valid URL.
     */
    private fun replaceRequestBaseUrl(request: Request?, baseUrl: String): Request? {
        return request?.newBuilder()?.url(request.url.toString()
            .replace(getBaseUrl(), baseUrl).toHttpUrl())
            ?.build()
    }

    /**
     * Null or empty names return the request as it is, and three fixed names map to known URLs.
     */
    override fun convertRequest(baseUrlName: String?, request: Request?): Request? {
        if (baseUrlName.isNullOrEmpty()) {
            return request
        }
        return when (baseUrlName) {
            "global" -> replaceRequestBaseUrl(request, getGlobalUrl())
            "s3" -> replaceRequestBaseUrl(request, getS3Url())
            "web" -> replaceRequestBaseUrl(request, getWebUrl())
            else -> {
                var result = request
                // Any other name is looked up as an env value. The "as? String" cast gives null
                // for values that are not strings, so those values, like empty ones, leave the
                // request unchanged.
                val urlValue = getRequestUrl(baseUrlName)
                if (!urlValue.isNullOrEmpty()) {
                    result = replaceRequestBaseUrl(request, urlValue)
                }
                return result
            }
        }
    }

    override fun processChain(chain: Interceptor.Chain) : Interceptor.Chain {
        var result = chain
        try {
            // A missing or empty header gives 10 seconds. A header that is not a number makes
            // toInt throw, and the catch then returns the original chain with its own timeouts.
            var timeoutValue: Int = if (TextUtils.isEmpty(chain.request().header("timeout"))) {
                10
            } else {
                chain.request().header("timeout")?.toInt() ?: 10
            }
            // Values above 30 are capped at 30, so "45" becomes 30 while "5" stays 5.
            timeoutValue = if (timeoutValue > 30) {
                30
            } else {
                timeoutValue
            }
            // Connect and read timeouts get the same value, and the write timeout is left as it
            // is.
            result = chain.withConnectTimeout(timeoutValue, TimeUnit.SECONDS)
                .withReadTimeout(timeoutValue, TimeUnit.SECONDS)
        } catch (e: Exception) {
        }
        return result
    }

    override fun processRequest(request: Request?): Request? {
        if (request == null) {
            return request
        }
        // The header stays on the request and only chooses which signing branch runs below.
        val signTypeStr: String? = request.header("ApiSignType")
        val url = request.url.toString()
        when (signTypeStr) {
            "2" -> {
                // This call blocks, since refreshToken holds its lock and may make up to three
                // network calls before signing continues.
                YRRefreshTokenProxy.refreshToken(url)
            }
        }
        val newBuilder = request.newBuilder()
        // addHeader appends and does not replace, so a header already on the request is sent
        // twice.
        YRApiConfigure.getExtensionHeaders().map { entry ->
            newBuilder.addHeader(entry.key, entry.value)
        }
        newBuilder.addHeader("appid", YRApiConfigure.getAppIdValue())
        newBuilder.addHeader("timestamp", "${YRApiConfigure.getServerTimeValue()}")

        // Type "1" signs without a token. Type "2" also signs with uid and token and sends both as
        // headers. "auth" sends only Authorization, and any other value or no header adds no
        // signing headers.
        when (signTypeStr) {
            "1" -> {
                val sign = EncryptUtil.signWithoutToken(
                    YRApiConfigure.getAppSecretValue(),
                    YRApiConfigure.getAppIdValue(),
                    YRApiConfigure.getServerTimeValue()
                )
                newBuilder.addHeader("sign", sign)
            }
            "2" -> {
                val sign = EncryptUtil.signWithToken(
                    YRApiConfigure.getAppSecretValue(),
                    YRApiConfigure.getAppIdValue(),
                    YRApiConfigure.getServerTimeValue(),
                    YRApiConfigure.getUidValue(),
                    YRApiConfigure.getApiTokenValue()
                )
                newBuilder.addHeader("sign", sign)
                newBuilder.addHeader("uid", YRApiConfigure.getUidValue())
                newBuilder.addHeader("api-token", YRApiConfigure.getApiTokenValue())
            }
            "auth" -> {
                newBuilder.addHeader("Authorization",YRApiConfigure.getHeaderAuthorizationValue())
            }
        }
        // GET 请求中将 URL 里编码的 %26、%3D 还原为 & 和 =
        if (request.method.equals("get", true) && request.url.toString().contains("%26")
                && request.url.toString().contains("%3D")) {
            // This runs only when both sequences appear. The rewritten string is parsed again and
            // replaces the URL on the builder.
            newBuilder.url(request.url.toString().replace("%26",
                "&").replace("%3D", "=").toHttpUrl())
        }
        return newBuilder.build()
    }

}
