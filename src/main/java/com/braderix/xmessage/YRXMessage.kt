/*
 * Routes middle-service calls for the "yrxmessage" component to XMessageController, choosing the
 * branch by the function name carried in protocol. registerSelf records the class with the manager
 * under that name. request serves getpushtoken, show_notification and create_message_view,
 * wrapping each controller result in okResponse. requestAsync serves init, getpushtoken,
 * open_message_page and show_notification, and replies through the listener. listening never
 * subscribes anything, and any name a method does not recognise yields errorNoFunctionResponse,
 * either returned or passed to the listener.
 */
package com.braderix.xmessage

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.braderix.xmessage.controller.XMessageController

class YRXMessage : YRMiddleService() {

    /**
     * Registers the runtime class name so the manager can find this service by the "yrxmessage"
     * key; the third argument is a display label.
     */
    override fun registerSelf(application: Application) {
        YRMiddleServiceManager.registerServiceClass("yrxmessage", this::class.java.name, "消息服务组件")
    }

    override fun listening(
        protocol: MutableMap<String, String>?,
        lifeCycle: Any?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // No listening functions exist, so every subscription is answered at once with the
        // no-function error; a null listener receives nothing.
        listener?.onCall(YRMiddleService.errorNoFunctionResponse())

    }

    override fun request(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<*>? {
        // Branches are tried in order and the first matching name wins; getpushtoken and
        // show_notification are also served by requestAsync, through different controller calls
        // for getpushtoken.
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getpushtoken", protocol)) {
            return okResponse(XMessageController.getPushToken(parameters))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "show_notification",
                protocol
            )
        ) {
            return okResponse(XMessageController.showPushNotificationFromParams(parameters))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "create_message_view",
                protocol
            )
        ) {
            return okResponse(XMessageController.createMessageView(parameters))
        }
        return YRMiddleService.errorNoFunctionResponse()
    }

    override fun requestAsync(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // For init, getpushtoken and open_message_page the listener is handed to the controller,
        // which decides when to answer; show_notification is computed synchronously and answered
        // right here.
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "init",
                protocol
            )
        ) {
            // 初始化
            XMessageController.initXMessage(parameters, listener)
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "getpushtoken",
                protocol
            )
        ) {
            // 要推送的token
            XMessageController.getPushTokenAsync(parameters, listener)
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "open_message_page",
                protocol
            )
        ) {
            // 进入消息界面
            XMessageController.openMessagePanel(parameters, listener)
        }  else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "show_notification",
                protocol
            )
        ) {
            // 显示推送通知
            listener?.onCall(okResponse(XMessageController.showPushNotificationFromParams(parameters)))
        } else {
            listener?.onCall(YRMiddleService.errorNoFunctionResponse())
        }

    }
}
