/*
 * Exposes a React Native bridge as a middle service: it registers itself under the name yrrnbridge
 * and answers requests by the function name found in the protocol map. Sync and async requests
 * both go through dealMiddleEvent. The async path delivers its response on the main thread, while
 * listening subscriptions are always rejected.
 */
package com.braderix.yrrnbridge

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dylanc.longan.mainThread
import com.braderix.yrrnbridge.packages.YRReactInstanceManager
import java.util.HashMap

class YRRNBridge: YRMiddleService(){

    override fun registerSelf(application: Application?) {
        //注册原生服务
        YRMiddleServiceManager.registerServiceClass(
            "yrrnbridge",
            YRRNBridge::class.java.name,
            "RN桥接原生服务组件"
        )
    }

    /******************** 同步调用 ********************/

    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<*> {
        return dealMiddleEvent(protocol, parameters)
    }

    /******************** 异步接口 ********************/

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Both the dealMiddleEvent work and the listener call run on the main thread.
        mainThread { listener?.onCall(dealMiddleEvent(protocol, parameters)) }
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // There is no subscribable function, so every listening call answers with the no-function
        // error.
        listener?.onCall(errorNoFunctionResponse())
    }

    //内部方法
    internal fun dealMiddleEvent(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<*> {
        // Matching is exact and case-sensitive. A null protocol or a missing name falls through to
        // the error response.
        if ("postevent" == protocol?.get("YRMiddleServiceFunctionName")) {
            YRRNBridgeManager.sendBroadcast(parameters)
            val infoMap = HashMap<String, Any>()
            YRLog.d(TAG, "protocol = $protocol,parameters = $parameters,Response=${okResponse(infoMap)}")
            // Success carries an empty map; the parameters are only forwarded, not echoed back.
            return okResponse(infoMap)
        }
        if ("getreactmanager" == protocol?.get("YRMiddleServiceFunctionName")) {
            // The JS path comes from the "jsPath" parameter. It is passed with the fixed bundle
            // name "index.android" along with the current application and activity.
            val path = DataFormatUtil.parseParamAsString(parameters, "jsPath")
            val reactInstanceManager = YRReactInstanceManager.getReactInstanceManager(
                YRActivityManager.application, YRActivityManager.currentActivity, path, "index.android"
            )
            YRLog.d(TAG, "protocol = $protocol,parameters = $parameters,Response=${okResponse(reactInstanceManager)}")
            return okResponse(reactInstanceManager)
        }
        YRLog.d(TAG, "protocol = $protocol,parameters = $parameters,Response=${errorNoFunctionResponse()}")
        return errorNoFunctionResponse()
    }

}
