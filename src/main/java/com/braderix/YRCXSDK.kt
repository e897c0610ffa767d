/*
 * Offers one global entry point that forwards credential and profile setters and getters to
 * YRCXSDKConfigure, turning null reads into empty strings for most fields. initSdk must run before
 * login. It checks four required configuration strings, stores the user agent prefix in agent and
 * runs the helper set-up steps in sequence. login sends IPC init data only once agent is set and a
 * token is present. release clears the stored configuration, then asks the player, IPC and Tuya
 * services, asynchronously through the middle-service manager, to release or destroy their data.
 */
package com.braderix

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.braderix.manager.YRCXSDKConfigure
import com.braderix.manager.YRCXSDKInitHelper
import com.braderix.manager.YRSDKConfigure

object YRCXSDK {
    /**
     * Empty until initSdk assigns configure.userAgentPrefix; login treats a non-empty value as a
     * sign that initSdk got past its validation.
     */
    var agent: String = ""
        private set

    /**
     * Read from YRCXSDKConfigure on every access, with a missing value returned as an empty
     * string.
     */
    val accessKey: String
        get() = YRCXSDKConfigure.getAccessKey().orEmpty()

    /**
     * Each setter only forwards its value to YRCXSDKConfigure; the matching getters further down
     * read it back.
     */
    fun setIdentifier(identifier: String) {
        YRCXSDKConfigure.setIdentifier(identifier)
    }

    fun setP2p(p2p: String) {
        YRCXSDKConfigure.setP2p(p2p)
    }

    fun setUserAccount(userAccount: String) {
        YRCXSDKConfigure.setUserAccount(userAccount)
    }

    fun setUserCountryCode(userCountryCode: String) {
        YRCXSDKConfigure.setUserCountryCode(userCountryCode)
    }

    fun setUserPassword(userPassword: String) {
        YRCXSDKConfigure.setUserPassword(userPassword)
    }

    fun setWebsocketUrl(websocketUrl: String) {
        YRCXSDKConfigure.setWebsocketUrl(websocketUrl)
    }


    /**
     * 初始化SDK
     */
    fun initSdk(application: Application, configure: YRSDKConfigure) {
        // All four fields must be non-empty; any empty one throws before agent or any helper is
        // touched, so a failed call leaves agent unchanged.
        if (configure.userAgentPrefix.isEmpty() ||
            configure.baseUrl.isEmpty() ||
            configure.appId.isEmpty() ||
            configure.appSecret.isEmpty()
        ) {
            throw NullPointerException("YRSDKConfigure 不可以为 null")
        }
        agent = configure.userAgentPrefix

        // Helper steps run in this fixed sequence: logging is configured first, and the API
        // manager receives baseUrl before the state is saved and the remaining parameters are
        // applied.
        YRCXSDKInitHelper.initYRLogManager(application, configure.isEnabled, configure.phoneCode)
        YRCXSDKInitHelper.checkMmkvInit(application)
        YRCXSDKInitHelper.registerServices(application)
        YRCXSDKInitHelper.initP2pGlobal()
        YRCXSDKInitHelper.initApiManager(configure.baseUrl)
        YRCXSDKConfigure.saveCurrentState()
        YRCXSDKInitHelper.setParameters(application, configure)
        YRCXSDKInitHelper.initDokit()
    }

    /**
     * SDK 释放
     */
    fun release() {
        // Local configuration is cleared first; the requests below are asynchronous, so release
        // returns before the services answer.
        YRCXSDKConfigure.release()

        // The player is released through its init route with release set to true.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxplayer/init",
            mapOf(
                "release" to true
            )
        ) { onInitPlayerResponse(it) }

        // IPC
        YRMiddleServiceManager.requestAsync(
            "yrcx://yripc/destroy_data",
            emptyMap()
        ) { onDestroyIpcResponse(it) }
        // Tuya
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxtuya/destroy_data",
            emptyMap()
        ) { onDestroyTuyaResponse(it) }

    }

    fun login(map: Map<*, *>) {
        // Logs only whether the token is present, never its value.
        val token = DataFormatUtil.parseParamAsString(map, "p2p_token")
        YRLog.debug("YRCXSDK login", "agent=${agent} hasToken=${token.isNotEmpty()}")
        // 校验是否调用初始化 YRCXSDK
        if (agent.isNotEmpty() && token.isNotEmpty()) {
            // Example: after initSdk with prefix "X" and a map holding p2p_token "abc", this sends
            // agent buildUserAgent("X") and token "abc". With an empty token, or before initSdk,
            // nothing is sent and no error is raised.
            YRMiddleServiceManager.requestAsync(
                "yrcx://yripc/init_data",
                mapOf(
                    "agent" to YRCXSDKInitHelper.buildUserAgent(agent),
                    "token" to token,
                )
            ) { onInitDataResponse(it) }
        }
    }

    /**
     * 播放器初始化回调
     */
    private fun onInitPlayerResponse(response: YRMiddleServiceResponse<*>) {

    }

    /**
     * IPC销毁回调
     */
    private fun onDestroyIpcResponse(response: YRMiddleServiceResponse<*>) {

    }

    /**
     * Tuya销毁回调
     */
    private fun onDestroyTuyaResponse(response: YRMiddleServiceResponse<*>) {
    }

    /**
     * IPC初始化校验
     */
    private fun onInitDataResponse(response: YRMiddleServiceResponse<*>) {

    }


    /**
     * 获取当前使用的用户账号
     */
    fun getUserAccount() = YRCXSDKConfigure.getUserAccount().orEmpty()

    /**
     * 获取用户账号的国家代码
     */
    fun getUserCountryCode() = YRCXSDKConfigure.getUserCountryCode().orEmpty()

    /**
     * 获取用户登录密码
     */
    fun getUserPassword() = YRCXSDKConfigure.getUserPassword().orEmpty()

    /**
     * 获取WebsocketUrl
     */
    fun getWebsocketUrl() = YRCXSDKConfigure.getWebsocketUrl().orEmpty()

    /**
     * 获取P2P
     */
    fun getP2p() = YRCXSDKConfigure.getP2p().orEmpty()

    /**
     * 获取标识
     */
    fun getIdentifier() = YRCXSDKConfigure.getIdentifier().orEmpty()

    /**
     * 获取sdk读取的缓存id
     */
    fun getClientId() = YRCXSDKConfigure.getClientId().orEmpty()

    /**
     * 获取区域
     */
    fun getRegion() = YRCXSDKConfigure.getRegion().orEmpty()

    /**
     * 获取应用ID
     */
    fun getAppId() = YRCXSDKConfigure.getAppId().orEmpty()

    /**
     * 获取应用秘钥
     */
    fun getAppSecret() = YRCXSDKConfigure.getAppSecret().orEmpty()

    /**
     * Tuya插件密钥
     */
    fun getPluginKey() = YRCXSDKConfigure.getPluginKey().orEmpty()

    /**
     * 获取homeId
     */
    fun getOwnerId() = YRCXSDKConfigure.getOwnerId()

    /**
     * APP的版本号
     */
    fun getAppVersion() = YRCXSDKConfigure.getAppVersion().orEmpty()

    /**
     * 第三方id
     */
    fun getUid() = YRCXSDKConfigure.getUid().orEmpty()

    /**
     * TOKEN
     */
    fun getToken() = YRCXSDKConfigure.getToken().orEmpty()

    /**
     * 获取当前是否Debug版本
     */
    fun isDebugMode() = YRCXSDKConfigure.isDebugMode()

    /**
     * 获取当前的运行环境
     */
    fun getEnvironment() = YRCXSDKConfigure.getEnvironment().orEmpty()

    /**
     * 渠道
     */
    fun getChannel() = YRCXSDKConfigure.getChannel().orEmpty()

    /**
     * 品牌
     */
    fun getBrand() = YRCXSDKConfigure.getBrand().orEmpty()

    /**
     * 设备型号
     */
    fun getDeviceModel() = YRCXSDKConfigure.getDeviceModel().orEmpty()

    /**
     * 获取时区
     */
    fun getTimezone() = YRCXSDKConfigure.getTimezone().orEmpty()
}
