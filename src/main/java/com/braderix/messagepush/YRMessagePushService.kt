/*
 * Bridges a push delivery object to middle-service calls. configurationInitialization hooks its
 * receiver to a listener registry. The init call registers the application and reports whether a
 * token came back, and getpushtoken reads the current token in both sync and async form. The
 * listening calls add or remove registry entries by lifecycle owner.
 */
package com.braderix.messagepush

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.push.standin.PushDeliveryStandIn

/**
 * Middle service "yrmessagepush": init registers the device for pushes, getpushtoken gives its
 * token, pushingListener/add|remove keep the listeners that every received push reaches.
 */
class YRMessagePushService : YRMiddleService() {

    private val listens = YRMultiplesListen()

    override fun registerSelf(application: Application?) {
        // Registers this class by name under the service key "yrmessagepush", with a display
        // label.
        YRMiddleServiceManager.registerServiceClass("yrmessagepush", YRMessagePushService::class.java.name, "消息推送服务")
    }

    override fun configurationInitialization() {
        // Each received message is wrapped in an ok response and passed to listens.callBack under
        // PUSHING_LISTENER, the key that pushingListener/add fills.
        PushDeliveryStandIn.receiver = { message -> listens.callBack(PUSHING_LISTENER, okResponse(message)) }
    }

    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?
    ): YRMiddleServiceResponse<*> {
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getpushtoken", protocol)) {
            // A token not yet available is returned as an empty string rather than null.
            return okResponse(PushDeliveryStandIn.token ?: "")
        }
        return errorNoFunctionResponse()
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        when {
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("init", protocol) -> {
                val application = YRActivityManager.application
                    ?: return listener?.onCall(errorParametersResponse("no application")) ?: Unit
                val token = PushDeliveryStandIn.register(application)
                // Reports true only when register returned a non-empty token.
                listener?.onCall(okResponse(token.isNotEmpty()))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getpushtoken", protocol) -> {
                listener?.onCall(okResponse(PushDeliveryStandIn.token ?: ""))
            }
            else -> listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // scCallBack, passed inside parameters, receives the outcome of add or remove; listener is
        // the one that gets stored and later receives pushes.
        val scCallBack = parameters?.get("scCallBack_") as? YRMiddleServiceListener
        when {
            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("pushingListener/add", protocol) -> {
                // Registering needs both a lifecycle owner and a listener; without them the
                // outcome is false.
                if (lifeCycle == null || listener == null) return scCallBack?.onCall(okResponse(false)) ?: Unit
                listens.addListen(PUSHING_LISTENER, lifeCycle, listener)
                scCallBack?.onCall(okResponse(true))
            }
            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("pushingListener/remove", protocol) -> {
                // Removes by lifecycle owner only, and the reply is true whatever removeListen
                // did.
                listens.removeListen(PUSHING_LISTENER, lifeCycle)
                scCallBack?.onCall(okResponse(true))
            }
            else -> listener?.onCall(errorNoFunctionResponse())
        }
    }

    private companion object {
        const val PUSHING_LISTENER = "pushingListener"
    }
}
