/*
 * Builds each cloud request from a path and a parameter map and hands it to WebApiRxHelper. Typed
 * calls pass a class for the payload. List and map calls pass no class but a function that
 * converts the JSON text. The attribute calls return a map answered under the caller's key.
 * Several setters share the device/update path and differ only in the fields they send. In
 * DeviceCmdApiPresenter, the response code of deleteDevice decides whether unbinding goes ahead.
 */
package com.braderix.yripc.repository

import com.google.gson.reflect.TypeToken
import com.mivizo.base.utils.JsonConvertUtil
import com.braderix.yripc.bean.BaseResponse
import com.braderix.yripc.bean.DeviceListResult
import com.braderix.yripc.bean.PackInfo
import rx.Observable

/**
 * The cloud's device endpoints (signed business path). Each call runs when subscribed.
 */
object ApiRequest {

    /**
     * When the conversion gives null, this returns an empty list instead, so the payload built
     * from it is never null.
     */
    private fun mapList(json: String): List<MutableMap<String, Any>> =
        JsonConvertUtil.convertData(json, object : TypeToken<List<MutableMap<String, Any>>>() {}) ?: emptyList()

    /**
     * Same fallback as mapList: a null conversion becomes an empty mutable map.
     */
    private fun map(json: String): MutableMap<String, Any> =
        JsonConvertUtil.convertData(json, object : TypeToken<MutableMap<String, Any>>() {}) ?: mutableMapOf()

    fun getDeviceList(page: Int, pageSize: Int): Observable<BaseResponse<DeviceListResult>> =
        WebApiRxHelper.requestGetSecret("device/list", mapOf("page" to page, "per_page" to pageSize), classT = DeviceListResult::class.java)

    fun getDeviceInfoMap(deviceId: String): Observable<BaseResponse<MutableMap<String, Any>>> =
        WebApiRxHelper.requestGetSecret("device/info", mapOf("uuid" to deviceId), classT = null, jsonBlock = ::map)

    /**
     * A null uuid is sent as an empty string rather than left out of the parameters.
     */
    fun getPackInfo(uuid: String?, bindType: Int): Observable<BaseResponse<PackInfo>> =
        WebApiRxHelper.requestGetSecret("cloud/pack-info", mapOf("uuid" to uuid.orEmpty(), "bind_type" to bindType), classT = PackInfo::class.java)

    /**
     * This sends the same request as getPackInfo; despite its name, it returns a PackInfo, not a
     * map.
     */
    fun getPackInfoMap(deviceId: String, bindType: Int): Observable<BaseResponse<PackInfo>> = getPackInfo(deviceId, bindType)

    fun getAllPackInfo(): Observable<BaseResponse<List<PackInfo>>> =
        WebApiRxHelper.requestGetSecret("cloud/pack-list", emptyMap(), classT = null) { json ->
            JsonConvertUtil.convertData(json, object : TypeToken<List<PackInfo>>() {}) ?: emptyList()
        }

    fun getGatewayDevices(): Observable<BaseResponse<List<MutableMap<String, Any>>>> =
        WebApiRxHelper.requestGetSecret("device/level-list", emptyMap(), classT = null, jsonBlock = ::mapList)

    /**
     * Returns the sub-devices of one hub, each as a raw map built by mapList.
     */
    fun getGatewayChildList(hubDeviceId: String): Observable<BaseResponse<List<MutableMap<String, Any>>>> =
        WebApiRxHelper.requestGetSecret("device/gateway-child-list", mapOf("uuid" to hubDeviceId), classT = null, jsonBlock = ::mapList)

    /** The OTA status, answered under key as {"state", "data"}. */
    fun getDeviceUpdateStatus(key: String, deviceId: String): Observable<Map<String, Any>> =
        WebApiRxHelper.requestGetSecretRxAttr(key, deviceId, "device/upgrade-status", mapOf("uuid" to deviceId))

    /** The AI detection settings of a device, answered for all AI keys at once. */
    fun getDeviceAiAttr(key: String, deviceId: String, deviceType: Any?): Observable<Map<String, Any>> =
        WebApiRxHelper.requestGetSecretRxAttr(key, deviceId, "device/ai-attr", mapOf("uuid" to deviceId, "type" to (deviceType ?: "")))

    /**
     * Null attribute values are dropped before sending, and a null mode is sent as an empty
     * string. Example: attrs {a:1, b:null} sends attr {a:1}.
     */
    fun setDeviceAiAttr(deviceId: String, mode: Any?, attrs: Map<String, Any?>): Observable<BaseResponse<Any>> =
        WebApiRxHelper.requestPostSecret(
            "device/set-ai-attr", mapOf("uuid" to deviceId, "mode" to (mode ?: ""), "attr" to attrs.filterValues { it != null }), classT = Any::class.java
        )

    /**
     * Unlike updateTemperature, this goes through requestRxAttr, so the reply comes back keyed by
     * key.
     */
    fun updateDeviceName(key: String, deviceId: String, name: String): Observable<Map<String, Any>> =
        WebApiRxHelper.requestRxAttr(key, "device/update", mapOf("uuid" to deviceId, "name" to name))

    fun updateDeviceNotice(key: String, deviceId: String, enable: Any): Observable<Map<String, Any>> =
        WebApiRxHelper.requestRxAttr(key, "device/update", mapOf("uuid" to deviceId, "is_notice" to enable))

    /**
     * All four temperature fields are sent together in one update, and a null unit is sent as an
     * empty string.
     */
    fun updateTemperature(deviceId: String, switch: Int, min: Int, max: Int, unit: String?): Observable<BaseResponse<Any>> =
        WebApiRxHelper.requestPostSecret(
            "device/update",
            mapOf("uuid" to deviceId, "temperature_switch" to switch, "temperature_min" to min, "temperature_max" to max, "temperature_unit" to unit.orEmpty()),
            classT = Any::class.java
        )

    /**
     * The timing config is sent as a JSON string under app_timing_config; it is not parsed here.
     */
    fun updateTimingConfig(deviceId: String, json: String): Observable<BaseResponse<Any>> =
        WebApiRxHelper.requestPostSecret("device/update", mapOf("uuid" to deviceId, "app_timing_config" to json), classT = Any::class.java)

    /**
     * In DeviceCmdApiPresenter, a reply with code 1000 or 1103 lets unbinding go ahead. Any other
     * code, or an error, ends with result -1.
     */
    fun deleteDevice(deviceId: String): Observable<BaseResponse<Any>> =
        WebApiRxHelper.requestPostSecret("device/delete", mapOf("uuid" to deviceId), classT = Any::class.java)
}
