/*
 * Provides helpers for the API client: checking URLs, choosing a base-URL key and a sign type from
 * configuration, building JSON or zip request bodies, validating numeric IP strings and reading
 * claims from dot-separated tokens. For tokens, parseToken decodes the second segment into a map,
 * and checkRefreshTokenValid then compares that map's ref_exp claim with the clock.
 * convertResponseModel turns a failed call into a ResponseModel and uses convertResponseModelMsg
 * to put a fixed explanation of the status codes before the message. The object holds no mutable
 * state.
 */
package com.mivizo.business.apisdk.utils

import android.net.InetAddresses
import android.os.Build
import android.util.Base64
import com.mivizo.apisdk.retrofit.adapter.FlowCallCancellationException
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.client.configure.YRApiConfigure
import com.mivizo.logger.YRLog
import com.google.gson.reflect.TypeToken
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object YRApiSdkUtil {
    private val TAG = javaClass.simpleName

    fun checkIsFullUrl(url: String): Boolean {
        if (url.isNotEmpty()
            && (url.startsWith("http://", true) || url.startsWith("https://", true))
        ) {
            return true
        }
        return false
    }

    /**
     * The token counts as valid unless its payload has a ref_exp, in epoch seconds, that is not
     * later than now. An unreadable token, or one without ref_exp, stays valid. Example: with
     * ref_exp 1700 and the clock at 1700 s, the result is false, because the test is strictly
     * greater-than.
     */
    fun checkRefreshTokenValid(token: String): Boolean {
        var isValidRt = true
        val refreshMap = parseToken(token)
        val exp = "ref_exp"
        if (refreshMap?.keys?.isEmpty() == false && refreshMap?.containsKey(exp) == true) {
            val value = DataFormatUtil.parseParamAsDouble(refreshMap, exp)
            // ref_exp is read as a double and truncated toward zero, then compared with the
            // current milliseconds divided down to whole seconds.
            val tickLong = ((value.toLong()) > (System.currentTimeMillis() / 1000))
            if (!tickLong) {
                isValidRt = false
            }
        }
        return isValidRt
    }

    /**
     * Any throwable other than FlowCallCancellationException, including null, gives code -100 with
     * an empty msg and empty data.
     */
    fun convertResponseModel(exception: Throwable?): ResponseModel {
        val responseMode = ResponseModel(
            httpCode = -100,
            msg = "",
            data = ""
        )
        if (exception !is FlowCallCancellationException) {
            return responseMode
        }

        val networkException = exception
        // Uses the code of the attached response; when there is no response, the code stays -100.
        responseMode.httpCode = networkException.response?.code()
            ?: -100

        responseMode.msg =
            YRApiSdkUtil.convertResponseModelMsg(networkException.message ?: "")
        // data keeps the raw message, while msg carries the same message behind the explanatory
        // prefix.
        responseMode.data = networkException.message ?: ""
        return responseMode
    }

    /**
     * Picks the key in a fixed priority: a hostTag known to YRApiConfigure wins, then global short
     * URLs, then S3 short URLs; anything else maps to "web".
     */
    fun createApiBaseUrlName(hostTag: String, url: String): String {
        return if (YRApiConfigure.checkEnvKeyExist(hostTag)) {
            hostTag
        } else if (YRApiConfigure.checkIsGlobalShortUrl(url)) {
            "global"
        } else
            if (YRApiConfigure.checkIsS3ShortUrl(url)) {
                "s3"
            } else {
                "web"
            }
    }

    /**
     * A non-empty type passes through unchanged. Only an empty type is derived: "1" for URLs that
     * YRApiConfigure treats as login-before short URLs, and "2" otherwise.
     */
    fun createApiSignType(type: String, url: String): String {
        var mSignType = type
        if (mSignType.isEmpty())
            mSignType = if (YRApiConfigure.checkIsLoginBeforeShortUrl(url)) {
                "1"
            } else {
                "2"
            }
        return mSignType
    }


    /**
     * Sends a file only when the map has a fileData entry naming an existing regular file. In that
     * case the file's bytes go out as application/zip and the other entries are not sent.
     * Otherwise the whole map, fileData included, is serialized to JSON.
     */
    fun createRequestBody(paramMap: Map<String, String>?): RequestBody {

        try {
            if (paramMap?.containsKey("fileData") == true) {
                val zipFilePath = paramMap["fileData"].toString()
                val zipFile = File(zipFilePath)
                if (zipFile?.exists() == true && zipFile.isFile) {
                    val multiBody = zipFile.asRequestBody(
                        "application/zip"
                            .toMediaTypeOrNull()
                    )
                    return multiBody
                }
            }
        } catch (throwable: Exception) {
            // An error while checking the file is logged, and the method falls through to the JSON
            // body.
            YRLog.debug(TAG, "---->>>createRequestBody exception=$throwable")
        }

        // If the conversion returns null, the body is sent empty.
        val json: String = JsonConvertUtil.convertToJson(paramMap) ?: ""
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * check the ip param
     *
     * @param host ip address
     * @return the ip is format or not
     */
    fun isValidateIP(host: String?): Boolean {
        // A null or empty host is rejected before any parsing is tried.
        if (host.isNullOrEmpty()) {
            return false
        }

        return try {
            // From API 29 the public InetAddresses.isNumericAddress check is used. Older releases
            // instead look up a static isNumeric(String) on InetAddress through reflection and
            // invoke it with a null receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                InetAddresses.isNumericAddress(host)
            } else {
                val clazz = Class.forName("java.net.InetAddress")
                val method = clazz.getMethod("isNumeric", String::class.java)
                method.invoke(null, host) as Boolean
            }
        } catch (e: Exception) {
            // Any failure, such as the reflected method being absent, is printed and reported as
            // not an IP.
            e.printStackTrace()
            false
        }
    }


    /**
     * Decodes the payload part of a dot-separated token into a map, or null if it can't be read.
     */
    fun parseToken(token: String): Map<String, Any>? {
        var reMap: Map<String, Any>? = null
        try {
            // The token needs at least one dot. For "a.b.c" the split gives three parts, and only
            // "b" is decoded.
            if (token.isNotEmpty() && token.contains(".")) {
                val list = token.split(".")
                if (list.isNotEmpty() && list.size >= 2) {
                    val input = list[1]
                    // URL_SAFE decoding expects '-' and '_' in place of '+' and '/'.
                    val decodedByte = Base64.decode(input.toByteArray(), Base64.URL_SAFE)
                    // An empty decoded payload returns null without attempting JSON parsing.
                    if (decodedByte.isEmpty())
                        return reMap
                    val str = String(decodedByte)
                    reMap = JsonConvertUtil.convertData<Map<String, Any>>(
                        str,
                        object : TypeToken<Map<String, Any>>() {}
                    )
                }
            }
        } catch (throwable: Exception) {
        }

        // Any decoding or JSON failure is swallowed above, so callers simply see null.
        return reMap
    }

    /**
     * Places a fixed explanatory prefix before the message; the prefix describes code 200 as
     * success, other HTTP codes as errors and -100 as any other error. A null message appears as
     * the text "null".
     */
    fun convertResponseModelMsg(message: String?): String {
        return "200" +
                "代表http请求成功，100～199、300~500代表http错误码，http 状态码可参考：https://developer.mozilla.org/zh-CN/docs/Web/HTTP/Status" +
                "；-100代表其他错误；\n 错误信息：$message"
    }


}
