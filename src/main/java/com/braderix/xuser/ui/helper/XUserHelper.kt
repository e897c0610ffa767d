/*
 * Drives the user module's login lifecycle: it runs the post-login initialization chain, tears it
 * down again on logout, resolves country codes and policy page links, builds push registration
 * parameters and opens panels or web pages. Most work is delegated to YRMiddleServiceManager
 * routes, and results come back through callbacks rather than return values. initAfterLogin chains
 * refreshBaseUrl, the player init route and connectWebSocket, recording progress in appInitStep,
 * which isInitAfterLoginFinished reads. logout releases the player, then disconnects the
 * WebSocket, then releases YRCXSDK, in that order. parseTokenInfo decodes token payloads, and
 * checkRefreshTokenValid uses it to compare ref_exp with the current epoch second.
 */
package com.braderix.xuser.ui.helper

import android.os.Build
import android.util.Base64
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.LanguageUtil
import com.mivizo.base.utils.PhoneUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.base.utils.network.NetWorkManager
import com.mivizo.logger.YRLog
import com.google.gson.reflect.TypeToken
import com.dorbevo.common.bean.CountryViewBean
import com.dorbevo.common.utils.configure.CountryUtil
import com.braderix.YRCXSDK
import com.braderix.xuser.ui.repository.YRUserRepository
import com.braderix.xuser.utils.ReportExceptionHelper
import com.braderix.xuser.utils.YRUserUtil
import com.braderix.yrapputil.AppUtilManager
import com.braderix.yrapputil.web.WebApi

object XUserHelper {
    /**
     * javaClass.simpleName on the object gives its class name, which every YRLog call here uses as
     * the tag.
     */
    private val TAG: String = javaClass.simpleName

    var isSdkReady: Boolean = false

    /** 国家信息缓存 */
    var countryBean: CountryViewBean? = null

    /** 登录后初始化步骤，4 为完成，失败时取当前步骤的负数 */
    var appInitStep = 0

    var baseUrl = ""

    /**
     * Sent as panel_key by openPanel to the main operation route.
     */
    val panelKey = "app_help_center"

    /** 中文隐私政策页 */
    fun getPrivacyPolicyUrlCn(): String =
        String.format("https://cn.vendor.example/PrivacyPolocy/%s.html", getLanguageKey())

    /**
     * The SDK channel doubles as the phone_code value in push parameters and in the WebSocket
     * header.
     */
    fun getPhoneCode(): String = YRCXSDK.getChannel()

    fun isNewUserFlow(): Boolean = true

    /** 是否允许推送 */
    fun isPushEnabled(): Boolean = true

    /** 网络是否可用 */
    fun checkNetworkConnection(callback: (Boolean) -> Unit) {
        // The callback runs synchronously before this method returns, on the caller's thread.
        callback(NetWorkManager.isInternetAvailable())
    }

    /** 推送是否需要用户同意后才初始化 */
    fun isPushUserInit(): Boolean = isPushEnabled()

    /** message 初始化 */
    fun initMessage() {
        // The request is fire-and-forget, so the caller gets no signal of whether the message
        // module started.
        YRMiddleServiceManager.requestAsync("yrcx://yrxmessage/init", emptyMap<String, Any?>()) { rsp ->
            rsp?.code
        }
    }

    /** 是否在登录后初始化完成 */
    fun isInitAfterLoginFinished(): Boolean {
        YRLog.e(TAG, "-->> checkInitAfterLoginFinish appInitStep $appInitStep")
        // The value reaches 4 only when every step of initAfterLogin succeeded, so any negative
        // value also reads as not finished.
        return appInitStep == 4
    }

    /** 是否已完成登录 */
    fun isLoginInfoComplete(): Boolean =
        YRCXSDK.getUserAccount().isNotEmpty() &&
                YRCXSDK.getRegion().isNotEmpty()

    /** 校验登录是否过期：回调（请求是否成功，业务码），未登录时回调 (false, 0) */
    fun checkLoginExpired(callback: (Boolean, Int) -> Unit) {
        // Without an account or region, no request is made and the callback fires synchronously.
        if (!isLoginInfoComplete()) {
            callback(false, 0)
            return
        }
        val params = mutableMapOf<String, Any>()
        params["version"] = "v2"
        params["path"] = "user/read"
        params["hostTag"] = "web_baseurl"
        params["signType"] = "2"
        YRMiddleServiceManager.requestAsync("yrcx://yrbusiness/network/get", params) { rsp ->
            try {
                // The response is turned into text with toString and parsed again as a JSON map,
                // and Gson gives numbers back as doubles, hence the double parsing.
                val responseMap = JsonConvertUtil.convertData(
                    rsp.responsed.toString(),
                    object : TypeToken<Map<String, Any?>>() {}
                )
                // httpCode 为 200 时取 data.code，否则视为 1
                val code = if (DataFormatUtil.parseParamAsDouble(responseMap, "httpCode").toInt() == 200)
                    // For {"httpCode":200,"data":{"code":0}} the business code is 0, while
                    // httpCode 401 gives 1 without reading data.
                    DataFormatUtil.parseDouble(DataFormatUtil.parseParamAsMap(responseMap, "data")["code"]).toInt()
                else 1
                // The first argument depends only on the middleware code 1000, independent of the
                // business code.
                callback(rsp.code == 1000, code)
            } catch (e: Exception) {
                // Any exception while parsing keeps the transport result but reports business code
                // 1.
                callback(rsp.code == 1000, 1)
            }
        }
    }

    /** refresh token 的 ref_exp 未过期或无法解析时返回 true */
    fun checkRefreshTokenValid(token: String): Boolean {
        // ref_exp is read in epoch seconds, with any fraction dropped by toLong.
        val map = parseTokenInfo(token)
        if (!map.isNullOrEmpty() && map.containsKey("ref_exp")) {
            YRLog.e(
                TAG,
                "-->> checkRefreshTokenValid ref_exp ${DataFormatUtil.parseParamAsDouble(map, "ref_exp")} currentTime ${System.currentTimeMillis() / 1000L}"
            )
            // Example: with ref_exp 1700000000, the token is valid only while currentTimeMillis /
            // 1000 is below 1700000000.
            return DataFormatUtil.parseParamAsDouble(map, "ref_exp").toLong() > System.currentTimeMillis() / 1000L
        }
        // A token that cannot be parsed, or has no ref_exp, counts as valid, so a malformed token
        // never reports expiry here.
        return true
    }

    // ---------- 1. 登录成功后的统一初始化 ----------
    /** 登录成功后的初始化 */
    fun initAfterLogin() {
        // Steps run as a chain: 1 on entry, 2 after the base URL refresh, 3 after the player init,
        // 4 once the WebSocket connects. Each failure stores the negative of the value held at
        // that moment, so a failed base URL refresh leaves -1, and later steps keep an earlier failure.
        appInitStep = 1
        YRCXSDK.setIdentifier("DORBEVO_ANDROID")
        // A missing token id becomes an empty string, so login always receives a p2p_token entry.
        val tokenId = (YRUserUtil.extractTokenId(YRCXSDK.getRegion()) ?: "")
        val auth = mapOf("p2p_token" to tokenId)
        YRCXSDK.login(auth)
        ReportExceptionHelper.initReportException()
        // The player init and WebSocket steps start only after this callback fires, whether the
        // refresh succeeded or not.
        refreshBaseUrl { success ->
            appInitStep = if (success) 2 else -appInitStep
            // This runs whatever the refresh outcome was, passing YRCXSDK.getAppSecret() as the
            // tracking base URL.
            XUserEventTrackHelper.setBaseUrl(YRCXSDK.getAppSecret())
            // 初始化 xplayer
            YRMiddleServiceManager.requestAsync(
                "yrcx://yrxplayer/init", emptyMap<String, Any?>()
            ) { rsp ->
                appInitStep = if (appInitStep < 0) appInitStep else if (rsp.code == 1000 &&
                    DataFormatUtil.parseBoolean(rsp.responsed)
                ) 3 else -appInitStep
                // The socket connects even after an earlier failure, but the negative value is
                // kept: a failed player init leaves -2 even if the socket connects.
                connectWebSocket { connectOk ->
                    appInitStep = if (appInitStep < 0) appInitStep else if (connectOk) 4 else -appInitStep
                }
            }
        }
        // This starts right away, without waiting for any step of the chain above.
        initInHome(null, null)
    }

    /** 初始化 IoT 核心并上报用户信息 */
    fun initInHome(params: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        // The listener receives only the IoT core init result, and MQTT and the user info upload
        // start without waiting for it.
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/init_iot_core", mutableMapOf<String, Any>(), listener)
        connectMqtt()
        YRUserRepository.uploadUserInfo { }
    }

    /** IoT 核心 MQTT：刷新用户的终端信息，按其配置连接（连接标识 client_handle_iot） */
    fun connectMqtt() {
        // The end point configure is queried with a blocking request, only after the refresh route
        // answers, whatever its result.
        YRMiddleServiceManager.requestAsync("yrcx://yriotcore/refresh_mqtt_end_point", emptyMap<String, Any?>()) {
            val configure = YRMiddleServiceManager.request(
                "yrcx://yriotcore/query_mqtt_end_point_configure", mapOf("uid" to YRCXSDK.getUserAccount())
            ).responsed?.toString()
            // If the configure is missing or cannot be parsed as a map, no MQTT connection is
            // attempted.
            val params = JsonConvertUtil.convertData<Map<String, Any?>?>(configure) ?: return@requestAsync
            // The plus operator builds a new map, so an identifier key already in the configure is
            // replaced by client_handle_iot.
            YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/connect", params + ("identifier" to "client_handle_iot")) { rsp ->
                YRLog.d(TAG, "-->> connectMqtt response $rsp")
            }
        }
    }

    // ---------- 3. 登出 ----------
    fun logout() {
        // TUYA logout
        YRMiddleServiceManager.requestAsync("yrcx://yrxtuya/logout", emptyMap<String, Any?>()) { rsp ->
            val isSuccess = rsp != null
                    && rsp.code == 1000
                    && DataFormatUtil.parseBoolean(rsp.responsed)
            // The outcome is only logged; the rest of logout does not wait for this route.
            YRLog.e(TAG, "-->> tuya logout isSuccess $isSuccess")
        }
        ReportExceptionHelper.removeRNListener()
        // The player init route with release set to true tears the player down. The socket
        // disconnect and SDK release wait for its answer, so YRCXSDK.getToken is still available
        // as the socket identifier.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxplayer/init", mapOf("release" to true)
        ) { _ ->
            disconnectWebSocket {
                // Release runs whatever the disconnect result was.
                YRCXSDK.release()
            }
        }
    }

    // ---------- 4. 国家 / 地区 ----------
    /** 获取国家码 */
    fun getCountryCode(): String {
        val country = CountryUtil.getCountryCode(YRActivityManager.getApplication())
        // When the stored value is the literal text "null", the detected country is saved as the
        // stored country and returned. A blank stored value returns the detected country without
        // saving it.
        return if (YRCXSDK.getUserPassword() == "null") {
            YRCXSDK.setUserCountryCode(country)
            country
        } else {
            val pwd = YRCXSDK.getUserPassword()
            if (pwd.isNullOrBlank()) country else pwd
        }
    }

    fun getCountryCodeOrDefault(): String {
        val country = getCountryCode()
        // Only an empty result falls back: detection is tried again, and "1" is used when the
        // application is null or detection is also empty.
        return if (country.isEmpty())
            YRActivityManager.getApplication()?.let { CountryUtil.getCountryCode(it) }?.ifEmpty { "1" } ?: "1"
        else country
    }

    // ---------- 5. 推送注册参数拼装 ----------
    fun buildPushParams(pushToken: String): Map<String, Any?> {
        // This is 5 in practice, because isPushEnabled returns true.
        val pushType = if (isPushEnabled()) 5 else 2
        val context = YRActivityManager.getApplication()
        // Without an application context, lang and phone_name stay empty and later fall back to
        // "en" and Build.MODEL.
        val lang = context?.let { LanguageUtil.getLocal(it).language } ?: ""
        val phone_name = context?.let { PhoneUtil.getPhoneName(it) } ?: ""
        // zone is sent as a Float, and phone_screen is written as width * height, for example
        // "1080 * 2400".
        return mapOf(
            "push_type" to pushType,
            "push_token" to pushToken,
            "device_type" to 1,
            "phone_code" to getPhoneCode(),
            "country" to getCountryCode(),
            "zone" to CountryUtil.getTimeZone().toFloat(),
            "nickname" to "",
            "photo" to "",
            "app_version" to AppUtilManager.getVersionName(),
            "app_version_code" to AppUtilManager.getVersionCode(),
            "phone_model" to android.os.Build.MODEL,
            "phone_brand" to android.os.Build.BRAND,
            "phone_version" to android.os.Build.VERSION.SDK_INT,
            "phone_screen" to "${com.dylanc.longan.application.resources.displayMetrics.widthPixels} * ${com.dylanc.longan.application.resources.displayMetrics.heightPixels}",
            "language" to if (lang.isNullOrEmpty()) "en" else lang,
            "package_name" to AppUtilManager.getApplicationId(),
            "phone_name" to if (phone_name.isNullOrEmpty()) Build.MODEL else phone_name,
            "new_push" to 1
        )
    }

    // ---------- 6. 远端面板 / 帮助中心 ----------
    fun openPanel(callback: ((Boolean) -> Unit)?) {
        val params = mutableMapOf<String, Any>()
        params["panel_key"] = panelKey
        params["local_panel"] = true
        // Reports true only for a non-null response with code 1000; a null callback discards the
        // result.
        openPanelWithParams(params) { rsp ->
            callback?.invoke(rsp != null && rsp.code == 1000)
        }
    }

    fun openPanelWithParams(params: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        val newParams = mutableMapOf<String, Any>()
        // Caller params are copied first, so action always ends up as open_panel and overrides any
        // action passed in.
        if (!params.isNullOrEmpty()) newParams.putAll(params)
        newParams["action"] = "open_panel"
        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/main_operation", newParams, listener)
    }

    fun openWebPage(url: String, title: String) {
        val params = mutableMapOf<String, Any>()
        params["url"] = url
        params["title"] = title
        AppUtilManager.openWebPage(params)
    }

    // ---------- 7. 工具 ----------
    /** 解析 token（xxx.yyy...）第二段 payload 为 Map，失败返回 null */
    fun parseTokenInfo(token: String): Map<String, Any>? {
        if (token.isEmpty()) return null
        return try {
            // For a token "h.p.s", seg[1] is "p"; it is decoded as URL-safe Base64 and parsed as a
            // JSON map. A token without a dot returns null early.
            if (!token.contains(".")) return null
            val seg = token.split(".")
            if (seg.isEmpty() || seg.size < 2) return null
            // String(bytes) decodes with the platform default charset; decoding or JSON errors are
            // caught below and give null.
            val payload = String(Base64.decode(seg[1].toByteArray(), Base64.URL_SAFE))
            if (payload.isEmpty()) null else
                JsonConvertUtil.convertData(payload, object : TypeToken<Map<String, Any>>() {})
        } catch (_: Exception) { null }
    }

    /** 刷新 BaseUrl：部分 host 没值时才刷新 */
    fun refreshBaseUrl(callback: (Boolean) -> Unit) {
        // When app secret, client id and identifier are all set, the callback fires synchronously
        // with true and no request is made.
        if (YRCXSDK.getAppSecret().isNotEmpty() &&
            YRCXSDK.getClientId().isNotEmpty() &&
            YRCXSDK.getIdentifier().isNotEmpty()) {
            callback(true); return
        }
        // The request sends getUserCountryCode as account and getUserPassword as country.
        val flowId = YRCXSDK.getUserPassword()
        WebApi.sendGet(
            "baseurl", "account/get-baseurl",
            mapOf("account" to YRCXSDK.getUserCountryCode(), "country" to flowId)
        ) { rsp ->
            val dataMap = WebApi.getResponseDataMap(rsp)
            val code = WebApi.getCode(dataMap)
            // Only code 1000 updates the stored business params, and wsUrl gets a trailing slash:
            // a ws value of x is stored as x/.
            if (code == 1000) {
                @Suppress("UNCHECKED_CAST")
                val data = WebApi.getData(dataMap) as Map<String, Any?>?
                val ws = DataFormatUtil.parseParamAsString(data, "ws")
                val dc = DataFormatUtil.parseParamAsString(data, "dc")
                DataFormatUtil.parseParamAsString(data, "hdns")
                YRUserDataHelper.updateBusinessParams(
                    wsUrl    = "$ws/",
                    dcUrl    = dc,
                )
                YRLog.d(TAG, "-->> refreshBaseUrl data ${data}")
            }
            // Failure still calls back with false, so initAfterLogin continues its chain either
            // way.
            callback(code == 1000)
        }
    }

    /** 运行安全检测 */
    fun runSecurityCheck(callback: (Boolean) -> Unit) {
        // True only for a non-null response with code 1000.
        YRMiddleServiceManager.requestAsync("yrcx://yrsecurityservice/runSecurityCheck", emptyMap<String, Any>()) { rsp ->
            callback(rsp != null && rsp.code == 1000)
        }
    }

    /** 消息通知 */
    fun showNotification(userAccount: String, title: String, content: String) {
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxmessage/show_notification",
            mapOf("account" to userAccount, "title" to title, "content" to content)
        ) { rsp -> rsp?.code }
    }

    // ---------- 8. 内部辅助 ----------
    /** 保存设备 ID */
    fun savePhoneId() {
        // isPushEnabled always returns true, so the phone id is saved only after appIsStarted
        // is true.
        if (isPushEnabled() && !XUserConfigureManager.appIsStarted) return
        val context = YRActivityManager.getApplication()
        val phoneId = PhoneUtil.createPhoneId(context)
        YRUserDataHelper.setPhoneCode(phoneId)
    }

    fun connectWebSocket(callback: (Boolean) -> Unit) {
        val params = mutableMapOf<String, Any?>()
        // The SDK token identifies the connection, and disconnectWebSocket uses the same token to
        // close it; the client id is passed as the socket URL.
        params["identifier"] = YRCXSDK.getToken()
        params["url"] = YRCXSDK.getClientId()
        params["timeout"] = 8
        // The User-Agent is agent, versionName and versionCode joined by underscores, for example
        // X_1.2.0_120, and the region is sent as api_token.
        params["header"] = mapOf(
            "api_token" to YRCXSDK.getRegion(),
            "phone_code" to getPhoneCode(),
            "User-Agent" to "${YRCXSDK.agent}_${AppUtilManager.getVersionName()}_${AppUtilManager.getVersionCode()}",
            "appid" to YRCXSDK.getAppId(),
            "uid" to YRCXSDK.getUserAccount()
        )
        params["isSupportHttp"] = true
        params["pingInterval"] = 8
        YRMiddleServiceManager.requestAsync("yrcx://yrwebsocket/connect", params) { rsp ->
            YRLog.d(TAG, "-->> connnectWebsockcet response $rsp")
            // True only for middleware code 1000.
            callback(rsp.code == 1000)
        }
    }

    fun disconnectWebSocket(callback: (Boolean) -> Unit) {
        val params = mutableMapOf<String, Any?>()
        params["identifier"] = YRCXSDK.getToken()
        YRMiddleServiceManager.requestAsync("yrcx://yrwebsocket/disconnect", params) { rsp ->
            YRLog.d(TAG, "-->> disconnnectWebsockcet response $rsp")
            callback(rsp.code == 1000)
        }
    }

    // ---------- 10. 通用拼装工具 ----------
    fun getLanguageKey(): String {
        val context = YRActivityManager.getApplication()
        // Falls back to "en" when no application is available.
        return context?.let { LanguageUtil.getLanguageKeyByLocale(it) } ?: "en"
    }

    fun getPrivacyPolicyUrl(country: String): String {
        // An empty country is resolved through getCountryCodeOrDefault, which gives "1" when every
        // lookup is empty.
        val code = if (country.isEmpty()) getCountryCodeOrDefault() else country
        // A code in the list selects the us page and any other code the de page: "1" gives us,
        // "49" gives de.
        val key =  if (listOf("1", "44", "51", "52", "54", "55", "56", "192", "501", "506", "595", "598", "1876").contains(code)) "us" else "de"
        return "https://vendor.example/pages/privacy-policy-%s-%s".format(key, getLanguageKey())
    }
    fun getTermsOfServiceUrlCn(): String = "https://cn.vendor.example/TermsService/%s.html".format(getLanguageKey())
    fun getTermsOfServiceUrl(): String = "https://vendor.example/pages/terms-of-service-app-%s".format(getLanguageKey())

    /** 获取安全检测的结果 */
    fun getSecurityResult(resultBack: (Map<*, *>?) -> Unit) {
        // This is a blocking request, so resultBack runs on the caller's thread before this method
        // returns. It gets null unless the code is 1000 and the response is a map.
        val rsp = YRMiddleServiceManager.request("yrcx://yrsecurityservice/getSecurityResult", emptyMap<String, Any>())
        val map: Map<*, *>? = if (rsp?.code == 1000) rsp.responsed as? Map<*, *> else null
        resultBack(map)
    }
}
