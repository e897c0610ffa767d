/*
 * Sends the event-tracking service its base URL and records a login event that describes the app
 * and device. setBaseUrl trims one trailing slash before sending, so it accepts URLs stored with a
 * slash. trackLogin does all its work inside the XUserHelper.getSecurityResult callback, adding
 * security fields when a result is present.
 */
package com.braderix.xuser.ui.helper

import android.os.Build
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.braderix.yrapputil.helper.EventTrackUtil

object XUserEventTrackHelper {

    /**
     * Internal so other helpers in this module can log under the same tag, as the init handler
     * does.
     */
    internal val tag = this::class.java.simpleName

    fun setBaseUrl(baseUrl: String) {
        YRLog.d(tag, "-->> setBaseUrl $baseUrl")
        // An empty URL sends no init request at all.
        if (baseUrl.isEmpty()) return
        YRMiddleServiceManager.request(
            "yrcx://yreventtrack/init",
            mapOf("baseUrl" to if (baseUrl.endsWith("/")) baseUrl.dropLast(1) else baseUrl)
        )
    }

    fun trackLogin() {
        // The map is built and sent only when this callback runs, so nothing is tracked until a
        // security result arrives.
        XUserHelper.getSecurityResult { securityResult ->
            val eParams = HashMap<String, Any>()
            val appVersion =
                application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
            eParams["app_v"] = appVersion
            val appTitle =
                application.applicationInfo.loadLabel(application.packageManager).toString()
            eParams["app_t"] = appTitle
            eParams["plf"] = "0"
            val brandModel = "${Build.MANUFACTURER} ${Build.MODEL}"
            eParams["br"] = brandModel
            val androidVersion = Build.VERSION.RELEASE
            eParams["os_v"] = "Android $androidVersion"
            // On a null or empty result the event still goes out, with only the app and device
            // keys.
            if (!securityResult.isNullOrEmpty()) {
                val signature =
                    DataFormatUtil.parseParamAsInt(securityResult, "signature")
                val envDetection =
                    DataFormatUtil.parseParamAsInt(securityResult, "envDetection")
                val tracer = DataFormatUtil.parseParamAsInt(securityResult, "tracer")
                val eAppEnvParams =
                    DataFormatUtil.parseParamAsMap(securityResult, "app_env")
                eParams["signature"] = signature
                eParams["env_detection"] = envDetection
                eParams["tracer"] = tracer
                // app_env is left out when the parsed map is empty, rather than sent as an empty
                // map.
                if (eAppEnvParams.isNotEmpty()) {
                    eParams["app_env"] = eAppEnvParams
                }
            }
            // The event is sent with id 10000 and an empty second argument.
            EventTrackUtil.putTrack(
                10000,
                "",
                eParams
            )
        }
    }
}
