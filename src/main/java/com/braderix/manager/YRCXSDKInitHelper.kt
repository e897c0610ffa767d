package com.braderix.manager

import android.app.Application
import android.content.pm.ApplicationInfo
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.business.apisdk.ApiManager
import com.mivizo.logger.YRLog
import com.tencent.mmkv.MMKV

/**
 * The steps of YRCXSDK.initSdk.
 */
object YRCXSDKInitHelper {

    private const val TAG = "YRCXSDKInitHelper"

    /**
     * Setting (a system property) that points the app's cloud API at another server, such as the
     * local stand-in. Without it the configured base url is used.
     */
    const val BASE_URL_SETTING = "yrcx.api.baseurl"

    /**
     * Every middle service of the app, by class name. A module that is not in the build is
     * skipped; each one found registers itself under its own name.
     */
    private val serviceClassNames = listOf(
        "com.mivizo.business.apisdk.middleservice.YRBusiness",
        "com.braderix.xuser.YRXUser",
        "com.braderix.xmessage.YRXMessage",
        "com.braderix.messagepush.YRMessagePushService",
        "com.braderix.yreventtrack.YREventTrack",
        "com.braderix.yrnative.YRNative",
        "com.braderix.yrrnbridge.YRRNBridge",
        "com.braderix.yrxloading.YRXLoading",
        "com.braderix.security.service.YRSecurityService",
        "com.braderix.yrxhome.YRXHomeService",
        "com.braderix.yrxhome.YRSmartHomeKitService",
        "com.braderix.yrxipc.YRXIPCService",
        "com.braderix.yripc.YRIPCService",
        "com.braderix.xplayer.YRXPlayer",
        "com.braderix.yrxtuya.YRXTuyaService",
        "com.braderix.yrxtuya.YRTuya",
        "com.braderix.webrtc.YRWebRtc",
        "com.zalnorel.osaio.YRMainAppService",
        "com.zalnorel.osaio.YRDorbevoAppService",
        "com.mivizo.yrpannelkit.YRPannelKit",
        "com.mivizo.bluetooth.YRXBluetooth",
        "com.mivizo.xconfignet.YRXConfigNet",
        "com.mivizo.yrlink.YRSkills",
        "com.mivizo.lib.yriotcore.YRIotCore",
        "com.mivizo.yruibusiness.YRUIBusiness",
        "com.braderix.mqtt.YRMQTTService",
        "com.braderix.websocket.middleservice.YRWebSocketService",
        "com.mivizo.bluetooth.YRBluetooth",
        "com.braderix.yrxmultilive.YRXMultiLive",
    )

    private var application: Application? = null
    private var debug = false

    fun initYRLogManager(application: Application, isEnabled: Boolean, phoneCode: String) {
        this.application = application
        debug = isEnabled || (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        YRLog.i(TAG, "-->> initYRLogManager isEnabled=$isEnabled phoneCode=$phoneCode")
    }

    fun checkMmkvInit(application: Application) {
        MMKV.initialize(application)
    }

    fun registerServices(application: Application) {
        serviceClassNames.forEach { name ->
            val serviceClass = try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                YRLog.i(TAG, "-->> registerServices $name is not in the build")
                return@forEach
            }
            (serviceClass.getDeclaredConstructor().newInstance() as YRMiddleService).registerSelf(application)
        }
    }

    /**
     * The P2P SDK is started per session (YRCXSDK.login → yripc/init_data); nothing is global.
     */
    fun initP2pGlobal() {
    }

    fun initApiManager(baseUrl: String) {
        ApiManager.init(resolveBaseUrl(baseUrl), debug)
    }

    fun resolveBaseUrl(baseUrl: String): String =
        System.getProperty(BASE_URL_SETTING)?.takeIf { it.isNotEmpty() } ?: baseUrl

    fun setParameters(application: Application, configure: YRSDKConfigure) {
        val baseUrl = resolveBaseUrl(configure.baseUrl)
        val parameters = mapOf(
            "appid" to configure.appId,
            "secret" to configure.appSecret,
            "baseurl" to baseUrl,
            "phone_code" to configure.phoneCode,
            "extension_headers" to mapOf("User-Agent" to buildUserAgent(configure.userAgentPrefix)),
            "isDebug" to debug,
            // The cloud API's codes for the errors that the app handles as a whole
            // (XUserLoginErrorController): 1006 token invalid, 1004 request time off.
            "responsed_error_code" to mapOf(
                "token_invalid" to listOf("1006"),
                "update_server_time" to listOf("1004")
            )
        )
        YRCXSDKConfigure.setAppConfigure(parameters)
        YRMiddleServiceManager.request("yrcx://yrbusiness/setparamters", parameters)
    }

    /** DoKit is a debug-build tool; it is not part of this build. */
    fun initDokit() {
    }

    /** For example "DORBEVO_ANDROID_3.6.3_127". */
    fun buildUserAgent(agent: String): String {
        val app = application ?: return agent
        val info = try {
            app.packageManager.getPackageInfo(app.packageName, 0)
        } catch (e: Exception) {
            null
        }
        @Suppress("DEPRECATION")
        return "${agent}_${info?.versionName.orEmpty()}_${info?.versionCode ?: 0}"
    }
}
