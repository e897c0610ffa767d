/*
 * Connects the middle-service layer to device setup and panel operations by sending named function
 * calls to YRThingSdkHelper and IotCoreInitHelper. registerSelf records the class under the key
 * "yrtuya", and callers then reach it with protocol maps whose function name is matched against
 * fixed strings. request serves only "config_net" synchronously. requestAsync dispatches the other
 * names and reports each result through the listener, turning helper callback values into JSON.
 * Any name that matches no branch gets the no-function error response.
 */
package com.braderix.yrxtuya

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil.checkServiceFunctionNameAssignable
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.braderix.yrxtuya.helper.IotCoreInitHelper

/**
 * These are the function names callers put in the protocol map. Their values equal the literal
 * strings checked in request and requestAsync, so changing one means changing the other.
 */
const val YRTUYA_MIDDLE_SERVICE_START_BLE_DEVICE_SCAN: String = "start_ble_device_scan"
const val YRTUYA_MIDDLE_SERVICE_STOP_BLE_DEVICE_SCAN: String = "stop_ble_device_scan"
const val YRTUYA_MIDDLE_SERVICE_QUERY_TUYA_CURRENT_HOME_ID: String = "query_current_home_id"
const val YRTUYA_MIDDLE_SERVICE_TUYA_OPEN_TUYA_CONFIG_NET: String = "config_net"

const val YRTUYA_MIDDLE_SERVICE_START_TUYA_ACTIVATOR: String = "start_tuya_activator"
const val YRTUYA_MIDDLE_SERVICE_STOP_TUYA_ACTIVATOR: String = "stop_tuya_activator"
const val YRTUYA_MIDDLE_SERVICE_TUYA_OPEN_THING_DEVICE_PANEL: String = "open_tuya_device_panel"

const val YRTUYA_MIDDLE_SERVICE_TUYA_UPDATE_DEVICE_NAME: String = "update_device_name"

const val YRTUYA_MIDDLE_SERVICE_INIT_IOT_CORE: String = "init_iot_core"

class YRTuya : YRMiddleService() {

    /**
     * The class is registered by its fully qualified name so the manager can create it under the
     * key "yrtuya"; the third argument is a display label.
     */
    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass("yrtuya", YRTuya::class.java.name, "涂鸦服务")
    }

    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<*> {
        // The protocol may be null, in which case the URL part of the log prints as null.
        YRLog.debug(this.javaClass.name, "requestAsync url=" + protocol?.get("YRMiddleServiceProtocolURLName") + " parameters=" + parameters)

        // Parameters are passed on as given, possibly null, and success is returned at once
        // without any result from the helper.
        if (checkServiceFunctionNameAssignable("config_net", protocol)) {
            YRThingSdkHelper.openTuyaConfigNet(parameters)
            return okResponse(null)
        } else {
            return errorNoFunctionResponse()
        }
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        YRLog.debug(this.javaClass.name, "requestAsync url=" + protocol?.get("YRMiddleServiceProtocolURLName") + " parameters=" + parameters)

        // Branches are tested in order and the first matching name wins; null parameters become an
        // empty map so the helpers always get a non-null map.
        if (checkServiceFunctionNameAssignable("start_ble_device_scan", protocol)) {
            YRThingSdkHelper.startBleDeviceScan(parameters ?: emptyMap()) {
                // Each callback value is converted to JSON and wrapped in an ok response; with a
                // null listener the result is silently dropped.
                listener?.onCall(okResponse(JsonConvertUtil.convertToJson(it)))
            }
        } else if (checkServiceFunctionNameAssignable("stop_ble_device_scan", protocol)) {
            // This branch answers immediately with a null payload instead of waiting on a
            // callback.
            YRThingSdkHelper.stopBleDeviceScan()
            listener?.onCall(okResponse(null))
        } else if (checkServiceFunctionNameAssignable("start_tuya_activator", protocol)) {
            YRThingSdkHelper.startActivator(parameters ?: emptyMap()) {
                listener?.onCall(okResponse(JsonConvertUtil.convertToJson(it)))
            }
        } else if (checkServiceFunctionNameAssignable("stop_tuya_activator", protocol)) {
            YRThingSdkHelper.stopActivator(parameters ?: emptyMap()) {
                listener?.onCall(okResponse(JsonConvertUtil.convertToJson(it)))
            }
        } else if (checkServiceFunctionNameAssignable("query_current_home_id", protocol)) {
            YRThingSdkHelper.queryCurrentHomeId() {
                listener?.onCall(okResponse(JsonConvertUtil.convertToJson(it)))
            }
        } else if (checkServiceFunctionNameAssignable("update_device_name", protocol)) {
            YRThingSdkHelper.updateDeviceName(parameters?: emptyMap()) {
                listener?.onCall(okResponse(JsonConvertUtil.convertToJson(it)))
            }
        } else if (checkServiceFunctionNameAssignable("open_tuya_device_panel", protocol)) {
            YRThingSdkHelper.openTuyaDevicePanel(parameters?: emptyMap()) {
                listener?.onCall(okResponse(JsonConvertUtil.convertToJson(it)))
            }
        } else if (checkServiceFunctionNameAssignable("init_iot_core", protocol)) {
            // The reply is true as soon as initIotCoreManager returns.
            IotCoreInitHelper.initIotCoreManager()
            listener?.onCall(okResponse(true))
        } else {
            // Unknown names are reported through the listener as an error response rather than
            // thrown.
            listener?.onCall(errorNoFunctionResponse())
        }
    }

    /**
     * Subscriptions are not supported; all arguments are ignored and the listener is never called.
     */
    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {

    }
}
