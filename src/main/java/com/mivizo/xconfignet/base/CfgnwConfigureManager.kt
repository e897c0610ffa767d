/*
 * Gives the network-configuration module one place for persisted state and account data. An MMKV
 * store backs a string set. Getters read YRCXSDK values and turn null into an empty string. Other
 * helpers call other middle services by URI: one switches to the home page and two query time
 * info. Nothing is cached, so each time helper sends a new query_time_info request.
 */
package com.mivizo.xconfignet.base

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.MMKVOwner
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.mmkvStringSet
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.LanguageUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK
import java.util.Calendar
import java.util.TimeZone

object CfgnwConfigureManager : MMKVOwner {
    /**
     * MMKVOwner delegates read and write through this store, so ssidAndPasswordList persists under
     * this ID across app restarts.
     */
    override val kv: MMKV = MMKV.mmkvWithID("yrxconfignetwork")

    /**
     * Backed by kv through the mmkvStringSet delegate, so each assignment is written to the store.
     */
    var ssidAndPasswordList by mmkvStringSet()

    /**
     * 切换主页tab
     *
     */
    fun gotoHomePage(param: Map<String, Any>? = null): Boolean {
        // When param is null, an empty map is sent as "data", so the home service always receives
        // that key.
        val parameters = mapOf(
            "pageKey" to "home_page",
            "data" to (param ?: mutableMapOf<String, Any>())
        )

        val response = YRMiddleServiceManager.request(
            "yrcx://yrxhome/open_page",
            parameters
        )

        // True only when a response exists and its code equals CODE_OK; a null response or any
        // other code gives false.
        return response != null && response.code == YRMiddleServiceResponse.CODE_OK
    }


    /**
     * Returns the SDK's user country code, like obtainCountryCode; null becomes "".
     */
    fun obtainAccount(): String {
        val accessKey = YRCXSDK.getUserCountryCode()
        return accessKey ?: ""
    }

    /**
     * Returns the SDK's device-model value, or "" when null.
     */
    fun obtainS3Url(): String {
        val accessKey = YRCXSDK.getDeviceModel()
        return accessKey ?: ""
    }

    /**
     * Returns the SDK's p2p value, or "" when null.
     */
    fun obtainWebUrl(): String {
        val accessKey = YRCXSDK.getP2p()
        return accessKey ?: ""
    }

    fun obtainRegion(): String {
        val accessKey = YRCXSDK.accessKey
        // Null or empty gives the default "us"; otherwise the key is read again, and the elvis
        // only matters if that second read is null.
        return if (accessKey.isNullOrEmpty()) {
            "us"
        } else {
            YRCXSDK.accessKey ?: ""
        }
    }

    //是否登陆
    fun checkIsLogin(): Boolean {
        // Needs both account and region to be non-empty; for example, account "a" with region ""
        // gives false.
        return YRCXSDK.getUserAccount()
            .isNullOrEmpty() == false && YRCXSDK.getRegion().isNullOrEmpty() == false
    }

    fun obtainUid(): String {
        val accessKey = YRCXSDK.getUserAccount()
        return accessKey ?: ""
    }

    fun obtainAppId(): String {
        val accessKey = YRCXSDK.getAppId()
        return accessKey ?: ""
    }

    /**
     * Returns the SDK's timezone value, or "" when null.
     */
    fun obtainAppSecret(): String {
        val accessKey = YRCXSDK.getTimezone()
        return accessKey ?: ""
    }

    fun obtainCountryCode(): String {
        return YRCXSDK.getUserCountryCode() ?: ""
    }


    fun obtainCurrentTimeZone(): String {
        var timeZoneString = ""
        // Queries the home service with no parameters. On CODE_OK it parses responsed into a map
        // and reads "time_zone"; otherwise it returns "".
        val response = YRMiddleServiceManager.request(
            "yrcx://yrxhome/query_time_info",
            mapOf()
        )
        YRLog.d(this::class.java.name, "-->> debug obtainCurrentTimeZone response $response")
        if (response?.code == YRMiddleServiceResponse.CODE_OK) {
            val data =
                JsonConvertUtil.convertData(
                    DataFormatUtil.parseString(
                        response.responsed
                    ),
                    object : TypeToken<Map<String, Any>>() {}
                )
            timeZoneString = DataFormatUtil.parseParamAsString(
                data,
                "time_zone"
            )
            val utcTime = DataFormatUtil.parseParamAsDouble(
                data,
                "utc_time"
            ).toLong()
        }
        return timeZoneString
    }

    fun obtainDevMode(): String {
        return YRCXSDK.getPluginKey() ?: ""
    }

    //账号昵称
    fun obtainNickName(): String {
        // Returns the SDK's websocket URL value, or "" when null.
        return YRCXSDK.getWebsocketUrl() ?: ""
    }

    //账号token
    fun obtainToken(): String {
        // Returns the SDK's region value, or "" when null.
        return YRCXSDK.getRegion() ?: ""
    }

    fun obtainCurrentUtcTime(): Long {//获取UTC时间
        var utcTime: Long = 0
        // On CODE_OK, utc_time is read as a double and truncated to Long, so 12345.9 becomes
        // 12345.
        val response = YRMiddleServiceManager.request(
            "yrcx://yrxhome/query_time_info",
            mapOf()
        )
        YRLog.d(this::class.java.name, "-->> debug obtainCurrentUtcTime response $response")
        if (response?.code == YRMiddleServiceResponse.CODE_OK) {
            val data =
                JsonConvertUtil.convertData(
                    DataFormatUtil.parseString(
                        response.responsed
                    ),
                    object : TypeToken<Map<String, Any>>() {}
                )
            DataFormatUtil.parseParamAsString(data, "time_zone")
            utcTime =
                DataFormatUtil.parseParamAsDouble(data, "utc_time").toLong()
        } else {
            // Fallback when the query fails. timeInMillis counts from the epoch whatever the zone,
            // so setting UTC does not change the number.
            val cal = Calendar.getInstance()
            cal.timeZone = TimeZone.getTimeZone("UTC")
            utcTime = cal.timeInMillis
        }
        return utcTime
    }

    fun obtainLanguageCode(): String {
        // Takes only the language part of the locale LanguageUtil gives for the application, for
        // example "en".
        return LanguageUtil.getLocal(application).language
    }

}
