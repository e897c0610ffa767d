package com.braderix.yrxipc

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.utils.DialogUtils
import com.mivizo.quickui.utils.ToastUtil
import com.dylanc.longan.TAG
import com.dylanc.longan.topActivity
import com.google.gson.reflect.TypeToken
import com.braderix.yrxhome.helper.OnClickConfirmButtonListener
import com.braderix.yrxipc.helper.YRXIPCDialogHelper
import com.braderix.yrxipc.paring.activity.GatewayListActivity
import com.braderix.yrxipc.ui.activity.YRCameraSortActivity
import com.braderix.yrxipc.ui.activity.YRDetectListActivity
import com.braderix.yrxipc.ui.activity.YRLearnMoreActivity
import com.braderix.yrxipc.ui.activity.YRLearnMoreFor4gActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * As a Kotlin object, its fields exist once per process, so every caller shares the same dialog
 * references and the same application fallback.
 */
object YRXIPCManager {

    /**
     * This is the fallback Application. Because it is lateinit, reading it before setApplication
     * has stored a non-null value throws UninitializedPropertyAccessException.
     */
    private lateinit var yrXHomeApplication: Application
    /**
     * Holds the prompt built by showOfflineDeviceDialog, so that the next call can dismiss it
     * before showing a new one.
     */
    private var offlineDeviceDialog: AlertDialog? = null
    /**
     * Holds the removal confirmation built by showDeleteConfirmDialog, under the same
     * replace-after-dismiss rule.
     */
    private var deleteConfirmDialog: AlertDialog? = null

    /**
     * Every operation that calls showLoadingDialog uses this one field. If a second operation
     * starts while another is pending, it replaces the first spinner, and whichever response
     * arrives first dismisses the spinner currently held.
     */
    private var loadingDialog: AlertDialog? = null

    fun getApplication(): Application {
        // YRActivityManager's Application is preferred. The stored field is read only when that
        // value is null.
        val currentApplication = YRActivityManager.getApplication()
        return currentApplication ?: yrXHomeApplication
    }


    fun setApplication(application: Application?) {
        // A null argument is ignored, so any Application already stored stays in place.
        if (application != null) {
            yrXHomeApplication = application
        }
    }


    fun getCurrentActivityOrTop(): Activity {
        // Uses the activity tracked by YRActivityManager, otherwise longan's topActivity. The
        // dialogs, toasts and hub-add launch in this object take their context from here.
        return if (YRActivityManager.getCurrentActivity() != null) YRActivityManager.getCurrentActivity()!! else topActivity
    }

    fun dismissDeleteConfirmDialog() {
        // All three dismiss helpers follow one pattern. They do nothing when the field is null.
        // Otherwise they dismiss the dialog and clear the field, and any exception is printed and
        // swallowed, so the response lambdas that call them continue to their callbacks.
        try {
            if (deleteConfirmDialog != null) {
                deleteConfirmDialog!!.dismiss()
                deleteConfirmDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissOfflineDialog() {
        // Called before a new offline prompt is shown, so at most one reference is kept.
        try {
            if (offlineDeviceDialog != null) {
                offlineDeviceDialog!!.dismiss()
                offlineDeviceDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissLoadingDialog() {
        // Called at the start of showLoadingDialog and at the end of each request that showed a
        // spinner.
        try {
            if (loadingDialog != null) {
                loadingDialog!!.dismiss()
                loadingDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun postEvent(
        moduleName: String,
        event: String,
        date: Map<String, @JvmSuppressWildcards Any>,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Wraps the arguments as module_name, event and data, with data holding the date map. The
        // optional callback gets true only when a response arrives with code 1000, so a null
        // response reports false.
        val data = mutableMapOf<String, Any>()
        data["module_name"] = moduleName
        data["event"] = event
        data["data"] = date
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmainapp/main_post_event",
            data
        ) { response ->
            callback?.invoke(response != null && response.code == 1000)
        }
    }

    private fun refreshDeviceList(scCallback: (Boolean) -> Unit) {
        // scCallback receives postEvent's result, which is true only for a 1000 response. This
        // says whether the event call succeeded, not whether the list actually changed.
        postEvent("YRXIPC", "ipc_device_refresh", mapOf(), scCallback)
    }

    private fun openCameraSortPage(callback: (Boolean, String) -> Unit) {
        YRCameraSortActivity.start()
        // Success is reported as soon as start returns, without waiting for any result from the
        // activity.
        callback.invoke(true, "success")
    }

    private fun openHubAddPage(dataMap: Map<String, @JvmSuppressWildcards Any>, callback: (Boolean, String) -> Unit) {
        // The model of the device to add under a base station opens the base-station choice.
        GatewayListActivity.toGatewayListActivity(getCurrentActivityOrTop(), DataFormatUtil.parseParamAsString(dataMap, "modelId"))
        // As with the other page openers, success here means only that the launch call returned.
        callback.invoke(true, "success")
    }

    private fun openLivePage(
        dataMap: Map<String, @JvmSuppressWildcards Any>,
        callback: (Boolean, String) -> Unit
    ) {
        // deviceId comes from the page data. The device record is then requested with
        // isRequestHttp false, and everything below runs inside that lookup's callback.
        val deviceId = DataFormatUtil.parseParamAsString(dataMap, "deviceId")
        if (deviceId.isEmpty()) {
            callback.invoke(false, "-->> pageKey:live_page deviceId is empty")
            return
        }
        getDeviceInfo(deviceId, false) { deviceMap: Map<String, Any>? ->
            if (deviceMap == null || deviceMap.isEmpty()) {
                callback.invoke(false, "-->> not find device:$deviceId")
                return@getDeviceInfo
            }
            // Model, online state and version come from the fetched record, while backProtocol
            // comes from the caller's data map.
            val modelId: String =
                DataFormatUtil.parseParamAsString(deviceMap, "type")
            // online_type equal to 1 selects the direct live request. Any other value routes to
            // the P2P request.
            val isOnline: Boolean =
                DataFormatUtil.parseParamAsInt(deviceMap, "online_type") == 1
            val verControl: Int =
                DataFormatUtil.parseParamAsInt(deviceMap, "ver_control")
            val backProtocolMap: Map<String, Any> =
                DataFormatUtil.parseParamAsMap(
                    dataMap,
                    "backProtocol"
                )

            if (isOnline) {
                openLive(
                    deviceId,
                    modelId,
                    verControl,
                    backProtocolMap,
                    livePageResultLive(callback)
                )
            } else {
                openLiveP2p(
                    deviceId,
                    modelId,
                    verControl,
                    backProtocolMap,
                    livePageResultLiveP2p(callback)
                )
            }
        }
    }

    /**
     * Adapts the player's boolean result to the two-argument page callback with an empty message.
     * livePageResultLiveP2p does the same for the P2P path.
     */
    private fun livePageResultLive(callback: (Boolean, String) -> Unit): (Boolean) -> Unit =
        { result: Boolean ->
            callback.invoke(result, "")
        }

    private fun livePageResultLiveP2p(callback: (Boolean, String) -> Unit): (Boolean) -> Unit =
        { result: Boolean ->
            callback.invoke(result, "")
        }

    private fun openDetectListPage(
        dataMap: Map<String, @JvmSuppressWildcards Any>,
        callback: (Boolean, String) -> Unit
    ) {
        // detectType is forwarded as parsed, even when empty, and success is reported once start
        // returns.
        val detectType = DataFormatUtil.parseParamAsString(dataMap, "detectType")
        YRDetectListActivity.start(detectType)
        callback.invoke(true, "success")
    }

    /**
     * 参数 map : data,pageKey,
     * data 为业务所需要的参数
     * pageKey 标识要打开的功能页面
     * 回调callback (boolean result,String msg)
     * result  true 时代表 打开成功 ,false 代表不成功
     *
     * @param parameters
     * @param callback
     */
    fun openPage(
        parameters: Map<String, Any?>?,
        callback: (Boolean, String) -> Unit
    ) {
        // Dispatches on pageKey, but reads business parameters from the nested data map, so keys
        // such as deviceId must sit inside data, not at the top level. For example, {pageKey:
        // live_page, data: {deviceId: X}} reaches openLivePage. An unrecognised key reports false
        // with the key in the message.
        val pageKey = DataFormatUtil.parseParamAsString(parameters, "pageKey")
        val data: Map<String, @JvmSuppressWildcards Any> =
            DataFormatUtil.parseParamAsMap(parameters, "data")
        when (pageKey) {
            //回放页面
            "playback_page" -> {
                openPlaybackPage(data, callback)
            }

            //绑定更多页面（教学页面）
            "learn_more_page" -> {
                val deviceId = DataFormatUtil.parseParamAsString(data, "deviceId")
                val modelId = DataFormatUtil.parseParamAsString(data, "modelId")
                val isOwner = DataFormatUtil.parseParamAsBoolean(data, "isOwner")
                // Both ids are required. The third start argument is fixed to false and isOwner
                // goes fourth, whereas openLearnMorePage fills those two positions from isRenewal
                // and bind_type.
                if (deviceId.isEmpty() || modelId.isEmpty()) {
                    callback.invoke(false, "-->> deviceId or modelId is null")
                } else {
                    YRLearnMoreActivity.start(deviceId, modelId, false, isOwner)
                    callback.invoke(true, "")
                }
            }
            // 运动检测列表
            "open_mtdetect_page" -> {
                openDetectListPage(data, callback)
            }
            // 摄像头排序
            "camera_sort_page" -> {
                openCameraSortPage(callback)
            }

            // 实时画面页
            "live_page" -> {
                openLivePage(data, callback)
            }

            // 网关添加页
            "hub_add_page" -> {
                openHubAddPage(data, callback)
            }

            else -> {
                callback.invoke(false, "-->> pageKey:$pageKey not support")
            }
        }
    }

    private fun openPlaybackPage(dataMap: Map<String, @JvmSuppressWildcards Any>, callback: (Boolean, String) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(dataMap, "deviceId")
        // openSource is always a String here, so even an empty value is forwarded; the player
        // builders skip the key only when it is null.
        val openSource = DataFormatUtil.parseParamAsString(dataMap, "openSource")
        if (deviceId.isEmpty()) {
            callback.invoke(false, "-->> pageKey:playback_page deviceId is empty")
            return
        }
        getDeviceInfo(deviceId, false) { deviceMap: Map<String, Any>? ->
            if (deviceMap == null || deviceMap.isEmpty()) {
                callback.invoke(false, "-->> openPlaybackPage not find device:$deviceId")
                return@getDeviceInfo
            }
            XLogHelper.debug(
                YRXIPCManager::class.java.name,
                "-->> openPlaybackPage dataMap:$dataMap"
            )
            // The record only decides the route and supplies model and version. Time, mode and the
            // event flag come from the caller's data.
            val modelId: String =
                DataFormatUtil.parseParamAsString(deviceMap, "type")
            val isOnline: Boolean =
                DataFormatUtil.parseParamAsInt(
                    deviceMap,
                    "online_type"
                ) == 1
            val verControl: Int =
                DataFormatUtil.parseParamAsInt(deviceMap, "ver_control")
            // The timestamp is parsed as an Int and then widened to Long before it goes into the
            // request.
            val timeStamp: Long =
                DataFormatUtil.parseParamAsInt(dataMap, "timeStamp").toLong()
            val playMode: Int =
                DataFormatUtil.parseParamAsInt(dataMap, "playMode")
            // isEvent true maps to storageRecordType 1, and false maps to 0.
            val storageRecordType: Int =
                if (DataFormatUtil.parseParamAsBoolean(dataMap, "isEvent")) 1 else 0
            // The direct playback request also carries verControl. The P2P request sends no
            // version.
            if (isOnline) {
                openPlayback(
                    deviceId,
                    modelId,
                    verControl,
                    timeStamp,
                    playMode,
                    openSource,
                    storageRecordType,
                    playbackPageResult(callback)
                )
            } else {
                openPlaybackP2p(
                    deviceId,
                    modelId,
                    timeStamp,
                    playMode,
                    openSource,
                    storageRecordType,
                    playbackPageP2pResult(callback)
                )
            }
        }
    }

    /**
     * Passes the player result through with an empty message. playbackPageP2pResult is the
     * identical adapter for the P2P path.
     */
    private fun playbackPageResult(callback: (Boolean, String) -> Unit): (Boolean) -> Unit = { aBoolean: Boolean ->
        callback.invoke(
            aBoolean,
            ""
        )
    }

    private fun playbackPageP2pResult(callback: (Boolean, String) -> Unit): (Boolean) -> Unit = { aBoolean: Boolean ->
        callback.invoke(
            aBoolean,
            ""
        )
    }


    /**
     * Parameter problems go to errorParamCallback, and action outcomes go to scCallback. uuid
     * names the device, and value picks the action: 1 opens by status, 2 learn more, 3 playback, 4
     * base-station settings, 5 camera settings and 6 SIM subscription.
     */
    fun onDeviceItemClick(
        parameters: Map<String, Any?>?,
        errorParamCallback: (String) -> Unit,
        scCallback: (Boolean) -> Unit
    ) {
        if (parameters == null || parameters.isEmpty()) {
            errorParamCallback.invoke("-->> param is null")
            return
        }
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "uuid")
        // value is parsed now but only used inside the lookup callback, after the device record
        // has arrived.
        val deviceItemClickType = DataFormatUtil.parseParamAsInt(parameters, "value")
        if (deviceId.isEmpty()) {
            errorParamCallback.invoke("-->> deviceId is null")
            return
        }

        // Each handler reads uuid, type and the other fields from the fetched record rather than
        // from the click parameters, so the record's key names are what matter here.
        getDeviceInfo(deviceId, false) { deviceMap: Map<String, Any>? ->
            if (deviceMap == null || deviceMap.isEmpty()) {
                errorParamCallback.invoke("-->> get device is null")
                return@getDeviceInfo
            }
            XLogHelper.debug(
                YRXIPCManager::class.java.name,
                "-->> deviceItemClick deviceMap $deviceMap"
            )
            val deviceItemClickType1: Int = deviceItemClickType
            when (deviceItemClickType1) {
                1 -> openDeviceByStatus(deviceMap, errorParamCallback, scCallback)
                2 -> openLearnMorePage(deviceMap, errorParamCallback, scCallback)
                3 -> openPlaybackFromHomePage(deviceMap, errorParamCallback, scCallback)
                // Type 4 is the only handler that receives no errorParamCallback. Its failures
                // arrive only as false on scCallback.
                4 -> openDeviceBsSettingPanel(deviceMap, scCallback)
                5 -> openDeviceCameraSettingPanel(deviceMap, errorParamCallback, scCallback)
                6 -> openSimSubscriberPanel(deviceMap, errorParamCallback, scCallback)
                else -> errorParamCallback.invoke("-->> click type not support")
            }
        }
    }

    /**
     * Delivers the device record as a mutable map. The callback gets null when the response is
     * missing, its code is not 1000, or responsed is null.
     */
    private fun getDeviceInfo(
        deviceId: String,
        isRequestHttp: Boolean,
        scCallback: (MutableMap<String, Any>?) -> Unit
    ) {
        val data: MutableMap<String, Any?> = mutableMapOf()
        data["deviceId"] = deviceId
        data["isRequestHttp"] = isRequestHttp
        YRMiddleServiceManager.requestAsync(
            "yrcx://yripc/getdeviceinfo",
            data
        ) { response: YRMiddleServiceResponse<*>? ->
            if (response != null && response.code == 1000 && response.responsed != null) {
                try {
                    // The generic part of this cast is unchecked, but a responsed that is not a
                    // Map still makes it throw. That exception is caught here and reported as
                    // null.
                    @Suppress("UNCHECKED_CAST")
                    scCallback.invoke(response.responsed as MutableMap<String, Any>)
                } catch (e: Exception) {
                    scCallback.invoke(null)
                    e.printStackTrace()
                }
            } else {
                scCallback.invoke(null)
            }
        }
    }

    private fun openPlaybackFromHomePage(
        deviceMap: Map<String, Any?>,
        errorParamCallback: (String) -> Unit,
        scCallback: (Boolean) -> Unit
    ) {
        // The fields here come from the fetched record, so the device id is read from uuid and the
        // online state from online_type.
        val deviceId = DataFormatUtil.parseParamAsString(deviceMap, "uuid")
        val modelId: String = DataFormatUtil.parseParamAsString(deviceMap, "type")
        val isOnline: Boolean =
            DataFormatUtil.parseParamAsInt(deviceMap, "online_type") == 1
        // Divides the utility's value by 1000, then adds 86,400 − 60 = 86,340, one day less one
        // minute in those units. For example, a utility value of 1,700,000,000,000 gives
        // 1,700,086,340.
        val timeStamp: Long = DateTimeUtil.getUtcTodayStartTimeStamp() / 1000 + 24 * 60 * 60 - 60
        val storageRecordType: Int =
            if (DataFormatUtil.parseParamAsBoolean(deviceMap, "isEvent")) 1 else 0
        val verControl: Int = DataFormatUtil.parseParamAsInt(deviceMap, "ver_control")
        // The id check runs after the fields are read. An empty uuid still returns before any
        // request is sent.
        if (deviceId.isEmpty()) {
            errorParamCallback.invoke("-->> deviceId is null")
            return
        }
        // playMode 2 and openSource YRHomePage are fixed for this path. Direct versus P2P is
        // chosen by online_type, as in openPlaybackPage.
        if (isOnline) {
            openPlayback(
                deviceId,
                modelId,
                verControl,
                timeStamp,
                2,
                "YRHomePage",
                storageRecordType,
                scCallback
            )
        } else {
            openPlaybackP2p(
                deviceId,
                modelId,
                timeStamp,
                2,
                "YRHomePage",
                storageRecordType,
                scCallback
            )
        }
    }

    private fun openDeviceBsSettingPanel(deviceMap: Map<String, Any>, scCallback: (Boolean) -> Unit) {
        // The spinner is shown before any field is read. This method has no early return, so the
        // response lambda is the only place it is dismissed.
        showLoadingDialog()
        val deviceId: String = DataFormatUtil.parseParamAsString(deviceMap, "uuid")
        val deviceModel: String = DataFormatUtil.parseParamAsString(deviceMap, "type")
        val params = mutableMapOf<String, Any?>()
        // Panel type 1 with panel_key device_bs_setting. The model is sent both inside params and
        // at the top level.
        params["type"] = 1
        params["deviceId"] = deviceId
        params["deviceModel"] = deviceModel
        val data = mutableMapOf<String, Any?>()
        data["action"] = "open_panel"
        data["params"] = params
        data["panel_key"] = "device_bs_setting"
        data["model"] = deviceModel
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmainapp/main_operation",
            data
        ) { response: YRMiddleServiceResponse<*> ->
            YRLog.debug(
                TAG,
                "-->> dealWithHubClick main_operation $response"
            )
            dismissLoadingDialog()
            // Code 1000 alone is not enough. responsed is turned into a string, parsed as a map,
            // and its result entry must also equal 1000. result is read as a double and truncated,
            // so 1000.0 gives 1000, and any other value shows the failure toast and reports false.
            if (response.code == 1000 && response.responsed != null) {
                val serviceResult =
                    JsonConvertUtil.convertData(
                        DataFormatUtil.parseString(response.responsed),
                        hubClickResponseMapType
                    )
                val resultCode =
                    DataFormatUtil.parseParamAsDouble(serviceResult, "result").toInt()
                val isOpenSuccess = resultCode == 1000
                if (!isOpenSuccess) {
                    ToastUtil.showToast(getCurrentActivityOrTop(), R.string.yr_yrxipc_open_panel_fail_tip)
                }
                scCallback.invoke(isOpenSuccess)
            } else {
                scCallback.invoke(false)
            }
        }
    }

    private fun openDeviceCameraSettingPanel(
        deviceMap: Map<String, Any?>,
        errorParamCallback: (String) -> Unit,
        scCallback: (Boolean) -> Unit
    ) {
        // The spinner is shown before validation, so the early return below has to dismiss it
        // first.
        showLoadingDialog()
        val deviceId: String = DataFormatUtil.parseParamAsString(deviceMap, "uuid")
        val deviceModel: String = DataFormatUtil.parseParamAsString(deviceMap, "type")
        if (deviceId.isEmpty() || deviceModel.isEmpty()) {
            dismissLoadingDialog()
            errorParamCallback.invoke("deviceId or deviceType isEmpty ")
            return
        }
        val params = mutableMapOf<String, Any?>()
        // Panel type 3 with panel_key device_camera_setting. Unlike the base-station panel,
        // success here is only the response code, with no nested result check.
        params["type"] = 3
        params["deviceId"] = deviceId
        params["deviceModel"] = deviceModel
        val data = mutableMapOf<String, Any?>()
        data["action"] = "open_panel"
        data["params"] = params
        data["panel_key"] = "device_camera_setting"
        data["model"] = deviceModel
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmainapp/main_operation",
            data
        ) { response: YRMiddleServiceResponse<*> ->
            YRLog.debug(
                TAG,
                "-->> dealWithDetectClick open panel result $response"
            )
            dismissLoadingDialog()
            val isOpenSuccess = response.code == 1000
            scCallback.invoke(isOpenSuccess)
        }
    }

    fun setLightSwitch(
        parameters: Map<String, Any?>?,
        errorParamCallback: (String) -> Unit,
        scCallback: (Boolean) -> Unit
    ) {
        // Validation errors dismiss the spinner before reporting, so a dialog is never left open
        // on an early return.
        showLoadingDialog()
        if (parameters == null || parameters.isEmpty()) {
            dismissLoadingDialog()
            errorParamCallback.invoke("-->> request params is null")
            return
        }
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "uuid")
        val newLightStatus: Boolean = DataFormatUtil.parseParamAsBoolean(parameters, "value")
        // value true becomes 1 and false becomes 0, the form the settings request carries.
        val intLightStatus = if (newLightStatus) 1 else 0
        if (deviceId.isEmpty()) {
            dismissLoadingDialog()
            errorParamCallback.invoke("-->> request deviceId isEmpty ")
            return
        }
        val lightStatus: MutableMap<String, Any?> = mutableMapOf()
        lightStatus["LightSW"] = intLightStatus
        val mutableListKeyList: MutableList<Any?> = mutableListOf()
        // keyList holds one entry that repeats its key inside itself. For value true the payload
        // is [{LightSW: {LightSW: 1}}].
        mutableListKeyList.add(mapOf("LightSW" to lightStatus))
        val data: MutableMap<String, Any?> = mutableMapOf()
        data["deviceId"] = deviceId
        data["isRequestHttp"] = true
        data["keyList"] = mutableListKeyList
        YRMiddleServiceManager.requestAsync(
            "yrcx://yripc/settings/set",
            data
        ) { response: YRMiddleServiceResponse<*>? ->
            XLogHelper.debug(
                this::class.java.name,
                "-->> debug YRXIPCManager dealWithLightSwitch $response"
            )
            dismissLoadingDialog()
            var updateLightStatus = false
            if (response != null && response.code == 1000 && response.responsed != null) {
                // The response is serialised to JSON and parsed back with
                // lightSwitchResponseMapType, so that LightSW can be read from a typed map.
                val middleServiceData = JsonConvertUtil.convertData(
                    JsonConvertUtil.convertToJson(
                        response.responsed
                    ), lightSwitchResponseMapType
                )
                // scCallback receives the LightSW value read back from the response, not merely
                // the response code. A failed or missing response leaves it false.
                updateLightStatus = DataFormatUtil.parseParamAsBoolean(
                    middleServiceData,
                    "LightSW"
                )
            }

            scCallback.invoke(updateLightStatus)
            // Only a true read-back triggers a fresh read of this device's origin data. request
            // returns that response directly, inside this async callback, and notifyDeviceChanged
            // then broadcasts it.
            if (updateLightStatus) {
                val deviceListResponse = YRMiddleServiceManager.request(
                    "yrcx://yripc/getdevicelistorigindata",
                    mapOf("deviceId" to deviceId)
                )
                notifyDeviceChanged(deviceListResponse.responsed)
            }
        }
    }

    fun setCameraOnOff(
        parameters: Map<String, Any?>?,
        errorParamCallback: (String) -> Unit,
        scCallback: (Boolean) -> Unit
    ) {
        showLoadingDialog()
        if (parameters == null || parameters.isEmpty()) {
            dismissLoadingDialog()
            errorParamCallback.invoke("-->> request params is null")
            return
        }
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "uuid")
        // Follows the setLightSwitch flow with the CameraOnOff key. For value true the keyList is
        // [{CameraOnOff: {CameraOnOff: 1}}].
        val newCameraStatus: Boolean = DataFormatUtil.parseParamAsBoolean(parameters, "value")
        val intCameraStatus = if (newCameraStatus) 1 else 0
        if (deviceId.isEmpty()) {
            dismissLoadingDialog()
            errorParamCallback.invoke("-->> request deviceId isEmpty ")
            return
        }
        val cameraStatus: MutableMap<String, Any?> = mutableMapOf()
        cameraStatus["CameraOnOff"] = intCameraStatus
        val mutableListKeyList: MutableList<Any?> = mutableListOf()
        mutableListKeyList.add(mapOf("CameraOnOff" to cameraStatus))
        val data: MutableMap<String, Any?> = mutableMapOf()
        data["deviceId"] = deviceId
        data["isRequestHttp"] = true
        data["keyList"] = mutableListKeyList
        YRMiddleServiceManager.requestAsync(
            "yrcx://yripc/settings/set",
            data
        ) { response: YRMiddleServiceResponse<*>? ->
            XLogHelper.debug(
                this::class.java.name,
                "-->> debug YRXIPCManager dealWithSwitch $response"
            )
            dismissLoadingDialog()
            var updateCameraStatus = false
            if (response != null && response.code == 1000 && response.responsed != null) {
                val middleServiceData = JsonConvertUtil.convertData(
                    JsonConvertUtil.convertToJson(
                        response.responsed
                    ), switchResponseMapType
                )
                // The CameraOnOff value read back from the response decides both the callback
                // result and whether the origin data is re-broadcast.
                updateCameraStatus = DataFormatUtil.parseParamAsBoolean(
                    middleServiceData,
                    "CameraOnOff"
                )
            }

            //需要判断设备当前状态正常返回
            scCallback.invoke(updateCameraStatus)
            if (updateCameraStatus) {
                val deviceListResponse = YRMiddleServiceManager.request(
                    "yrcx://yripc/getdevicelistorigindata",
                    mapOf("deviceId" to deviceId)
                )
                notifyDeviceChanged(deviceListResponse.responsed)
            }
        }
    }

    private fun openLearnMorePage(
        deviceMap: Map<String, @JvmSuppressWildcards Any?>,
        errorParamCallback: (String) -> Unit,
        scCallback: (Boolean) -> Unit
    ) {
        val deviceId = DataFormatUtil.parseParamAsString(deviceMap, "uuid")
        val modelId = DataFormatUtil.parseParamAsString(deviceMap, "type")
        // isOwner is taken from the isRenewal key, and online from bind_type equal to 1.
        val isOwner = DataFormatUtil.parseParamAsBoolean(deviceMap, "isRenewal")
        val online: Boolean = DataFormatUtil.parseParamAsInt(deviceMap, "bind_type") == 1
        if (deviceId.isEmpty()) {
            errorParamCallback.invoke("-->> deviceId is null")
            return
        }
        //是4g模组需要以下参数
        val is4G = modelId.equals("GW2_A5J5Q1", ignoreCase = true)
        if (is4G) {
            //需要增加simId
            val simData = DataFormatUtil.parseParamAsMap(deviceMap, "sim_data")
            val simId = DataFormatUtil.parseParamAsString(simData, "sim_id")
            YRLearnMoreFor4gActivity.start(deviceId, modelId, isOwner, online, simId)
        } else {
            YRLearnMoreActivity.start(deviceId, modelId, isOwner, online)
        }
        // Success is reported once either activity start returns.
        scCallback.invoke(true)
    }

    private fun openSimSubscriberPanel(
        deviceMap: Map<String, @JvmSuppressWildcards Any>,
        errorParamCallback: (String) -> Unit,
        scCallback: (Boolean) -> Unit
    ) {
        showLoadingDialog()
        // The params map is attached only when sim_data holds a non-empty sim_id. Unlike the two
        // settings panels, no model key is sent.
        val simData = DataFormatUtil.parseParamAsMap(deviceMap, "sim_data")
        val simId = DataFormatUtil.parseParamAsString(simData, "sim_id")
        val dataMap = mutableMapOf<String, Any>()
        dataMap["action"] = "open_panel"
        if (simId.isNotEmpty()) {
            val params: MutableMap<String?, Any?> = mutableMapOf()
            params["simId"] = simId
            dataMap["params"] = params
        }
        dataMap["panel_key"] = "app_sim_subscriber"
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmainapp/main_operation",
            dataMap
        ) { response: YRMiddleServiceResponse<*> ->
            YRLog.debug(
                TAG,
                "-->> dealWith4gCloudQueryClick open panel result $response"
            )
            dismissLoadingDialog()
            // Success is only the response code, and the spinner is dismissed before the callback
            // runs.
            val isOpenSuccess = response.code == 1000
            scCallback.invoke(isOpenSuccess)
        }
    }

    /**
     * Fetches cameras, then hubs, one after the other in the same flow. A failed or unparsable
     * list is skipped. The single emitted list may therefore be empty, and it always places
     * cameras before hubs.
     */
    private fun getDeviceListResultFlow(parameters: Map<String, Any>?): Flow<List<Map<String, Any>>> = flow {
        val result = mutableListOf<Map<String, Any>>()
        val deviceListResponse =
            getDeviceListFromYRIPC(parameters, "yrcx://yripc/getdevicelist")
        if (deviceListResponse.code == 1000 && deviceListResponse.responsed != null) {
            // Each response is serialised to JSON and parsed back with its TypeToken to get a
            // typed list of maps. A null result adds nothing.
            val deviceList = JsonConvertUtil.convertData(
                JsonConvertUtil.convertToJson(deviceListResponse.responsed),
                deviceListType
            )
            if (deviceList != null) {
                result.addAll(deviceList)
            }
        }
        val hubResponse =
            getDeviceListFromYRIPC(parameters, "yrcx://yripc/gethubdevicelist")
        if (hubResponse.code == 1000 && hubResponse.responsed != null) {
            val hubList = JsonConvertUtil.convertData(
                JsonConvertUtil.convertToJson(hubResponse.responsed),
                hubListType
            )
            if (hubList != null) {
                result.addAll(hubList)
            }
        }
        emit(result)
    }

    private suspend fun getDeviceListFromYRIPC(
        requestMap: Map<String, Any>?,
        url: String
    ): YRMiddleServiceResponse<*> {
        // Suspends until requestAsync calls back, then resumes with that response as it is. A
        // second callback would make resume throw IllegalStateException, and a callback that never
        // arrives leaves the flow suspended.
        return suspendCoroutine { continuation ->
            YRMiddleServiceManager.requestAsync(url, requestMap) { response -> continuation.resume(response) }
        }
    }

    private fun openDeviceByStatus(
        deviceMap: Map<String, Any?>,
        errorParamCallback: (String) -> Unit,
        scCallback: (Boolean) -> Unit
    ) {
        val deviceId: String = DataFormatUtil.parseParamAsString(deviceMap, "uuid")
        val modelId: String = DataFormatUtil.parseParamAsString(deviceMap, "type")
        val verControl: Int = DataFormatUtil.parseParamAsInt(deviceMap, "ver_control")
        // Here the online state comes from the online key, and online_type only chooses between
        // the direct and the P2P request below.
        val online: Boolean = DataFormatUtil.parseParamAsInt(deviceMap, "online") == 1
        val backProtocolMap: Map<String, Any> =
            emptyMap()
        val openCloud: Boolean = DataFormatUtil.parseParamAsBoolean(deviceMap, "openCloud")
        val onlineType: Boolean = DataFormatUtil.parseParamAsInt(deviceMap, "online_type") == 1
        val deviceName: String = DataFormatUtil.parseParamAsString(deviceMap, "name")
        val bindType: Boolean = DataFormatUtil.parseParamAsInt(deviceMap, "bind_type") == 1
        val gw2Info: Map<String, Any> =
            DataFormatUtil.parseParamAsMap(deviceMap, "gw2Info")
        val is4gDevice: Boolean = DataFormatUtil.parseParamAsBoolean(gw2Info, "is4gDevice")
        val noFlow: Boolean = DataFormatUtil.parseParamAsBoolean(gw2Info, "no_flow")
        if (deviceId.isEmpty()) {
            errorParamCallback.invoke("-->> deviceId is null")
            return
        }
        //IPC是4g从机并且无流量卡
        if (online && is4gDevice && noFlow) {
            scCallback.invoke(true)
            return
        }
        // Outcomes: online with online_type 1 opens direct live; online with any other online_type
        // opens P2P live; offline with bind_type 1 and openCloud true reports true; any other
        // offline case shows the offline prompt.
        if (online && onlineType) {
            openLive(deviceId, modelId, verControl, backProtocolMap, scCallback)
        } else if (online) {
            openLiveP2p(deviceId, modelId, verControl, backProtocolMap, scCallback)
        } else {
            // 离线设备：已绑定且 openCloud 时直接通过，否则弹出离线提示
            if (bindType && openCloud) {
                scCallback.invoke(true)
                return
            }
            // The prompt's buttons lead to removal or refresh, and scCallback is handed on to
            // those paths.
            showOfflineDeviceDialog(deviceId, deviceName, scCallback)
        }
    }

    private fun openLiveP2p(
        deviceId: String,
        modelId: String,
        verControl: Int,
        backProtocolMap: Map<String, Any>?,
        scCallback: (Boolean) -> Unit
    ) {
        val data: MutableMap<String, Any?> =
            mutableMapOf()
        data["deviceId"] = deviceId
        data["modelId"] = modelId
        data["verControl"] = verControl
        data["backProtocol"] = backProtocolMap
        // Success needs a non-null response, code 1000 and responsed parsing as true. openLive
        // applies the same test and also sends playMode 0.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxplayer/open_live_p2p",
            data
        ) { response: YRMiddleServiceResponse<*>? ->
            scCallback.invoke(
                response != null && response.code == 1000 && DataFormatUtil.parseBoolean(
                    response.responsed
                )
            )
        }
    }

    private fun openPlaybackP2p(
        deviceId: String,
        modelId: String,
        timeStamp: Long,
        playMode: Int,
        openSource: String?,
        storageRecordType: Int,
        scCallback: (Boolean) -> Unit
    ) {
        val data: MutableMap<String, Any?> =
            mutableMapOf()
        data["deviceId"] = deviceId
        data["modelId"] = modelId
        //回放需要的数据
        data["timestamp"] = timeStamp
        data["playMode"] = playMode
        // A null openSource leaves the key out of the request. Empty strings are still sent.
        if (openSource != null) {
            data["openSource"] = openSource
        }
        data["storageRecordType"] = storageRecordType
        // Only the response code decides success here, unlike the two live requests, which also
        // need a true responsed.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxplayer/open_playback_p2p",
            data
        ) { response: YRMiddleServiceResponse<*> -> scCallback.invoke(response.code == 1000) }
    }

    private fun openLive(
        deviceId: String,
        modelId: String,
        verControl: Int,
        backProtocolMap: Map<String, Any>?,
        scCallback: (Boolean) -> Unit
    ) {
        val data: MutableMap<String, Any?> =
            mutableMapOf()
        data["deviceId"] = deviceId
        data["modelId"] = modelId
        data["verControl"] = verControl
        data["playMode"] = 0
        data["backProtocol"] = backProtocolMap
        // This is the direct counterpart of openLiveP2p. It differs only in the URI and the fixed
        // playMode 0.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxplayer/open_live",
            data
        ) { response: YRMiddleServiceResponse<*>? ->
            scCallback.invoke(
                response != null && response.code == 1000 && DataFormatUtil.parseBoolean(
                    response.responsed
                )
            )
        }
    }

    private fun openPlayback(
        deviceId: String,
        modelId: String,
        verControl: Int,
        timeStamp: Long,
        playMode: Int,
        openSource: String?,
        storageRecordType: Int,
        scCallback: (Boolean) -> Unit
    ) {
        val data: MutableMap<String, Any?> =
            mutableMapOf()
        data["deviceId"] = deviceId
        data["modelId"] = modelId
        data["verControl"] = verControl
        //回放需要的数据
        data["timestamp"] = timeStamp
        data["playMode"] = playMode
        if (openSource != null) {
            data["openSource"] = openSource
        }
        data["storageRecordType"] = storageRecordType
        // Same payload as openPlaybackP2p plus verControl. Success again depends only on code
        // 1000.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxplayer/open_playback",
            data
        ) { response: YRMiddleServiceResponse<*> -> scCallback.invoke(response.code == 1000) }
    }

    private fun showDeleteConfirmDialog(
        deviceId: String,
        deviceName: String?,
        scCallback: (Boolean) -> Unit
    ) {
        // Any earlier confirmation is dismissed first, so only one reference is kept.
        dismissDeleteConfirmDialog()
        deleteConfirmDialog = YRXIPCDialogHelper.showConfirmDialog(
            getCurrentActivityOrTop(),
            getApplication().getString(R.string.yr_yrxipc_remove_camera_confirm),
            String.format(
                getApplication().getString(R.string.yr_yrxipc_remove_info_confirm),
                deviceName
            ),
            getApplication().getString(R.string.yr_yrxipc_cancel),
            getApplication().getString(R.string.yr_yrxipc_remove),
            object : OnClickConfirmButtonListener {
                // The left button carries the cancel label and reports true without deleting
                // anything.
                override fun onClickLeft() {
                    scCallback.invoke(true)
                }

                // The right button carries the remove label and starts the deletion request.
                override fun onClickRight() {
                    deleteDevice(deviceId, scCallback)
                }
            })
    }

    private fun deleteDevice(deviceId: String, scCallback: (Boolean) -> Unit) {
        showLoadingDialog()
        val removeDeviceMap: MutableMap<String, Any?> =
            mutableMapOf()
        removeDeviceMap["deviceId"] = deviceId
        YRMiddleServiceManager.requestAsync(
            "yrcx://yripc/delete",
            removeDeviceMap
        ) { response: YRMiddleServiceResponse<*> ->
            XLogHelper.debug(
                YRXIPCManager::class.java.name,
                "-->> removeDevice $response"
            )
            // On code 1000 the removal event is posted before scCallback runs. In both outcomes
            // the spinner is dismissed last, after the callback.
            val successed = response.code == 1000
            if (successed) {
                postRemoveDeviceEvent()
            }
            scCallback.invoke(successed)
            dismissLoadingDialog()
        }
    }

    private fun postRemoveDeviceEvent() {
        // No callback is passed, so the event's own outcome is not reported to anyone.
        postEvent("YRXIPC", "ipc_device_remove", mapOf())
    }

    /**
     * Each access builds a new anonymous TypeToken subclass. Its declared supertype keeps the full
     * generic type available at runtime for the converter. The four getters below follow the same
     * pattern.
     */
    private val hubClickResponseMapType: TypeToken<MutableMap<String, Any?>>
        get() = object : TypeToken<MutableMap<String, Any?>>() {}

    private val lightSwitchResponseMapType: TypeToken<MutableMap<String, Any?>>
        get() = object : TypeToken<MutableMap<String, Any?>>() {}

    private val switchResponseMapType: TypeToken<MutableMap<String, Any?>>
        get() = object : TypeToken<MutableMap<String, Any?>>() {}

    private val deviceListType: TypeToken<List<Map<String, Any>>>
        get() = object : TypeToken<List<Map<String, Any>>>() {}

    private val hubListType: TypeToken<List<Map<String, Any>>>
        get() = object : TypeToken<List<Map<String, Any>>>() {}

    private fun showOfflineDeviceDialog(
        deviceId: String,
        deviceName: String?,
        scCallback: (Boolean) -> Unit
    ) {
        // Any earlier offline prompt is dismissed first, so only one reference is kept.
        dismissOfflineDialog()
        offlineDeviceDialog = YRXIPCDialogHelper.showConfirmDialog(
            getCurrentActivityOrTop(),
            getApplication().getString(R.string.yr_yrxipc_offline_device_prompt),
            String.format(
                getApplication().getString(R.string.yr_yrxipc_offline_device_pop_up_description)
            ),
            getApplication().getString(R.string.yr_yrxipc_remove),
            getApplication().getString(R.string.yr_yrxipc_refresh),
            object : OnClickConfirmButtonListener {
                // The left button carries the remove label and opens the delete confirmation,
                // which passes scCallback along.
                override fun onClickLeft() {
                    showDeleteConfirmDialog(deviceId, deviceName, scCallback)
                }

                // The right button carries the refresh label. scCallback then reports whether the
                // refresh event call returned 1000.
                override fun onClickRight() {
                    refreshDeviceList(scCallback)
                }
            })
    }

    private fun showLoadingDialog() {
        // Dismisses any current spinner before showing a new one, so the single field never loses
        // a dialog that is still open.
        dismissLoadingDialog()
        loadingDialog = DialogUtils.showLoadingDialog(getCurrentActivityOrTop(), false)
    }

    fun notifyDeviceChanged(data: Any?) {
        // Wraps data under ipc inside a refresh event, so data D is sent as {event: refresh, data:
        // {ipc: D}}. The response is ignored.
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["event"] = "refresh"
        param["data"] = mapOf("ipc" to data)
        XLogHelper.e(
            YRXIPCManager::class.java.name,
            "-->> transformDevice params" + param
        )
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmainapp/notifyDeviceOnChanged",
            param
        ) {}
    }

    /**
     * callback is never invoked. Results arrive only through scCallback, once, as {ipc: [...]},
     * from a GlobalScope coroutine, so it runs on Dispatchers.Default rather than the caller's
     * thread.
     */
    fun getDeviceList(
        parameters: Map<String, Any>?,
        @Suppress("UNUSED_PARAMETER") callback: (Boolean, String) -> Unit,
        scCallback: (Map<String, Any>) -> Unit
    ) {
        GlobalScope.launch {
            // Null or empty parameters become an empty map, so both list requests always receive a
            // non-null map.
            val resultFlow = getDeviceListResultFlow(
                if (parameters == null || parameters.isEmpty()) mutableMapOf() else parameters
            )
            // The flow emits exactly once, so scCallback runs once per call, even when both
            // requests failed and the list is empty.
            resultFlow.collect { result: List<Map<String, Any>> ->
                val response: MutableMap<String, Any> =
                    mutableMapOf()
                response["ipc"] = result
                scCallback.invoke(response)
            }
        }
    }

}
