/*
 * Exposes IPC device functions to the middle-service framework. registerSelf prepares
 * YRIPCServiceManager and then registers this class under the "yripc" key; the preparation sets
 * the application and database when an Application is given, then registers categories.
 * requestAsync matches the protocol's function name against a fixed chain of names and forwards to
 * a YRIPCServiceManager call, posting each callback's outcome to the main thread as an ok or error
 * response. request answers four names synchronously from YRDeviceCacheManager. Once lifeCycle is
 * present, listening replies with a no-function response through the listener carried in
 * parameters.
 */
package com.braderix.yripc

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.mainThread
import com.braderix.yripc.middleservice.manager.YRDeviceCacheManager
import com.braderix.yripc.middleservice.manager.YRIPCServiceManager

/**
 *  XC 服务接入元服务
 */

class YRIPCService : YRMiddleService() {

    // 日志 TAG
    private val TAG = YRIPCService::class.java.simpleName


    /**
     *
     *  元服务组件
     *
     * @param application
     */
    private fun initMiddleService(application: Application?) {
        // With a null Application both setup steps are skipped, but categories are still
        // registered below.
        application?.let {
            YRIPCServiceManager.setApplication(application)
            YRIPCServiceManager.initDatabase(application)
        }
        /**
         * 注册类目
         */
        YRIPCServiceManager.registerCategory()
    }

    /**
     *   SC 回调数据
     *
     * @param parameters
     * @param response
     */
    private fun invokeListenResponseScCallback(
        parameters: Map<String, Any?>?,
        response: YRMiddleServiceResponse<Any>
    ) {
        // The reply goes to the listener stored under the "scCallBack_" key, not the one passed to
        // listening. A missing entry, or a value of another type, makes the safe cast yield null
        // and nothing is delivered.
        val listener = parameters?.get("scCallBack_") as? YRMiddleServiceListener
        listener?.onCall(response)
    }

    /**
     * 打印响应日志并返回响应
     *
     */
    private fun invokeResponse(
        protocol: Map<String, String>?,
        response: YRMiddleServiceResponse<Any>
    ): YRMiddleServiceResponse<Any> {
        // Every synchronous hit is logged at error level so the cache result shows in logs; the
        // response itself passes through unchanged.
        YRLog.e(TAG, "-->> invokeOkResponse protocol $protocol result $response")
        return response
    }

    /**
     * SC 调用接口
     *
     */
    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // Without the direct listener nothing is logged or answered, even though the final reply
        // goes through the parameters' callback instead.
        if (listener == null) return
        YRLog.d(TAG, "listening url=${protocol?.get("YRMiddleServiceProtocolURLName")} lifeCycle=$lifeCycle parameters=$parameters")
        // A missing lifeCycle is reported on the direct listener, posted to the main thread.
        if (lifeCycle == null) {
            mainThread { listener.onCall(errorParametersResponse("lifeCycle参数丢失")) }
            return
        }
        // Every call that has a lifeCycle ends here, so listening only answers with a no-function
        // response.
        mainThread { invokeListenResponseScCallback(parameters, errorNoFunctionResponse()) }
    }

    /**
     * 元服务注册接口
     *
     */
    override fun registerSelf(application: Application?) {
        // Initialisation runs before the class is registered, so the manager has its application,
        // database and categories by the time the framework can route calls here.
        initMiddleService(application)
        // The service is registered under "yripc" with its fully qualified class name, so the
        // framework can find it by that key.
        YRMiddleServiceManager.registerServiceClass(
            "yripc",
            YRIPCService::class.java.name,
            "YRIPCService"
        )
    }

    /**
     * asyncFun 请求元服务接口
     *
     */
    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        YRLog.i(TAG, "requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")
        when {
            // The branches are tried top to bottom and the first name that matches wins; an
            // unknown name falls through to the final else.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("init_data", protocol) ->
                YRIPCServiceManager.initData(parameters) { isSuccess, error ->
                    if (isSuccess) {
                        // Success is reported as an ok response wrapping true. A failure becomes a
                        // parameters error carrying the manager's error text; init_data,
                        // destroy_data, p2pconnsettoken, delete, connect and disconnect all follow
                        // the same pattern.
                        mainThread { listener?.onCall(okResponse(true)) }
                    } else {
                        mainThread { listener?.onCall(errorParametersResponse(error)) }
                    }
                }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("destroy_data", protocol) ->
                YRIPCServiceManager.destroyData { isSuccess, error ->
                    if (isSuccess) {
                        mainThread { listener?.onCall(okResponse(true)) }
                    } else {
                        mainThread { listener?.onCall(errorParametersResponse(error)) }
                    }
                }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("p2pglobalinit", protocol) ->
                YRIPCServiceManager.p2pGlobalInit(parameters) { isSuccess, error ->
                    if (isSuccess) {
                        mainThread { listener?.onCall(okResponse(true)) }
                    } else {
                        mainThread { listener?.onCall(errorParametersResponse(error)) }
                    }
                }
            // This callback has no failure path, so whatever the manager passes back is returned
            // as ok.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getsetchecklist", protocol) ->
                YRIPCServiceManager.getSetChecklist {
                    mainThread { listener?.onCall(okResponse(it)) }
                }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("p2pconnsettoken", protocol) ->
                YRIPCServiceManager.p2pConnSetToken(parameters) { isSuccess, error ->
                    if (isSuccess) {
                        mainThread { listener?.onCall(okResponse(true)) }
                    } else {
                        mainThread { listener?.onCall(errorParametersResponse(error)) }
                    }
                }
            // A failure is not reported as an error. The error callback answers ok with an empty
            // list, so callers see the same result as when there are no devices.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getdevicelist", protocol) ->
                YRIPCServiceManager.getDeviceList(parameters, { _, _ ->
                    mainThread { listener?.onCall(okResponse(mutableListOf<Map<String, Any>>())) }
                }, {
                    mainThread { listener?.onCall(okResponse(it)) }
                })
            // This follows the same pattern as getdevicelist: a failed gateway query becomes an ok
            // response with an empty list.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("gethubdevicelist", protocol) -> {
                YRIPCServiceManager.getGatewayList(parameters, { _, _ ->
                    mainThread { listener?.onCall(okResponse(mutableListOf<Map<String, Any>>())) }
                }, {
                    mainThread { listener?.onCall(okResponse(it)) }
                })
            }
            // On failure the caller gets an ok response wrapping an empty map rather than an
            // error.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getdeviceinfo", protocol) ->
                YRIPCServiceManager.getDeviceInfo(parameters, { _, _ ->
                    mainThread { listener?.onCall(okResponse(mutableMapOf<String, Any>())) }
                }, {
                    YRLog.v(TAG, "-->> getdeviceinfo result:$it")
                    mainThread { listener?.onCall(okResponse(it)) }
                })
            // Unlike the list and info queries above, a settings-info failure is passed back as a
            // parameters error carrying the manager's message.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getdevicesetinfo", protocol) ->
                YRIPCServiceManager.getSettingInfo(parameters, { _, error ->
                    mainThread { listener?.onCall(errorParametersResponse(error)) }
                }, {
                    YRLog.v(TAG, "-->> getdevicesetinfo result: $it")
                    mainThread { listener?.onCall(okResponse(it)) }
                })
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("settings", protocol) -> {
                // The sub-function name is compared ignoring case, so "SET" and "Set" both take
                // this branch. Anything other than set or get, including a missing value, gets a
                // no-function response.
                if (DataFormatUtil.parseParamAsString(protocol, "YRMiddleServiceSubFunctionName").equals("set", true)) {
                    YRIPCServiceManager.setDeviceAttribute(parameters, { _, error ->
                        mainThread { listener?.onCall(errorParametersResponse(error)) }
                    }, {
                        YRLog.v(TAG, "-->> settings/set result: $it")
                        mainThread { listener?.onCall(okResponse(it)) }
                    })
                } else if (DataFormatUtil.parseParamAsString(protocol, "YRMiddleServiceSubFunctionName").equals("get", true)) {
                    YRIPCServiceManager.getDeviceAttribute(parameters, { _, error ->
                        mainThread { listener?.onCall(errorParametersResponse(error)) }
                    }, {
                        YRLog.v(TAG, "-->> settings/get result: $it")
                        mainThread { listener?.onCall(okResponse(it)) }
                    })
                } else {
                    // This reply and the one in the final else are sent directly on the calling
                    // thread, not posted through mainThread.
                    listener?.onCall(errorNoFunctionResponse())
                }
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("delete", protocol) -> {
                YRIPCServiceManager.deleteDevice(parameters) { isSuccess, error ->
                    if (isSuccess) {
                        mainThread { listener?.onCall(okResponse(true)) }
                    } else {
                        mainThread { listener?.onCall(errorParametersResponse(error)) }
                    }
                }
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("connect", protocol) -> {
                YRIPCServiceManager.connectDevice(parameters) { isSuccess, error ->
                    if (isSuccess) {
                        mainThread { listener?.onCall(okResponse(true)) }
                    } else {
                        mainThread { listener?.onCall(errorParametersResponse(error)) }
                    }
                }
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("disconnect", protocol) -> {
                YRIPCServiceManager.disconnectDevice(parameters) { isSuccess, error ->
                    if (isSuccess) {
                        mainThread { listener?.onCall(okResponse(true)) }
                    } else {
                        mainThread { listener?.onCall(errorParametersResponse(error)) }
                    }
                }
            }

            // Hub child device failures are passed back as parameters errors, like the settings
            // calls.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("gethubchilddevicelist", protocol) -> {
                YRIPCServiceManager.getHubChildDeviceList(parameters, { _, error ->
                    mainThread { listener?.onCall(errorParametersResponse(error)) }
                }, {
                    mainThread { listener?.onCall(okResponse(it)) }
                })
            }

            else -> {
                // Reached when none of the listed function names matches the protocol.
                listener?.onCall(errorNoFunctionResponse())
            }
        }
    }

    /**
     *
     *  SC 等待请求接口
     *
     * @param protocol
     * @param parameters
     * @return
     */
    override fun request(protocol: Map<String, String>?, parameters: Map<String, Any?>?): YRMiddleServiceResponse<*>? {
        // Cache lookups run on the caller's thread and return at once. Here getdeviceinfo and
        // getdevicelist read YRDeviceCacheManager, instead of the async manager queries that
        // requestAsync runs for the same names.
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getdeviceinfo", protocol)) {
            return invokeResponse(protocol, okResponse(YRDeviceCacheManager.getDeviceInfoSync(parameters)))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getdevicelist", protocol)) {
            return invokeResponse(protocol, okResponse(YRDeviceCacheManager.getDeviceListSync(parameters)))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("gethublistorigindata", protocol)) {
            return invokeResponse(protocol, okResponse(YRDeviceCacheManager.getHubListOriginDataSync(parameters)))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getdevicelistorigindata", protocol)) {
            return invokeResponse(protocol, okResponse(YRDeviceCacheManager.getDeviceListOriginDataSync(parameters)))
        }
        // Unmatched names skip invokeResponse, so this error is returned without being logged.
        return errorNoFunctionResponse()
    }
}
