/*
 * Exposes YRXIPCManager operations through the middle-service bus, registered under the key
 * yrxipc. Registration first hands the application to the manager, then records this class by
 * name. Calls are answered only asynchronously: `requestAsync` maps the function name in the
 * protocol to one manager operation and relays its success or error callback to the listener on
 * the main thread. Synchronous `request` and `listening` both answer with a no-function response.
 */
package com.braderix.yrxipc

import android.app.Application
import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.mainThread

class YRXIPCService : YRMiddleService() {
    private val TAG = YRXIPCService::class.java.simpleName

    override fun configurationInitialization() {
        super.configurationInitialization()
    }

    /**
     * Only passes the application, which may be null, on to YRXIPCManager.
     */
    private fun initMiddleService(application: Application?) {
        YRXIPCManager.setApplication(application)
    }

    override fun registerSelf(application: Application?) {
        initMiddleService(application)
        
        // 注册IPC Service服务
        YRMiddleServiceManager.registerServiceClass(
            "yrxipc",
            YRXIPCService::class.java.name,
            "YRXIPCService接口服务"
        )
    }

    override fun request(protocol: Map<String, String>?, parameters: Map<String, Any>?): YRMiddleServiceResponse<*>? {
        // 不支持同步调用
        return errorNoFunctionResponse()
    }

    /**
     * Each manager callback is wrapped in `mainThread`, so the listener runs on the main thread
     * whichever thread the manager calls back on. A null listener means every result is dropped
     * silently.
     */
    override fun requestAsync(protocol: Map<String, String>?, parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        YRLog.debug(TAG, "requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")
        // The function name picks the branch, and the first match wins. `open_page` replies ok
        // with its result. `getdevicelist` replies ok with the list wrapped by
        // `ResponseData.okData`, or with a parameter error. The switch, light switch and click
        // events reply ok or with a parameter error.
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("open_page", protocol)) {
            // 打开页面
            YRXIPCManager.openPage(
                parameters = parameters,
                callback = { result, _ ->
                    mainThread { listener?.onCall(YRMiddleService.okResponse(result)) }
                }
            )
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getdevicelist", protocol)) {
            // 获取设备列表
            YRXIPCManager.getDeviceList(
                parameters = parameters,
                callback = { result , param ->
                    mainThread { listener?.onCall(YRMiddleService.errorParametersResponse(param)) }
                },
                scCallback = { result ->
                    // In the "data" envelope, as yrsmarthomekit reads its providers (yrxtuya's gettuyalist too).
                    mainThread { listener?.onCall(YRMiddleService.okResponse(ResponseData.okData(result))) }
                }
            )
        }  else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("switch_event", protocol)) {
            // 开关事件
            YRXIPCManager.setCameraOnOff(
                parameters = parameters,
                scCallback = { param ->
                    mainThread { listener?.onCall(YRMiddleService.okResponse(param))}
                },
                errorParamCallback = { error ->
                    mainThread { listener?.onCall(YRMiddleService.errorParametersResponse(error)) }
                }
            )
        }  else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("light_switch_event", protocol)) {
            // 灯光开关事件
            YRXIPCManager.setLightSwitch(
                parameters = parameters,
                scCallback = { param ->
                    mainThread { listener?.onCall(YRMiddleService.okResponse(param))}
                },
                errorParamCallback = { error ->
                    mainThread { listener?.onCall(YRMiddleService.errorParametersResponse(error)) }
                }
            )
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("click_event", protocol)) {
            // ItemClick事件
            YRXIPCManager.onDeviceItemClick(
                parameters = parameters,
                scCallback = { param ->
                    mainThread { listener?.onCall(YRMiddleService.okResponse(param))}
                },
                errorParamCallback = { error ->
                    mainThread { listener?.onCall(YRMiddleService.errorParametersResponse(error)) }
                }
            )
        }  else {
            // Unlike the other branches, this reply is sent on the caller's thread rather than
            // posted through `mainThread`.
            listener?.onCall(YRMiddleService.errorNoFunctionResponse())
        }
    }

    /**
     * Ignores the protocol, lifecycle and listener arguments. The reply goes only to a value
     * stored in `parameters` under `scCallBack_`, and only if that value is a
     * `YRMiddleServiceListener`.
     */
    override fun listening(protocol: Map<String, String>?, lifeCycle: Any?, parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        mainThread {
            invokeListenResponseScCallback(parameters, errorNoFunctionResponse())
        }
    }

    /**
     * Reports plain success `true` to the listener held under `scCallBack_`. A missing or
     * differently typed value means nothing is sent.
     */
    private fun invokeListenResponseScCallback(parameters: Map<String, Any>?) {
        (parameters?.get("scCallBack_") as? YRMiddleServiceListener)?.also {
            it.onCall(YRMiddleService.okResponse(true))
        }
    }

    /**
     * Uses the same lookup as the single-argument form but forwards the given response, as
     * `listening` does with a no-function error.
     */
    private fun invokeListenResponseScCallback(parameters: Map<String, Any>?, response: YRMiddleServiceResponse<Any>) {
        (parameters?.get("scCallBack_") as? YRMiddleServiceListener)?.also {
            it.onCall(response)
        }
    }

    /**
     * Logs the protocol and response at error level and returns the response unchanged.
     */
    private fun invokeResponse(protocol: Map<String, String>?, response: YRMiddleServiceResponse<Any>): YRMiddleServiceResponse<Any> {
        YRLog.e(TAG, "-->> invokeOkResponse protocol $protocol result $response")
        return response
    }
}
