/*
 * Exposes the loading indicator as the "yrxloading" middle service. A synchronous "init_data"
 * request stores the animation resource id and visibility on YRXLoadingManger. An asynchronous
 * "show" call toggles the dialog through dealMiddleEvent on the main thread. Listening always
 * answers with the no-function response, and registerSelf registers the class with
 * YRMiddleServiceManager so calls can be routed to it.
 */
package com.braderix.yrxloading

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dylanc.longan.mainThread

class YRXLoading : YRMiddleService() {
    override fun configurationInitialization() {
        super.configurationInitialization()
    }

    internal fun dealMiddleEvent(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<*> {
        // The function name is compared directly, so only an exact "show" matches and any other
        // name gets the no-function error.
        if (protocol?.get("YRMiddleServiceFunctionName") == "show") {
            val map = java.util.HashMap<String, Any?>()
            // toggleDialog returns true whenever it returns, so "result" is true for both show and
            // hide.
            map["result"] = YRXLoadingManger.toggleDialog(parameters )
            return okResponse(map)
        }
        return errorNoFunctionResponse()
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        listener?.onCall(errorNoFunctionResponse())
    }

    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<*> {
        YRLog.d(TAG, "request url=" + protocol?.get("YRMiddleServiceProtocolURLName") + " parameters=" + parameters)
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("init_data", protocol)) {
            val resid = DataFormatUtil.parseParamAsNumber(parameters, "resId").toInt()
            val visible = DataFormatUtil.parseParamAsNumber(parameters, "visibility").toInt()
            YRLog.d(TAG,"resid="+resid+" visible="+visible)
            // A resId of 0 keeps the previous or default animation, while visibility is stored
            // every time, including 0.
            if(resid!=0){
                YRXLoadingManger.resId = resid
            }
            YRXLoadingManger.visible = visible
            return okResponse(null)
        }
        return errorNoFunctionResponse()
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // The dialog must be created and shown on the UI thread, so the whole event runs inside
        // mainThread, not only the callback.
        mainThread {
            listener?.onCall(dealMiddleEvent(protocol, parameters))
        }
    }

    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
            "yrxloading",
            YRXLoading::class.java.name,
            "RN Loading\u7ec4\u4ef6"
        )
    }
}
