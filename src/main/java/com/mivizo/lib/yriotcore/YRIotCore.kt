/*
 * Routes middle-service calls by function name to IotCoreProcessor and IotCoreConfigureManager,
 * and wraps results in ok, parameter-error or no-such-function responses. request answers at once.
 * requestAsync handles release itself and sends refresh and register-code calls to listening,
 * using the process lifecycle. listening runs lifecycle-bound work and reports back through the
 * listener. registerSelf makes the class known to YRMiddleServiceManager under the "yriotcore"
 * key.
 */
package com.mivizo.lib.yriotcore

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.lib.yriotcore.base.IotCoreConfigureManager
import com.mivizo.lib.yriotcore.middleservice.YRIotCoreMiddleServiceUtil
import com.mivizo.lib.yriotcore.processor.IotCoreProcessor

class YRIotCore : YRMiddleService() {

    /**
     * The first matching function name wins. Endpoint configuration is converted to JSON, while
     * the domain URL is returned as buildUrl makes it. An unknown name yields
     * errorNoFunctionResponse instead of an exception.
     */
    override fun request(protocol: Map<String, String>?, parameters: Map<String, Any>?): YRMiddleServiceResponse<*> {

        return when {
            // init does no work here and always reports true.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("init", protocol) -> okResponse(true)
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("query_mqtt_end_point_configure", protocol) -> {
                val uid = YRIotCoreMiddleServiceUtil.parseUid(parameters)
                okResponse(JsonConvertUtil.convertToJson(IotCoreProcessor.getEndPointConfigure(uid)))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("obtain_iot_domain", protocol) -> {
                val devMode = YRIotCoreMiddleServiceUtil.parseDevMode(parameters)
                val region = YRIotCoreMiddleServiceUtil.parseRegion(parameters)
                okResponse(IotCoreConfigureManager.buildUrl(devMode, region))
            }
            else -> errorNoFunctionResponse()
        }
    }

    override fun requestAsync(
        protocol: Map<String, String>?, parameters: Map<String, Any>?, listener: YRMiddleServiceListener?
    ) {
        when {
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("release_res", protocol) -> {
                // A null parameter map is replaced by an empty one before the call. The listener
                // is called only from inside the processor's callback, so the reply may come
                // later.
                IotCoreProcessor.releaseClientHandle(parameters ?: emptyMap()) {
                    listener?.onCall(okResponse(JsonConvertUtil.convertToJson(it)))
                }
            }
            // Asked without a lifecycle owner, the work lives as long as the app's process.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("refresh_mqtt_end_point", protocol)
                    || YRMiddleServiceUtil.checkServiceFunctionNameAssignable("create_register_code", protocol) ->
                listening(protocol, ProcessLifecycleOwner.get(), parameters, listener)

            else -> listener?.onCall(errorNoFunctionResponse())
        }
    }

    override fun registerSelf(application: Application?) {
        // Registers the fully qualified class name with a description under the "yriotcore" key;
        // the application argument is not used.
        YRMiddleServiceManager.registerServiceClass("yriotcore", YRIotCore::class.java.name, "IotCore Module")
    }

    /**
     * Every branch needs lifeCycle to be a LifecycleOwner, which is passed to IotCoreProcessor
     * along with the work. A null or other object gets errorParametersResponse with an empty
     * message. mqtt_send_cmd and querydevice are reachable only through this method, so their
     * callers must supply their own owner.
     */
    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        when {
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("refresh_mqtt_end_point", protocol) -> {
                if (lifeCycle != null && lifeCycle is LifecycleOwner) {
                    // This result is passed to okResponse unchanged, unlike sendCmd and
                    // queryDevice, whose results are converted to JSON first.
                    IotCoreProcessor.launchRefreshMqttEndPoint(lifeCycle) {
                        listener?.onCall(okResponse(it))
                    }
                } else {
                    listener?.onCall(errorParametersResponse(""))
                }
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("mqtt_send_cmd", protocol) -> {
                // The client handle is parsed only to reject an empty one; sendCmd receives the
                // whole parameter map, not the parsed handle.
                val uid = YRIotCoreMiddleServiceUtil.parseClientHandle(parameters)
                if (lifeCycle != null && lifeCycle is LifecycleOwner && uid.isNotEmpty()) {
                    IotCoreProcessor.sendCmd(lifeCycle, parameters ?: emptyMap()) {
                        listener?.onCall(okResponse(JsonConvertUtil.convertToJson(it)))
                    }
                } else {
                    listener?.onCall(errorParametersResponse(""))
                }
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("create_register_code", protocol) -> {
                if (lifeCycle != null && lifeCycle is LifecycleOwner) {
                    IotCoreProcessor.createDeviceRegisterCode(lifeCycle) {
                        listener?.onCall(okResponse(it))
                    }
                } else {
                    listener?.onCall(errorParametersResponse(""))
                }
            }

            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("querydevice", protocol) -> {
                if (lifeCycle != null && lifeCycle is LifecycleOwner) {
                    // A null parameter map becomes an empty map here too, so queryDevice always
                    // gets a non-null map.
                    IotCoreProcessor.queryDevice(lifeCycle, parameters ?: emptyMap()) {
                        listener?.onCall(okResponse(JsonConvertUtil.convertToJson(it)))
                    }
                } else {
                    listener?.onCall(errorParametersResponse(""))
                }
            }

            else -> listener?.onCall(errorNoFunctionResponse())
        }
    }

}
