/*
 * Exposes the network-configuration screens as a middle service: it registers itself under the key
 * "yrxconfignetwork", and requestAsync passes each call to XConfigNetController according to the
 * function name in the protocol. The controller's callback data is wrapped in an ok response for
 * the listener. request always returns null and listening does nothing, so callers have to use the
 * async path.
 */
package com.mivizo.xconfignet

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.xconfignet.controller.XConfigNetController

class YRXConfigNet : YRMiddleService() {
    /**
     * Maps the service key to this class's fully qualified name so the manager can create the
     * service from the key; the third argument is a description text.
     */
    override fun registerSelf(application: Application) {
        YRMiddleServiceManager.registerServiceClass(
            "yrxconfignetwork",
            YRXConfigNet::class.java.name,
            "配网服务组件"
        )
    }

    /**
     * Returns null whatever the protocol, so no function can be called synchronously.
     */
    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<*>? {
        return null
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Names are checked in order and the first match wins. Each branch hands the parameters
        // map to the controller unchanged. A null listener silently drops the result.
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "open_iot_select_model",
                protocol
            )
        ) {
            XConfigNetController.openIotSelectModel(parameters) { data ->
                listener?.onCall(okResponse(data))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "open_iot_device_tip",
                protocol
            )
        ) {
            XConfigNetController.openIotDeviceTip(parameters) { data ->
                listener?.onCall(okResponse(data))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable(
                "open_iot_input_wifi",
                protocol
            )
        ) {
            XConfigNetController.openIotInputWifi(parameters) { data ->
                listener?.onCall(okResponse(data))
            }
        } else {
            // Any function name not matched above gets the error-no-function response.
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    /**
     * Subscriptions are accepted but nothing is registered, so the listener is never called.
     */
    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {

    }

}
