package com.zenlanex.smart.gzlminiapp.smart_api.adapter

/**
 * 对应于 iot的userSDK / accountSDK 等
 * 包括 getUserInfo(), 对应 getAuthCode()、登录、注册、登出等
 * 与 account模块相关的操作
 */
interface IUserAdapter {
    fun registerLoginEventCallbacks(event : OnLoginEvent)
}
