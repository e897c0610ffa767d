/*
 * Registers the yrwebsocket middle service and routes its three entry points to
 * YRWebSocketController: synchronous requests, asynchronous requests and listener registration.
 * Each entry point matches the protocol's function name against a fixed set of names and falls
 * back to a no-function error. queryinfo and update_configure work in both forms. connect,
 * disconnect and send exist only as asynchronous calls.
 */
package com.braderix.websocket.middleservice

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.braderix.websocket.controller.YRWebSocketController
import com.braderix.websocket.controller.YRWebSocketManager

/**
 * Middle service "yrwebsocket": connect, disconnect, send, queryinfo, update_configure and the
 * connectstate/receivemsg listeners, routed to YRWebSocketController.
 */
class YRWebSocketService : YRMiddleService() {

    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
            "yrwebsocket",
            YRWebSocketService::class.java.name,
            "websocket 长连接服务"
        )
    }

    override fun configurationInitialization() {
        // Reconnects the sockets when the app comes to the front or the network is back.
        YRWebSocketManager.registerWebSocketMonitor()
    }

    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?
    ): YRMiddleServiceResponse<*> {
        // Only the two calls that can answer at once are served here; connect, disconnect and send
        // fall to the error branch in synchronous form.
        val checkUtil = YRMiddleServiceUtil
        return when {
            checkUtil.checkServiceFunctionNameAssignable("queryinfo", protocol) -> {
                okResponse(YRWebSocketController.getConnectionInfo(parameters))
            }
            checkUtil.checkServiceFunctionNameAssignable("update_configure", protocol) -> {
                okResponse(YRWebSocketController.cacheData(parameters))
            }
            else -> errorNoFunctionResponse()
        }
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        val checkUtil = YRMiddleServiceUtil
        // Every controller result is wrapped as an ok response, so any failure has to show in the
        // result itself.
        val callback: (Any?) -> Unit = { result -> listener?.onCall(okResponse(result)) }
        when {
            checkUtil.checkServiceFunctionNameAssignable("connect", protocol) -> {
                YRWebSocketController.connect(parameters, callback)
            }
            checkUtil.checkServiceFunctionNameAssignable("disconnect", protocol) -> {
                YRWebSocketController.disconnect(parameters, callback)
            }
            checkUtil.checkServiceFunctionNameAssignable("send", protocol) -> {
                YRWebSocketController.sendMessage(parameters, callback)
            }
            checkUtil.checkServiceFunctionNameAssignable("queryinfo", protocol) -> {
                // These two answer through the listener at once, on the calling thread.
                callback(YRWebSocketController.getConnectionInfo(parameters))
            }
            checkUtil.checkServiceFunctionNameAssignable("update_configure", protocol) -> {
                callback(YRWebSocketController.cacheData(parameters))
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
        val checkUtil = YRMiddleServiceUtil
        when {
            // Unlike requestAsync, nothing answers the listener here on a match; the controller
            // receives it together with protocol and lifeCycle and decides when to call it.
            checkUtil.checkServiceAllFunctionNameAssignable("connectstate/add", protocol) -> {
                YRWebSocketController.addConnectionListener(protocol, parameters, lifeCycle, listener)
            }
            checkUtil.checkServiceAllFunctionNameAssignable("connectstate/remove", protocol) -> {
                YRWebSocketController.removeConnectionListener(protocol, parameters, lifeCycle, listener)
            }
            checkUtil.checkServiceAllFunctionNameAssignable("receivemsg/add", protocol) -> {
                YRWebSocketController.addMessageListener(protocol, parameters, lifeCycle, listener)
            }
            checkUtil.checkServiceAllFunctionNameAssignable("receivemsg/remove", protocol) -> {
                YRWebSocketController.removeMessageListener(protocol, parameters, lifeCycle, listener)
            }
            else -> listener?.onCall(errorNoFunctionResponse())
        }
    }
}
