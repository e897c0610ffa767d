package com.braderix.xuser.ui.helper

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.braderix.YRCXSDK
import com.braderix.xuser.utils.ReportExceptionHelper

object YRUserDataHelper {

    private val tag = this::class.java.simpleName

    /**
     * Null or empty input is returned unchanged so later checks still skip it; there is no check
     * for an existing slash, so "api/" becomes "api//".
     */
    private fun withSlash(url: String?): String? = if (url.isNullOrEmpty()) url else "$url/"

    fun setAccount(account: String) {
        YRCXSDK.setUserAccount(account)
    }

    fun setPassword(password: String) {
        YRCXSDK.setUserPassword(password)
    }

    fun setCountry(country: String) {
        YRCXSDK.setUserCountryCode(country)
    }

    fun setPhoneCode(phoneCode: String?) {
        updateBusinessParams(phoneCode = phoneCode)
    }

    fun updateUrls(
        webUrl: String?,
        s3Url: String?,
        webUrl3: String?,
        region: String?,
        wsUrl: String?,
        dcUrl: String?,
        hdns: String?,
        p2pUrl: String?
    ) {
        // Every non-empty value except region and dcUrl gets a trailing slash, so "api" is stored as "api/".
        updateBusinessParams(
            webUrl = withSlash(webUrl),
            s3Url = withSlash(s3Url),
            webUrl3 = withSlash(webUrl3),
            region = region,
            wsUrl = withSlash(wsUrl),
            dcUrl = dcUrl,
            hdns = withSlash(hdns)
        )
        // The p2p URL goes to the SDK directly and never enters the business map; null or empty
        // values are ignored.
        if (!p2pUrl.isNullOrEmpty()) {
            YRCXSDK.setP2p(p2pUrl)
        }
    }

    fun updateLoginInfo(
        uid: String?,
        accessToken: String?,
        expiresIn: Int,
        refreshToken: String?
    ) {
        // Example: ("42", "abc", 3600, "r") sends token_uid_paramters, authorization "42@abc",
        // refresh_token "r" and expire_time 3600L.
        updateBusinessParams(
            uid = uid,
            token = accessToken,
            expireTime = expiresIn.toLong(),
            refreshToken = refreshToken
        )
    }

    /**
     * Every default, "" or 0L, means absent: a parameter left at its default adds no key to the
     * map.
     */
    fun updateBusinessParams(
        appId: String? = "",
        appSecret: String? = "",
        baseUrl: String? = "",
        uid: String? = "",
        token: String? = "",
        webUrl: String? = "",
        s3Url: String? = "",
        webUrl3: String? = "",
        region: String? = "",
        wsUrl: String? = "",
        dcUrl: String? = "",
        hdns: String? = "",
        phoneCode: String? = "",
        expireTime: Long = 0L,
        refreshToken: String? = ""
    ) {
        YRLog.i(
            tag,
            "-->> updateParamInYRBusiness 设置参数appId=$appId,baseUrl = $baseUrl,uid = $uid,token = ***,webUrl = $webUrl,s3Url=$s3Url,region=$region,wsUrl=$wsUrl,dcUrl=$dcUrl,hdns=$hdns,phoneCode=$phoneCode"
        )
        val argsMap = mutableMapOf<String, Any>()
        // All three are needed together; if any one is null or empty, none of them is sent.
        if (!appId.isNullOrEmpty() && !appSecret.isNullOrEmpty() && !baseUrl.isNullOrEmpty()) {
            argsMap["appid"] = appId
            argsMap["secret"] = appSecret
            argsMap["baseurl"] = baseUrl
        }
        // Both uid and token are required. The exception reporter is given the account stored in
        // YRCXSDK, not this uid.
        if (!uid.isNullOrEmpty() && !token.isNullOrEmpty()) {
            argsMap["token_uid_paramters"] = mapOf(
                "uid" to uid,
                "api-token" to token
            )
            argsMap["authorization"] = "$uid@$token"
            ReportExceptionHelper.sendUidConfig(uid = YRCXSDK.getUserAccount())
        }
        if (!refreshToken.isNullOrEmpty()) {
            argsMap["refresh_token"] = refreshToken
        }
        // Zero or negative values are dropped, so an expiresIn of 0 sends no expire_time.
        if (expireTime > 0) {
            argsMap["expire_time"] = expireTime
        }
        // The web and s3 URLs are only sent as a pair: updateUrls with a webUrl but no s3Url sends
        // neither of them.
        if (!webUrl.isNullOrEmpty() && !s3Url.isNullOrEmpty()) {
            argsMap["web_baseurl"] = webUrl
            argsMap["s3_baseurl"] = s3Url
        }
        if (!webUrl3.isNullOrEmpty()) {
            argsMap["weburl_v3"] = webUrl3
        }
        if (!region.isNullOrEmpty()) {
            argsMap["region"] = region
        }
        if (!phoneCode.isNullOrEmpty()) {
            argsMap["phone_code"] = phoneCode
        }
        if (!wsUrl.isNullOrEmpty()) {
            argsMap["ws_url"] = wsUrl
        }
        if (!dcUrl.isNullOrEmpty()) {
            argsMap["dc_url"] = dcUrl
        }
        if (!hdns.isNullOrEmpty()) {
            argsMap["dns_baseurl"] = hdns
        }
        YRLog.i(tag, "-->> updateParamInYRBusiness 设置到YRBusiness的参数 ${argsMap.keys}")
        // The request is made even when argsMap ends up empty.
        YRMiddleServiceManager.request("yrcx://yrbusiness/setparamters", argsMap)
    }

    /**
     * The package lookup below can throw, and the exception propagates to the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun updateDebug(isDebug: Boolean) {
        val argsMap = mutableMapOf<String, Any>()
        // The flag is true if the caller asks for it or if the installed app is marked debuggable,
        // so isDebug=false on a debuggable build still sends true.
        val realDebug =
            isDebug || (application.packageManager.getApplicationInfo(application.packageName, 0).flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        argsMap["isDebug"] = realDebug
        YRLog.i(tag, "-->> updateDebug 设置到YRBusiness的参数 $argsMap")
        YRMiddleServiceManager.request("yrcx://yrbusiness/setparamters", argsMap)
    }
}
