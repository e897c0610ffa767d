/*
 * Delivers API result codes in two ways. Each notification first broadcasts the code locally on
 * the application context. It then calls the registered IApiGlobalObserver, if one exists.
 * Registration overwrites a single field, so the last observer registered wins and unregistering
 * clears it.
 */
package com.mivizo.business.apisdk.client.observer

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dylanc.longan.application

/**
 * 通过观察者来接收API请求的相关状态，然后进行UI逻辑的更新，请求和UI解耦。
 */
object YRApiObserverManager {
    private var mApiGlobalObserver: IApiGlobalObserver? = null

    /**
     * 注册全局API观察者
     */
    fun registerGlobalObserver(observer: IApiGlobalObserver) {
        mApiGlobalObserver = observer
    }

    /**
     * 解注册全局API观察者
     */
    fun unregisterGlobalObserver() {
        mApiGlobalObserver = null
    }

    /**
     * 通知观察者动作结果
     */
    fun notifyApiGlobalObserver(code: String?, data: Bundle?) {
        sendResponseCodeBroadCast(code)
        mApiGlobalObserver?.onActionResult(code, data)
    }

    /**
     * 发送接口返回码
     */
    fun sendResponseCodeBroadCast(code: String?) {
        // Null or empty codes send no broadcast, but notifyApiGlobalObserver still calls the
        // observer with them.
        if (code.isNullOrEmpty()) {
            return
        }
        val intent = Intent()
        intent.action = "action_responsed_error_code"
        intent.putExtra("responsed_error_code", "$code")
        try {
            LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
        } catch (e: Exception) {
            // 广播发送失败时忽略
        }
    }


}
