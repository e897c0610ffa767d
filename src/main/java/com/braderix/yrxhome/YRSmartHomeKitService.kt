/*
 * Exposes smart-home device operations as a middle service whose methods answer through
 * YRMiddleServiceListener callbacks. registerSelf records this class under the name
 * yrsmarthomekit, and requestAsync picks a branch from the protocol's function name. A register
 * call hands the parameters to YRSmartHomeKitManager and replies true. getdevicelist and list
 * calls pass a copy of the parameters to YRSmartHomeKitManager.getDeviceList, whose error or
 * success callback is relayed on the main thread. Other async functions, the synchronous request
 * and listening all answer with a no-function error.
 */
package com.braderix.yrxhome

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.mainThread

class YRSmartHomeKitService: YRMiddleService() {
    private val TAG = YRSmartHomeKitService::class.java.simpleName

    // Delivers the response to the listener passed in the parameters under "scCallBack_", if any
    private fun invokeListenResponseScCallback(
        parameters: Map<String?, Any?>?,
        response: YRMiddleServiceResponse<Any>
    ) {
        (parameters?.get("scCallBack_") as? YRMiddleServiceListener)?.onCall(response)
    }

    override fun listening(
        protocol: Map<String?, String?>?,
        lifeCycle: Any?,
        parameters: Map<String?, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // Without a listener the method returns before logging or replying.
        listener?:return
        YRLog.info(TAG, "listening url=${protocol?.get("YRMiddleServiceProtocolURLName")} lifeCycle=$lifeCycle parameters=$parameters")
        if (lifeCycle == null) {
            mainThread { listener.onCall(errorParametersResponse("lifeCycle参数丢失")) }
            return
        }
        // Even when a lifeCycle is given, the reply is a no-function error, and it goes to the
        // scCallBack_ listener in the parameters rather than to listener.
        mainThread {
            val response = errorNoFunctionResponse()
            invokeListenResponseScCallback(parameters, response)
        }
    }

    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass(
            "yrsmarthomekit",
            YRSmartHomeKitService::class.java.name,
            "YRIPCService"
        )
    }

    override fun requestAsync(
        protocol: Map<String?, String?>?,
        parameters: Map<String?, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        XLogHelper.e(TAG, "-->> requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")
        if(YRMiddleServiceUtil.checkServiceFunctionNameAssignable("register", protocol)) {
            YRSmartHomeKitManager.registerProtocol(parameters)
            mainThread { listener?.onCall(okResponse(true)) }
        }else if(YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getdevicelist", protocol)
            || YRMiddleServiceUtil.checkServiceFunctionNameAssignable("list", protocol)){

            // Copying into a new mutable map lets the list branch add a category key without
            // changing the caller's map; null parameters give an empty copy.
            val paramsMap = mutableMapOf<String?, Any?>()
            paramsMap.putAll(parameters ?: emptyMap())
            if(YRMiddleServiceUtil.checkServiceFunctionNameAssignable("list", protocol)) {
                val categoryList = DataFormatUtil.parseParamAsList<String>(parameters, "categoryList")
                val paramMap = DataFormatUtil.parseParamAsMap(parameters, "parames")
                // Each category is paired with the same parames map, so categoryList [a, b] with
                // parames {x=1} gives [{category=a, param={x=1}}, {category=b, param={x=1}}].
                val resultList = categoryList.map { category ->
                    mapOf("category" to category, "param" to paramMap)
                }
                paramsMap["category"] = resultList
            }

            YRSmartHomeKitManager.getDeviceList(
                paramsMap,
                { errCode, errMessage ->
                    mainThread{
                        // Only the error message is forwarded, and each failure is reported as a
                        // parameter error.
                        listener?.onCall(errorParametersResponse(errMessage))
                    }
                },
                {
                    mainThread{
                        listener?.onCall(okResponse(it))
                    }
                }
            )
        }else{
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun request(
        protocol: Map<String?, String?>?,
        parameters: Map<String?, Any?>?
    ): YRMiddleServiceResponse<*>? {
        // No synchronous function is served, so callers must use requestAsync.
        return errorNoFunctionResponse()
    }
}
