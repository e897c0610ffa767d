/*
 * Acts as a facade over YRApiManager, YRApiConfigure and YRApiObserverManager. init wires the base
 * URL to request, response and DNS proxies. After that, callers can obtain request services, read,
 * restore, update or clear environment parameters, and register one global observer for result
 * codes. It holds no state of its own; all of it lives in the delegated singletons.
 */
package com.mivizo.business.apisdk

import com.mivizo.apisdk.YRApiManager
import com.mivizo.apisdk.api.IYRApiRequest
import com.mivizo.business.apisdk.client.configure.YRApiConfigure
import com.mivizo.business.apisdk.client.observer.IApiGlobalObserver
import com.mivizo.business.apisdk.client.observer.YRApiObserverManager
import com.mivizo.business.apisdk.client.proxy.YRDnsProxy
import com.mivizo.business.apisdk.client.proxy.YRInterceptRequestProxy
import com.mivizo.business.apisdk.client.proxy.YRInterceptResponseProxy

object ApiManager {
    const val TAG = "YRBusiness"

    // 调试信息输出，当前为空实现
    fun debugInfo(tag:String?="") {
    }

    /**
     * 初始化数据
     */
    fun init(baseUrl: String, debug: Boolean = true) {
        // Every request service obtained later goes through these three proxy instances. debug is
        // true unless the caller passes false.
        YRApiManager.init(
            baseUrl,
            YRInterceptRequestProxy(),
            YRInterceptResponseProxy(),
            YRDnsProxy(),
            debug
        )

    }

    /**
     * 和UI层交互请求解耦，相关错误码和信息通过全局观察者返回
     */
    fun registerGlobalObserver(observer: IApiGlobalObserver) {
        // Overwrites any earlier observer, because YRApiObserverManager keeps only one.
        YRApiObserverManager.registerGlobalObserver(observer)
    }

    /**
     * 获取Api请求服务
     */
    fun getApiRequestService(): IYRApiRequest = YRApiManager.setupRequestService()

    /**
     * 获取指定业务的请求访问服务
     */
    fun <T> getService(serviceClass: Class<T>): T {
        return YRApiManager.setupRequestService(serviceClass)
    }

    ////////////////////////////////全局环境参数相关接口/////////////////////////////////////
    fun getEnvMap() = YRApiConfigure.getEnvMap()

    /**
     * 恢复之前保存的环境信息
     */
    fun restoreEnvMap() = run {
        // The value from restoreEnvData is what the function returns. The trailing also block runs
        // the second debugInfo call without changing that value.
        debugInfo("before restoreEnvMap")
        YRApiConfigure.restoreEnvData()
    }.also {
        debugInfo("after restoreEnvMap")
    }

    /**
     * 更新环境信息数据
     */
    fun updateEnvMap(envMap:Map<String, Any?>?): ApiManager {
        debugInfo("before updateEnvMap")
        // A null map is replaced by an empty one before being handed off. Returning this lets
        // calls be chained.
        YRApiConfigure.updateEnvMap(envMap?: emptyMap())
        debugInfo("after updateEnvMap")
        return this
    }

    /**
     * 清空环境信息数据
     */
    fun clearEnv() {
        debugInfo("before clearEnv")
        YRApiConfigure.clearEnvParam()
        debugInfo("after clearEnv")
    }

    /**
     * 解绑全局状态，和UI层交互的解耦
     */
    fun unregisterGlobalObserver() {
        YRApiObserverManager.unregisterGlobalObserver()
    }

}
