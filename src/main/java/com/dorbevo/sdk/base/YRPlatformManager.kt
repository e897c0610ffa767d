/*
 * Turns loosely supplied SDK settings into the key/value map that the middle-service setparamters
 * route takes, and sends it in one request. updateSdkParams adds each group of keys only when its
 * inputs are non-empty, and appends a trailing slash to most URLs. It logs the map without its
 * credential keys. The other functions are shortcuts that pass a subset of its parameters.
 */
package com.dorbevo.sdk.base

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog

object YRPlatformManager {

    fun updateSdkParams(
        appId: String? = "",
        appSecret: String? = "",
        baseUrl: String? = "",
        uid: String? = "",
        token: String? = "",
        webUrl: String? = "",
        s3Url: String? = "",
        region: String? = "",
        wsUrl: String? = "",
        dcUrl: String? = "",
        hdns: String? = "",
        phoneCode: String? = ""
    ) {
        // the token is a credential, so only its presence is logged
        val loggedToken = if (token.isNullOrEmpty()) token else "***"
        YRLog.instance.d(
            "updateApiSdkParam",
            "-->> debug 设置参数appId=$appId,baseUrl = $baseUrl,uid = $uid,token = $loggedToken," +
                    "webUrl = $webUrl,s3Url=$s3Url,region=$region,wsUrl=$wsUrl,dcUrl=$dcUrl,hdns=$hdns,phoneCode=$phoneCode"
        )
        val processParams = mutableMapOf<String, Any?>()
        // The app id, secret and base URL are sent together or not at all.
        if (!appId.isNullOrEmpty() && !appSecret.isNullOrEmpty() && !baseUrl.isNullOrEmpty()
        ) {
            processParams["appid"] = appId
            processParams["secret"] = appSecret
            processParams["baseurl"] = baseUrl
        }
        if (!uid.isNullOrEmpty() && !token.isNullOrEmpty()) {
            processParams["token_uid_paramters"] = mapOf(
                "uid" to uid,
                "api-token" to token
            )
            // Authorization is the uid and token joined by @; for example, uid 42 and token abc
            // give "42@abc".
            processParams["authorization"] = "$uid@$token"
        }
        // The web and S3 bases require each other, while weburl_v3 below needs only webUrl.
        if (!webUrl.isNullOrEmpty() && !s3Url.isNullOrEmpty()) {
            processParams["web_baseurl"] = "$webUrl/"
            processParams["s3_baseurl"] = "$s3Url/"
        }
        if (!webUrl.isNullOrEmpty()) {
            val replaceUrl = "${webUrl.replace("v2", "v3")}/"
            YRLog.instance.d("replaceUrl", "replaceUrl=${replaceUrl}")
            processParams["weburl_v3"] = replaceUrl
        }
        // Region is the only key sent on every call and falls back to "us", so each shortcut below
        // also sets region.
        processParams["region"] = if (region.isNullOrEmpty()) "us" else region
        if (!phoneCode.isNullOrEmpty()) {
            processParams["phone_code"] = phoneCode
        }
        if (!wsUrl.isNullOrEmpty()) {
            processParams["ws_url"] = "$wsUrl/"
        }
        if (!dcUrl.isNullOrEmpty()) {
            processParams["dc_url"] = dcUrl
        }
        if (!hdns.isNullOrEmpty()) {
            processParams["dns_baseurl"] = "$hdns/"
        }

        // credentials are left out of the logged parameters
        val loggedParams = processParams.filterKeys {
            it != "secret" && it != "token_uid_paramters" && it != "authorization"
        }
        YRLog.instance.d("updateApiSdkParam", "-->> debug 设置到YRBusiness的参数 $loggedParams")
        // The unfiltered map, including the credentials, is what gets sent.
        YRMiddleServiceManager.request("yrcx://yrbusiness/setparamters", processParams)
    }

    fun updateUrls(
        webUrl: String?,
        s3Url: String?,
        region: String?,
        wsUrl: String?,
        dcUrl: String?,
        hdns: String?
    ) {
        updateSdkParams(
            webUrl = webUrl,
            s3Url = s3Url,
            region = region,
            wsUrl = wsUrl,
            dcUrl = dcUrl,
            hdns = hdns
        )
    }

    /**
     * Sends only phone_code and region "us", because every other argument keeps its empty default.
     */
    fun updatePhoneCode(phoneCode: String?) {
        updateSdkParams(phoneCode = phoneCode)
    }

    fun updateUserToken(uid: String?, token: String?) {
        updateSdkParams(uid = uid, token = token)
    }
}
