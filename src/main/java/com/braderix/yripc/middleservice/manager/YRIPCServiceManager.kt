/*
 * Keeps the app's Application reference and passes device requests, each a params map plus
 * callbacks, on to YRDeviceCacheManager, reshaping some callbacks along the way. Device and
 * hub-child list updates first push every known device to the main app over the middle-service
 * bus, then reach the caller. Attribute and setting-info maps are sent through JSON and back
 * before delivery. Boolean-only results from initData and destroyData are widened to a (Boolean,
 * String) pair. getApplication falls back to the stored reference, so setApplication must have run
 * first whenever YRActivityManager has none.
 */
package com.braderix.yripc.middleservice.manager

import android.app.Application

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.xlog.XLogHelper
import com.google.gson.reflect.TypeToken
import com.braderix.yripc.greendao.db.DbManager
import com.braderix.yripc.middleservice.helper.MapHelper

object YRIPCServiceManager {
    private val TAG: String = YRIPCServiceManager::class.java.simpleName
    /**
     * Read only by getApplication; reading it before setApplication stores a value throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var yrIPCApplication: Application
    fun getApplication(): Application {
        // YRActivityManager's Application wins whenever it exists; the stored one is used only
        // when that returns null.
        return if (YRActivityManager.getApplication() != null) {
            YRActivityManager.getApplication()!!
        } else {
            yrIPCApplication
        }
    }

    /**
     * A null argument is ignored, so any earlier stored Application stays in place.
     */
    fun setApplication(application: Application?) {
        application?.let {
            yrIPCApplication = application
        }
    }

    fun initDatabase(application: Application) {
        DbManager.getInstance().init(application)
    }

    fun getDeviceList(
        params: Map<String, Any?>?,
        result: (Boolean, String) -> Unit,
        notify: (List<Map<String, Any?>>) -> Unit
    ) {
        // Each list update pushes the full device set to the main app first, and only then calls
        // the caller's notify.
        YRDeviceCacheManager.getDeviceList(params, result) {
            transformDevice()
            notify(it)
        }
    }

    /**
     * 中转设备信息到主App
     */
    private fun transformDevice() {
        // The payload nests the result of YRDeviceInfoManager.getAllDevices under data.ipc, with
        // the event name refresh.
        val params = mapOf<String, Any>(
            "event" to "refresh",
            "data" to mapOf<String, Any>(
                "ipc" to YRDeviceInfoManager.getAllDevices()
            )
        )
        XLogHelper.e(TAG, "-->> transformDevice params" + params)
        // The response handler is empty, so a failed push is neither retried nor reported.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmainapp/notifyDeviceOnChanged",
            params
        ) {
        }
    }

    fun getHubChildDeviceList(
        params: Map<String, Any?>?,
        result: (Boolean, String) -> Unit,
        notify: (List<Map<String, Any?>>) -> Unit
    ) {
        YRDeviceCacheManager.getHubChildDeviceList(params, result) {
            transformDevice()
            notify(it)
        }
    }

    fun getGatewayList(
        params: Map<String, Any?>?,
        result: (Boolean, String) -> Unit,
        notify: (List<Map<String, Any?>>?) -> Unit
    ) {
        // Unlike the device and hub-child lists, gateway updates go straight to notify without
        // pushing devices to the main app.
        YRDeviceCacheManager.getGatewayList(params, result, notify)
    }

    fun getDeviceInfo(
        params: Map<String, Any?>?,
        result: (Boolean, String) -> Unit,
        notify: (Map<String, Any?>?) -> Unit
    ) {
        YRDeviceCacheManager.getDeviceInfo(params, result, notify)
    }

    fun getDeviceAttribute(
        params: Map<String, Any?>?,
        result: (Boolean, String) -> Unit,
        notify: (Map<String, Any?>) -> Unit
    ) {
        // Each attribute map is converted to JSON and parsed back through MapHelper with a
        // Map<String, Any> TypeToken, then cast before the caller gets it.
        val attributeNotify = { arg: Map<String, Any?> ->
            val resultMap = MapHelper.convertData(
                JsonConvertUtil.convertToJson(arg),
                object : TypeToken<Map<String, Any>>() {}
            )
            notify(resultMap as Map<String, Any>)
        }
        YRDeviceCacheManager.getDeviceAttribute(params, result, attributeNotify)
    }

    fun setDeviceAttribute(
        params: Map<String, Any?>?,
        result: (Boolean, String) -> Unit,
        notify: (Any?) -> Unit
    ) {
        YRDeviceCacheManager.setDeviceAttribute(params, result, notify)
    }

    fun initData(params: Map<String, Any?>?, notify: (Boolean, String) -> Unit) {
        // A successful init reports an empty message, and a failure reports a fixed text.
        YRDeviceCacheManager.initData(params) { notify(it, if (it) "" else "-->> initData fail") }
    }

    fun connectDevice(params: Map<String, Any?>?, notify: (Boolean, String) -> Unit) {
        YRDeviceCacheManager.connect(params, notify)
    }

    fun disconnectDevice(params: Map<String, Any?>?, notify: (Boolean, String) -> Unit) {
        YRDeviceCacheManager.disConnect(params, notify)
    }

    fun deleteDevice(params: Map<String, Any?>?, notify: (Boolean, String) -> Unit) {
        YRDeviceCacheManager.delete(params, notify)
    }

    fun destroyData(notify: (Boolean, String) -> Unit) {
        // The message is empty whether or not destruction succeeded.
        YRDeviceCacheManager.destroyData { notify(it, "") }
    }

    fun getSetChecklist(notify: (Any?) -> Unit) {
        YRDeviceCacheManager.getSetChecklist(notify)
    }

    fun getSettingInfo(
        params: Map<String, Any?>?,
        result: (Boolean, String) -> Unit,
        notify: (Map<String, Any?>) -> Unit
    ) {
        YRDeviceCacheManager.getSettingInfo(params, result) {
            val resultMap = MapHelper.convertData(
                JsonConvertUtil.convertToJson(it),
                object : TypeToken<Map<String, Any>>() {}
            )
            notify(resultMap as Map<String, Any>)
        }
    }

    fun p2pGlobalInit(params: Map<String, Any?>?, result: (Boolean, String) -> Unit) {
        YRDeviceCacheManager.p2pGlobalInit(params, result)
    }

    fun p2pConnSetToken(params: Map<String, Any?>?, result: (Boolean, String) -> Unit) {
        YRDeviceCacheManager.p2pConnSetToken(params, result)
    }

    /**
     * 注册能力。
     */
    fun registerCategory() {
        // Both entries point at the same getdevicelist URL and differ only in the category list
        // they pass (ipc or petfeed).
        val ipcParamsMap = mapOf<String, Any?>(
            "type" to "requestAsync",
            "url" to "yrcx://yrxipc/getdevicelist",
            "param" to mapOf(
                "category" to listOf("ipc")
            )
        )
        val petFeedParamsMap = mapOf<String, Any?>(
            "type" to "requestAsync",
            "url" to "yrcx://yrxipc/getdevicelist",
            "param" to mapOf(
                "category" to listOf("petfeed")
            )
        )
        // Keys are the category names, so the register endpoint gets one request description per
        // category.
        val registerCategoryMap = mapOf<String, Any?>(
            "ipc" to ipcParamsMap,
            "petfeed" to petFeedParamsMap
        )
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrsmarthomekit/register",
            registerCategoryMap
        ) { response ->
            logRegisterResponse(registerCategoryMap, response)
        }
    }

    /**
     * Only logs the request map and the response; it does not check the response.
     */
    private fun logRegisterResponse(
        hashMap: Map<String, Any?>,
        response: YRMiddleServiceResponse<*>?
    ) {
        XLogHelper.debug(TAG, "-->> registerCategory  hashMap: $hashMap   response:$response")
    }
}
