/*
 * Holds the player's stateless helpers. The first group builds parameter maps and sends them
 * through YRMiddleServiceManager.requestAsync to a URI: tracking events, panel opens and page
 * opens. Panel callbacks report true only when the response code is CODE_OK. A second group turns
 * platform device maps into PlatformDeviceModel values, and turns those into DeviceConfigure
 * values using the matching model configuration. A third group converts cloud and SD recording
 * lists into PeriodTime timeline segments, and then into RecFragment event-bar entries sorted
 * newest first, the order binarySearchRecFragment relies on. The remaining helpers map event codes
 * to titles and icons and convert speeds, durations, versions, dates and PTZ directions.
 */
package com.braderix.xplayer.ui.helper

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.Base64
import androidx.core.content.ContextCompat
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import com.dorbevo.sdk.device.bean.PTZControlType
import com.dorbevo.sdk.device.bean.PlaySpeed
import com.dorbevo.sdk.device.bean.RecordFragment
import com.braderix.xplayer.R
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.bean.DeviceConfigure
import com.braderix.xplayer.bean.EventAllMsgModel
import com.braderix.xplayer.bean.EventMsgModel
import com.braderix.xplayer.bean.PlatformDeviceModel
import com.braderix.xplayer.bean.SDVideoInfoModel
import com.braderix.xplayer.bean.getDeviceModel
import com.braderix.xplayer.bean.getDeviceVersion
import com.braderix.xplayer.constant.defaultConfig
import com.braderix.xplayer.constant.modelConfigs
import com.braderix.xplayer.download.bean.DownloadParam
import com.braderix.xplayer.ui.repository.YRDeviceManager
import com.braderix.xplayer.widget.RockerView
import com.braderix.xplayer.widget.datebar.NormalDateModel
import com.braderix.xplayer.widget.eventbar.YREventBarConstant
import com.braderix.xplayer.widget.eventbar.YREventBarView
import com.braderix.xplayer.widget.eventbar.bean.RecFragment
import com.braderix.xplayer.widget.itemdelegate.YRPlayerTimeSelectingModel
import com.braderix.xplayer.widget.timebar.bean.EventAIType
import com.braderix.xplayer.widget.timebar.bean.PeriodTime
import com.braderix.xplayer.widget.timebar.bean.RecordType
import com.braderix.xplayer.widget.timebar.bean.convertEventAITypeIcons
import com.braderix.xplayer.widget.timebar.bean.convertEventAITypeTitles
import com.braderix.xplayer.widget.timebar.bean.convertEventAllType
import com.braderix.xplayer.widget.timebar.bean.convertRecordTypeIcons
import com.braderix.xplayer.widget.timebar.bean.convertRecordTypeTitles
import java.util.Calendar
import kotlin.math.abs

object PlayerHelper {

    /**
     * Tag passed to XLogHelper by the conversion methods below; it is the simple name of this
     * object's class.
     */
    val logTag: String = this::class.java.simpleName

    /**
     * Each panel key is placed under "panel_key" by the open*Panel methods, and openPanel then
     * adds the "open_panel" action around it.
     */
    const val helpCenterPanelKey: String = "app_help_center"
    const val subscriberPanelKey: String = "app_subscriber"
    const val cameraSettingPanelKey: String = "device_camera_setting"
    const val mePanelKey: String = "app_me"

    /**
     * Sends tracking event type 3 with the device's model and version and a fixed "p2p" protocol.
     * An empty deviceId returns without sending anything.
     */
    fun trackDeviceInfo(deviceId: String) {
        if (deviceId.isEmpty()) return

        // The device is looked up once per field, and an unknown deviceId gives empty strings
        // through orEmpty rather than skipping the event.
        val model = YRDeviceManager.getDevice(deviceId)?.getDeviceModel().orEmpty()
        val version = YRDeviceManager.getDevice(deviceId)?.getDeviceVersion().orEmpty()
        val params = mapOf(
            "model" to model,
            "version" to version,
            "protocol" to "p2p"
        )
        sendPlayEventTrack(deviceId, 3, params)
    }

    /**
     * Sends tracking event type 6, with connectType carried as an Int under "connectType".
     */
    fun sendConnectType(deviceId: String, connectType: Int) {
        val params = mapOf("connectType" to connectType)
        sendPlayEventTrack(deviceId, 6, params)
    }

    /**
     * Sends a bare tracking event of type 5 that carries only deviceId and type.
     */
    fun trackDevicePlayback5(deviceId: String) {
        sendPlayEventTrack(deviceId, 5)
    }

    /**
     * Sends a bare tracking event of type 7 that carries only deviceId and type.
     */
    fun trackDevicePlayback7(deviceId: String) {
        sendPlayEventTrack(deviceId, 7)
    }

    /**
     * Sends a bare tracking event of type 8 that carries only deviceId and type.
     */
    fun trackDevicePlayback8(deviceId: String) {
        sendPlayEventTrack(deviceId, 8)
    }

    /**
     * Sends a bare tracking event of type 9 that carries only deviceId and type.
     */
    fun trackDevicePlayback9(deviceId: String) {
        sendPlayEventTrack(deviceId, 9)
    }

    /**
     * Sends a bare tracking event of type 10 that carries only deviceId and type.
     */
    fun trackDevicePlayback10(deviceId: String) {
        sendPlayEventTrack(deviceId, 10)
    }

    /**
     * Sends tracking event type 11 with "state" set to 1 when active and 0 otherwise.
     */
    fun sendRecordState(deviceId: String, active: Boolean) {
        val params = mapOf("state" to (if (active) 1 else 0))
        sendPlayEventTrack(deviceId, 11, params)
    }

    /**
     * Opens the subscriber panel with type 2 plus the model and device name. openSubscriberPanel
     * adds the "uuid", and an empty deviceId makes it return without ever calling the callback.
     */
    fun openSubscriberWithName(
        deviceId: String,
        model: String,
        name: String, callback: ((Boolean) -> Unit)?
    ) {
        val params = mapOf<String, Any>(
            "model" to model,
            "deviceName" to name,
            "type" to 2
        )
        openSubscriberPanel(deviceId, params, callback)
    }

    /**
     * Merges extraParams with "uuid" into the "params" entry and opens the subscriber panel. A
     * null or empty deviceId returns silently and the callback is never invoked, so callers must
     * not wait on it in that case.
     */
    fun openSubscriberPanel(
        deviceId: String?,
        extraParams: Map<String, Any>?,
        callback: ((Boolean) -> Unit)?
    ) {
        if (deviceId.isNullOrEmpty()) return

        val realParams = mutableMapOf<String, Any>()
        if (!extraParams.isNullOrEmpty()) {
            realParams.putAll(extraParams)
        }
        // "uuid" is put after the extras, so it replaces any "uuid" a caller passed in
        // extraParams.
        realParams.putAll(
            mapOf(
                "uuid" to deviceId
            )
        )

        // The outer map holds only the panel key and the nested params; openPanel adds the
        // "action" entry.
        val parameters = mutableMapOf<String, Any>()
        parameters["panel_key"] = subscriberPanelKey
        parameters["params"] = realParams

        // A null response or any code other than CODE_OK reports false. With a null callback the
        // result is dropped.
        openPanel(parameters) { response ->
            callback?.invoke(response != null && response.code == YRMiddleServiceResponse.CODE_OK)
        }
    }

    /**
     * Opens the help-center panel with "type" defaulting to 1. The callback is optional, and the
     * request is sent even when it is null.
     */
    fun openHelpCenterPanel(type: Int = 1, callback: ((Boolean) -> Unit)? = null) {
        val params = mutableMapOf<String, Any>()
        params["type"] = type

        val parameters = mutableMapOf<String, Any>()
        parameters["panel_key"] = helpCenterPanelKey
        parameters["params"] = params

        openPanel(parameters) { response ->
            callback?.invoke(response != null && response.code == YRMiddleServiceResponse.CODE_OK)
        }
    }

    /**
     * Same as openHelpCenterPanel but with type 2.
     */
    fun openHelpCenterDefault(callback: (Boolean) -> Unit) {
        openHelpCenterPanel(type = 2, callback = callback)
    }

    /**
     * Opens the "app_me" panel with type 10 through openMePanel.
     */
    fun openMeTypeTen(callback: (Boolean) -> Unit) {
        openMePanel(10, callback)
    }

    /**
     * Opens the "app_me" panel with type 5 through openMePanel.
     */
    fun openMeAlarmPanel(callback: (Boolean) -> Unit) {
        openMePanel(5, callback)
    }

    /**
     * Same request shape as openHelpCenterPanel but with the "app_me" panel key. Here the callback
     * is required and always invoked once a response arrives.
     */
    fun openMePanel(type: Int, callback: (Boolean) -> Unit) {
        val params = mutableMapOf<String, Any>()
        params["type"] = type

        val parameters = mutableMapOf<String, Any>()
        parameters["panel_key"] = mePanelKey
        parameters["params"] = params

        openPanel(parameters) { response ->
            callback.invoke(response != null && response.code == YRMiddleServiceResponse.CODE_OK)
        }
    }

    /**
     * Asks the user module to convert a token. The action name "convertP2PToken" and the token are
     * sent under "data", and the callback receives whatever DataFormatUtil.parseString makes of
     * the response's "responsed" field.
     */
    fun convertP2PToken(token: String, callback: (String?) -> Unit) {
        val dataMap = mapOf("token" to token)
        val params = mutableMapOf<String, Any>()
        params["action"] = "convertP2PToken"
        params["data"] = dataMap

        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxuser/module_operation",
            params
        ) { response ->
            val resultToken = DataFormatUtil.parseString(response?.responsed)
            // A null response passes null into parseString; the callback is still invoked either
            // way.
            callback.invoke(resultToken)
        }
    }

    /**
     * Every panel request funnels through here. The caller's map is copied and "action" is then
     * forced to "open_panel", so a caller-supplied "action" is overwritten. Null or empty
     * parameters still send a request that holds only the action.
     */
    fun openPanel(parameters: Map<String, Any>?, listener: YRMiddleServiceListener) {
        val params = mutableMapOf<String, Any>()
        if (!parameters.isNullOrEmpty()) {
            params.putAll(parameters)
        }
        params["action"] = "open_panel"
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmainapp/main_operation",
            params,
            listener
        )
    }

    /**
     * Opens the "home_page" page, forwarding data as given; data may be null.
     */
    fun openHomePage(data: Map<String, Any?>? = null, callback: (Boolean) -> Unit) {
        requestOpenPage("home_page", data, callback)
    }

    /**
     * Sends pageKey and data to the home module. The callback receives true whenever any response
     * arrives, whatever its code or content, so it never reports false.
     */
    fun requestOpenPage(
        pageKey: String,
        data: Map<String, Any?>?,
        callback: (Boolean) -> Unit
    ) {
        val params = mapOf("pageKey" to pageKey, "data" to data)

        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxhome/open_page",
            params
        ) { _ ->
            callback(true)
        }
    }

    /**
     * Opens the camera-setting panel with type 2. It differs from openDeviceSettingPanel only in
     * that type value.
     */
    fun openDeviceBindPanel(
        deviceId: String,
        model: String,
        identifier: String,
        callback: (Boolean) -> Unit
    ) {
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        params["deviceModel"] = model
        params["identifier"] = identifier
        params["type"] = 2

        val parameters = mutableMapOf<String, Any>()
        parameters["panel_key"] = cameraSettingPanelKey
        parameters["params"] = params

        openPanel(parameters) { response ->
            callback.invoke(response != null && response.code == YRMiddleServiceResponse.CODE_OK)
        }
    }

    /**
     * Opens the camera-setting panel with type 1 and the same device keys as openDeviceBindPanel.
     */
    fun openDeviceSettingPanel(
        deviceId: String,
        model: String,
        identifier: String,
        callback: (Boolean) -> Unit
    ) {
        val params = mutableMapOf<String, Any>()
        params["deviceId"] = deviceId
        params["deviceModel"] = model
        params["identifier"] = identifier
        params["type"] = 1

        val parameters = mutableMapOf<String, Any>()
        parameters["panel_key"] = cameraSettingPanelKey
        parameters["params"] = params

        openPanel(parameters) { response ->
            callback.invoke(response != null && response.code == YRMiddleServiceResponse.CODE_OK)
        }
    }

    /**
     * Builds a DeviceConfigure from the "extra" and "eventSchema" maps that toPlatformDeviceModels
     * writes, then fills model-specific fields from findDeviceConfigByModel. Fields with no
     * matching config keep DeviceConfigure's own defaults.
     */
    fun toDeviceConfigure(device: PlatformDeviceModel): DeviceConfigure {
        val model = DataFormatUtil.parseParamAsString(device.extra, "model")
        val isOwner = DataFormatUtil.parseParamAsBoolean(device.extra, "isOwner")

        // When "zone" is absent, the app-wide XpConfigureManager.timezone is used instead of the
        // device's own value.
        val zone = if (device.extra?.containsKey("zone") == true) {
            DataFormatUtil.parseParamAsFloat(device.extra, "zone")
        } else {
            DataFormatUtil.parseFloat(XpConfigureManager.timezone)
        }

        // Values below 1 fall back to 180: a stored 0 gives 180, while 60 stays 60.
        val limitPlayTime = DataFormatUtil.parseParamAsInt(
            device.extra,
            "limitPlayTime"
        ).takeIf { it >= 1 } ?: 180

        // -1 marks "no traffic type given", distinct from the 0 and 1 that toPlatformDeviceModels
        // can store.
        val trafficType = if (device.extra?.containsKey("trafficType") == true) {
            DataFormatUtil.parseParamAsInt(device.extra, "trafficType")
        } else {
            -1
        }

        val trafficEnable =
            DataFormatUtil.parseParamAsBoolean(device.extra, "trafficEnable")

        // Reads eventSchema["switch"]["value"], the nested map that toPlatformDeviceModels builds
        // from "open_status".
        val switch = DataFormatUtil.parseParamAsMap(device.eventSchema, "switch")
        val open = DataFormatUtil.parseParamAsBoolean(switch, "value")

        val deviceConfigure = DeviceConfigure(device.deviceId)

        deviceConfigure.online = device.online
        deviceConfigure.name = device.name
        deviceConfigure.model = model
        deviceConfigure.isOwner = isOwner
        deviceConfigure.zone = zone
        deviceConfigure.limitPlayTime = limitPlayTime
        deviceConfigure.trafficType = trafficType
        deviceConfigure.trafficEnable = trafficEnable
        deviceConfigure.open = open

        // The default points from defaultConfig are added first, and the model-specific points are
        // appended after them below.
        if (!isOwner) {
            val pointList = DataFormatUtil.parseParamAsList<String>(defaultConfig, "points")
            deviceConfigure.points.addAll(pointList)
        } else {
            deviceConfigure.points.addAll(DataFormatUtil.parseParamAsList(defaultConfig, "points"))
        }

        // A null result (empty model or no matching entry) leaves modelType, productType,
        // aspectRatio, qualities, directions and communicationMode untouched.
        val configMap = findDeviceConfigByModel(model)
        if (configMap != null) {
            deviceConfigure.points.addAll(
                DataFormatUtil.parseParamAsList(configMap, "points")
            )
            deviceConfigure.modelType =
                DataFormatUtil.parseParamAsInt(configMap, "modelType")
            deviceConfigure.productType =
                DataFormatUtil.parseParamAsInt(configMap, "productType")
            deviceConfigure.aspectRatio =
                DataFormatUtil.parseParamAsFloat(configMap, "aspectRatio")
            deviceConfigure.qualities.addAll(
                DataFormatUtil.parseParamAsList(configMap, "qualities")
            )
            deviceConfigure.directions.addAll(
                DataFormatUtil.parseParamAsList(configMap, "directions")
            )
            deviceConfigure.communicationMode =
                DataFormatUtil.parseParamAsInt(configMap, "communicationMode")
        }
        return deviceConfigure
    }

    /**
     * Looks up the model configuration: exact match first, then "<model>_" prefix, then plain prefix.
     */
    fun findDeviceConfigByModel(model: String): Map<String, Any?>? {
        // Matching ignores case. Within each pass the first config in modelConfigs order wins, and
        // each entry of a config's "models" list is cast to String.
        if (model.isEmpty() || modelConfigs.isEmpty()) return null
        return modelConfigs.find { config ->
            val modelArray = DataFormatUtil.parseParamAsList<Any?>(config, "models")
            modelArray.any { model.equals(it as String, true) }
        } ?: modelConfigs.find { config ->
            val modelArray = DataFormatUtil.parseParamAsList<Any?>(config, "models")
            // Second pass: model "ABC_V2" matches a config listing "abc", because it starts with
            // "abc_" ignoring case.
            modelArray.any { model.startsWith((it as String) + "_", true) }
        } ?: modelConfigs.find { config ->
            val modelArray = DataFormatUtil.parseParamAsList<Any?>(config, "models")
            // Third pass, the loosest: "ABC2" matches "ABC" here, but only when neither earlier
            // pass found anything.
            modelArray.any { model.startsWith(it as String, true) }
        }
    }

    /**
     * Returns the matching config's "productType", or 1 when no config matches the model.
     */
    fun getProductType(model: String): Int {
        val configMap = findDeviceConfigByModel(model)
        return if (configMap != null) {
            DataFormatUtil.parseParamAsInt(configMap, "productType")
        } else {
            1
        }
    }

    /**
     * Converts raw platform maps into PlatformDeviceModel values whose extra keys are the ones
     * toDeviceConfigure reads. Returns null, not an empty list, for empty input.
     */
    fun toPlatformDeviceModels(deviceList: List<Map<String, Any?>>): List<PlatformDeviceModel>? {
        if (deviceList.isEmpty()) return null

        return deviceList.map { deviceMap ->
            val uuid = DataFormatUtil.parseParamAsString(deviceMap, "uuid")
            val type = DataFormatUtil.parseParamAsString(deviceMap, "type")
            val name = DataFormatUtil.parseParamAsString(deviceMap, "name")
            val version = DataFormatUtil.parseParamAsString(deviceMap, "version")
            // "online", "bind_type" and "open_status" are integers, and only 1 counts as true.
            val online = DataFormatUtil.parseParamAsInt(deviceMap, "online") == 1
            val bindType = DataFormatUtil.parseParamAsInt(deviceMap, "bind_type") == 1
            val openStatus = DataFormatUtil.parseParamAsInt(deviceMap, "open_status") == 1
            val zone = DataFormatUtil.parseParamAsDouble(deviceMap, "zone").toFloat()
            val onlineType = DataFormatUtil.parseParamAsInt(deviceMap, "online_type")

            // An "online_type" of 1 selects "webrtc"; every other value, including a missing key,
            // selects "p2p".
            val protocol = if (onlineType == 1) {
                "webrtc"
            } else {
                "p2p"
            }

            val liveTime = DataFormatUtil.parseParamAsInt(deviceMap, "live_time")

            // "sim_type" is read from the nested "sim_data" map.
            val simType = DataFormatUtil.parseParamAsInt(
                DataFormatUtil.parseParamAsMap(deviceMap, "sim_data"),
                "sim_type"
            )
            // "data_package" entries are treated as maps; the cast is unchecked, so the elements
            // are only checked when used.
            val dataPackage = DataFormatUtil.parseParamAsList<Any?>(deviceMap, "data_package")
            @Suppress("UNCHECKED_CAST")
            val dataPackageMaps = dataPackage as List<Map<String, Any?>>
            // First package with a valid window (end_time after start_time) and a data_type of 1.
            val findType = dataPackageMaps.find { pkg ->
                DataFormatUtil.parseParamAsInt(pkg, "end_time") > DataFormatUtil.parseParamAsInt(
                    pkg,
                    "start_time"
                ) &&
                        DataFormatUtil.parseParamAsInt(pkg, "data_type") == 1
            }
            // Gives 1 when such a package exists. Otherwise it gives 0 when any valid-window
            // package has a data_type key, then 0 when sim_type is 1, and -1 in all other cases.
            // Example: a single package {start_time 0, end_time 10, data_type 2} gives 0.
            val portion =
                findType?.let { DataFormatUtil.parseParamAsInt(it, "data_type") }
                    ?: dataPackageMaps
                        .find { pkg ->
                            DataFormatUtil.parseParamAsInt(
                                pkg,
                                "end_time"
                            ) > DataFormatUtil.parseParamAsInt(pkg, "start_time") &&
                                    pkg["data_type"] != null
                        }
                        ?.let { 0 }
                        ?: if (simType == 1) {
                            0
                        } else {
                            -1
                        }
            // Counts any listed package, valid window or not, so an expired package still enables
            // traffic.
            val trafficEnable = dataPackage.isNotEmpty() || simType == 1
            val deviceMaps = mutableMapOf<String, Any?>()
            // "model", "isOwner", "zone", "limitPlayTime", "trafficType" and "trafficEnable" are
            // read back by toDeviceConfigure under these exact keys.
            deviceMaps["model"] = type
            deviceMaps["isOwner"] = bindType
            deviceMaps["zone"] = zone
            deviceMaps["protocol"] = protocol
            deviceMaps["version"] = version
            deviceMaps["limitPlayTime"] = liveTime
            deviceMaps["trafficType"] = portion
            deviceMaps["trafficEnable"] = trafficEnable

            val eventMaps = mutableMapOf<String, Any?>()
            // Matches the "switch" → "value" path that toDeviceConfigure reads for its open flag.
            eventMaps["switch"] = mapOf("value" to openStatus)
            PlatformDeviceModel(
                uuid,
                name,
                online,
                deviceMaps,
                eventMaps
            )
        }
    }

    /**
     * Every tracking event goes out through this method; the response is ignored. deviceId and
     * type are put first, so extraParams carrying the same keys replace them.
     */
    fun sendPlayEventTrack(
        deviceId: String,
        type: Int,
        extraParams: Map<String, Any?>? = null
    ) {
        val realParams = mutableMapOf<String, Any?>()
        realParams["deviceId"] = deviceId
        realParams["type"] = type
        // Null or empty extras add nothing, so the event carries only deviceId and type.
        if (!extraParams.isNullOrEmpty()) {
            realParams.putAll(extraParams)
        }

        YRMiddleServiceManager.requestAsync(
            "yrcx://yrwebrtc/play_event_track",
            realParams
        ) { _ ->
        }
    }

    /**
     * True for product types 2 and 21, the latter tested through isType21Product.
     */
    fun isType2OrType21Product(productType: Int): Boolean {
        return productType == 2 ||
                isType21Product(productType)
    }

    fun isType21Product(productType: Int): Boolean {
        return productType == 21
    }

    fun isType22Product(productType: Int): Boolean {
        return productType == 22
    }

    /**
     * Maps the PlaySpeed index to a multiplier in quarter steps: intValue 0 gives 0.25, 3 gives
     * 1.0 and 7 gives 2.0.
     */
    fun getSpeedMultiplier(playSpeed: PlaySpeed): Float {
        return (playSpeed.intValue + 1) * 0.25f
    }

    /**
     * Inverse of getSpeedMultiplier. The division truncates and the result is clamped between 0
     * and SPEED_4's intValue: 1.0 gives index 3, 0.6 gives 2 - 1 = 1, and 0.1 gives -1, clamped to
     * 0.
     */
    fun toPlaySpeed(speed: Float): PlaySpeed {
        val offset = (speed / 0.25f).toInt() - 1
        val value = if (offset < 0) 0 else offset
        val playSpeed = PlaySpeed.SPEED_4
        val realValue = if (value > playSpeed.intValue) playSpeed.intValue else value
        return PlaySpeed.getPlaySpeed(realValue)
    }

    /**
     * Quality 0 gives the FHD string and any other value gives HD. Without an application context
     * the result is "" rather than null.
     */
    fun getQualityName(quality: Int): String {
        val context = YRActivityManager.application
        val qualityName = if (context != null) {
            if (quality == 0) {
                context.getString(R.string.yr_xplayer_quality_fhd)
            } else {
                context.getString(R.string.yr_xplayer_quality_hd)
            }
        } else {
            null
        }
        return qualityName ?: ""
    }

    /**
     * Converts timeline segments to SDK record fragments. dayStartTime must be in seconds, because
     * start is the segment start in seconds minus it.
     */
    fun toRecordFragments(
        videoInfoModelList: List<PeriodTime>,
        dayStartTime: Long
    ): List<RecordFragment> {
        return if (videoInfoModelList.isEmpty()) {
            emptyList()
        } else {
            val result = mutableListOf<RecordFragment>()
            videoInfoModelList.forEach {
                val recordFragment = RecordFragment()
                // Example: dayStartTime 1000 and a start of 1060000 ms gives a start of 60.
                recordFragment.start =
                    ((it.startTime.timeInMillis / 1000) - dayStartTime).toInt()
                // Length in whole seconds, truncated: a stop 60500 ms after the start gives a len
                // of 60.
                recordFragment.len =
                    ((it.stopTime.timeInMillis - it.startTime.timeInMillis) / 1000).toInt()
                result.add(recordFragment)
            }
            result
        }
    }

    /**
     * Cloud plus event gives the cloud-event type and cloud alone gives cloud all-time. Anything
     * not cloud gives SD all-time, whatever isEventVideo says.
     */
    fun getVideoType(isCloudVideo: Boolean, isEventVideo: Boolean): Int {
        return if (isCloudVideo && isEventVideo) {
            YREventBarConstant.VIDEO_TYPE_CLOUD_EVENT
        } else if (isCloudVideo) {
            YREventBarConstant.VIDEO_TYPE_CLOUD_ALL_TIME
        } else {
            YREventBarConstant.VIDEO_TYPE_SD_ALL_TIME
        }
    }

    /**
     * Converts cloud records, whose "s" is a start in seconds relative to dayStartTime
     * (milliseconds here) and whose "l" is a length in seconds, into PeriodTime segments. Entries
     * that fail the checks below are dropped.
     */
    fun convertCloudVideoInfoList(
        videoInfoModelList: List<Map<String, Any?>>,
        dayStartTime: Long
    ): MutableList<PeriodTime> {
        val resultList = mutableListOf<PeriodTime>()
        videoInfoModelList.forEach {
            // Only Double values are read: a missing key or any other number type counts as 0, and
            // a 0 length drops the entry.
            val length = ((it["l"] as? Double)?.toLong() ?: 0) * 1000
            val recordStart = ((it["s"] as? Double)?.toLong() ?: 0)
            XLogHelper.log(
                logTag,
                "-->> convertCloudVideoInfoList length:$length relativeStart:$recordStart it:$it"
            )
            val startTime = (recordStart * 1000) + dayStartTime
            // Keeps an entry only if "s" is present, the length is positive and the end falls
            // after dayStartTime. s = -30 with l = 60 ends at 30000 and is kept; s = -90 with l =
            // 60 is dropped.
            if (it.containsKey("s") && (recordStart * 1000) + length > 0 && length > 0) {
                val startCalendar = DateTimeUtil.getUtcCalendar()
                startCalendar.timeInMillis = startTime
                val endCalendar = DateTimeUtil.getUtcCalendar()

                // A segment that starts before the day keeps its full length across midnight.
                // Later starts are clamped so they end by 23:59:59 of their UTC day.
                if (recordStart < 0) {
                    endCalendar.timeInMillis = startTime + length
                } else {
                    endCalendar.timeInMillis =
                        startTime + clampLengthToDayEnd(startTime, length)
                }
                XLogHelper.e(
                    logTag,
                    "-->> convertCloudVideoInfoList start ${
                        DateTimeUtil.getUtcTimeString(
                            startCalendar.timeInMillis,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    } end ${
                        DateTimeUtil.getUtcTimeString(
                            endCalendar.timeInMillis,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    }"
                )
                // PLAN_RECORD is always the first record type, so recordTypes never comes out
                // empty.
                val recordTypeList = mutableListOf<RecordType>()
                recordTypeList.add(RecordType.PLAN_RECORD)
                // Each event key below yields its value when present and -1 when absent; a non-map
                // "e" leaves every event at -1. A present value of exactly -1 is treated as
                // absent.
                val eventMap = it["e"] as? Map<String, Any?>
                val motionEvent = if (eventMap?.containsKey("m") == true) {
                    DataFormatUtil.parseParamAsDouble(eventMap, "m").toInt()
                } else {
                    -1
                }
                val alarmEvent = if (eventMap?.containsKey("s") == true) {
                    DataFormatUtil.parseParamAsDouble(eventMap, "s").toInt()
                } else {
                    -1
                }
                val irEvent = if (eventMap?.containsKey("p") == true) {
                    DataFormatUtil.parseParamAsDouble(eventMap, "p").toInt()
                } else {
                    -1
                }
                val crState = if (eventMap?.containsKey("c") == true) {
                    DataFormatUtil.parseParamAsDouble(eventMap, "c").toInt()
                } else {
                    -1
                }
                val irState = if (eventMap?.containsKey("r") == true) {
                    DataFormatUtil.parseParamAsDouble(eventMap, "r").toInt()
                } else {
                    -1
                }
                val humanState = if (eventMap?.containsKey("human") == true) {
                    DataFormatUtil.parseParamAsDouble(eventMap, "human").toInt()
                } else {
                    -1
                }
                val faceState = if (eventMap?.containsKey("face") == true) {
                    DataFormatUtil.parseParamAsDouble(eventMap, "face").toInt()
                } else {
                    -1
                }
                val vehicleState = if (eventMap?.containsKey("vehicle") == true) {
                    DataFormatUtil.parseParamAsDouble(eventMap, "vehicle").toInt()
                } else {
                    -1
                }
                val animalState = if (eventMap?.containsKey("animal") == true) {
                    DataFormatUtil.parseParamAsDouble(eventMap, "animal").toInt()
                } else {
                    -1
                }
                val pkgState = if (eventMap?.containsKey("pkg") == true) {
                    DataFormatUtil.parseParamAsDouble(eventMap, "pkg").toInt()
                } else {
                    -1
                }
                if (motionEvent != -1) {
                    recordTypeList.add(RecordType.MOTION_RECORD)
                }
                if (alarmEvent != -1) {
                    recordTypeList.add(RecordType.SOUND_RECORD)
                }
                // Either a "p" or an "r" key marks the segment as PIR.
                if (irEvent != -1 || irState != -1) {
                    recordTypeList.add(RecordType.PIR_RECORD)
                }
                if (crState != -1) {
                    recordTypeList.add(RecordType.CRY_RECORD)
                }
                val eventAITypeList = mutableListOf<EventAIType>()
                if (humanState != -1) {
                    eventAITypeList.add(EventAIType.HUMAN)
                }
                if (faceState != -1) {
                    eventAITypeList.add(EventAIType.FACE)
                }
                if (vehicleState != -1) {
                    eventAITypeList.add(EventAIType.VEHICLE)
                }
                if (animalState != -1) {
                    eventAITypeList.add(EventAIType.ANIMALl)
                }
                if (pkgState != -1) {
                    eventAITypeList.add(EventAIType.PKG)
                }
                // When any AI type was found, the generic motion type is removed so the AI types
                // stand for the detection. The SD converter below does not do this.
                if (eventAITypeList.isNotEmpty() && recordTypeList.contains(RecordType.MOTION_RECORD)) {
                    recordTypeList.remove(RecordType.MOTION_RECORD)
                }
                // haveBeforeDayRecord is true for negative starts, and relativeStart keeps the raw
                // "s" seconds; convertVideoEventList uses both.
                val periodTime = PeriodTime(
                    startCalendar,
                    endCalendar,
                    ContextCompat.getColor(application, R.color.playback_mark_normal),
                    RecordType.PLAN_RECORD,
                    recordStart < 0,
                    recordStart,
                    recordTypeList
                )
                periodTime.eventAITypes = eventAITypeList
                resultList.add(periodTime)
            }
        }
        return resultList
    }

    /**
     * Converts SD recordings, whose startTime is absolute epoch seconds and whose length is in
     * seconds, into PeriodTime segments. Event keys are classified the same way as in
     * convertCloudVideoInfoList, except that motion is kept alongside AI types. A null list gives
     * an empty result.
     */
    fun convertSdVideoInfoList(
        videoInfoModelList: List<SDVideoInfoModel>?
    ): MutableList<PeriodTime> {
        val resultList = mutableListOf<PeriodTime>()
        videoInfoModelList?.forEach { it ->
            val range = it.length * 1000
            // Entries with a non-positive start or length are skipped.
            if (it.startTime > 0 && it.length > 0) {
                val startCalendar = DateTimeUtil.getUtcCalendar()
                startCalendar.timeInMillis = (it.startTime * 1000)
                val endCalendar = DateTimeUtil.getUtcCalendar()
                // The end is clamped to 23:59:59 of the start's UTC day, so a recording that runs
                // past midnight is cut short.
                endCalendar.timeInMillis =
                    ((it.startTime * 1000) + clampLengthToDayEnd((it.startTime * 1000), range))
                val recordTypeList = mutableListOf<RecordType>()
                recordTypeList.add(RecordType.PLAN_RECORD)
                val eventMap = it.eventMap
                val motionEvent: Int
                val alarmEvent: Int
                val irEvent: Int
                val crState: Int

                val irState: Int
                val humanState: Int
                val faceState: Int
                val vehicleState: Int
                val animalState: Int
                val pkgState: Int
                if (eventMap?.containsKey("m") == true) {
                    motionEvent = DataFormatUtil.parseParamAsDouble(eventMap, "m").toInt()
                } else {
                    motionEvent = -1
                }
                if (eventMap?.containsKey("s") == true) {
                    alarmEvent = DataFormatUtil.parseParamAsDouble(eventMap, "s").toInt()
                } else {
                    alarmEvent = -1
                }
                if (eventMap?.containsKey("p") == true) {
                    irEvent = DataFormatUtil.parseParamAsDouble(eventMap, "p").toInt()
                } else {
                    irEvent = -1
                }
                if (eventMap?.containsKey("c") == true) {
                    crState = DataFormatUtil.parseParamAsDouble(eventMap, "c").toInt()
                } else {
                    crState = -1
                }
                if (eventMap?.containsKey("r") == true) {
                    irState = DataFormatUtil.parseParamAsDouble(eventMap, "r").toInt()
                } else {
                    irState = -1
                }
                if (eventMap?.containsKey("human") == true) {
                    humanState = DataFormatUtil.parseParamAsDouble(eventMap, "human").toInt()
                } else {
                    humanState = -1
                }
                if (eventMap?.containsKey("face") == true) {
                    faceState = DataFormatUtil.parseParamAsDouble(eventMap, "face").toInt()
                } else {
                    faceState = -1
                }
                if (eventMap?.containsKey("vehicle") == true) {
                    vehicleState = DataFormatUtil.parseParamAsDouble(eventMap, "vehicle").toInt()
                } else {
                    vehicleState = -1
                }
                if (eventMap?.containsKey("animal") == true) {
                    animalState = DataFormatUtil.parseParamAsDouble(eventMap, "animal").toInt()
                } else {
                    animalState = -1
                }
                if (eventMap?.containsKey("pkg") == true) {
                    pkgState = DataFormatUtil.parseParamAsDouble(eventMap, "pkg").toInt()
                } else {
                    pkgState = -1
                }
                if (motionEvent != -1) {
                    recordTypeList.add(RecordType.MOTION_RECORD)
                }
                if (alarmEvent != -1) {
                    recordTypeList.add(RecordType.SOUND_RECORD)
                }
                if (irEvent != -1 || irState != -1) {
                    recordTypeList.add(RecordType.PIR_RECORD)
                }
                if (crState != -1) {
                    recordTypeList.add(RecordType.CRY_RECORD)
                }
                val eventAITypeList = mutableListOf<EventAIType>()
                if (humanState != -1) {
                    eventAITypeList.add(EventAIType.HUMAN)
                }
                if (faceState != -1) {
                    eventAITypeList.add(EventAIType.FACE)
                }
                if (vehicleState != -1) {
                    eventAITypeList.add(EventAIType.VEHICLE)
                }
                if (animalState != -1) {
                    eventAITypeList.add(EventAIType.ANIMALl)
                }
                if (pkgState != -1) {
                    eventAITypeList.add(EventAIType.PKG)
                }
                // SD segments never belong to the previous day, and relativeStart here holds the
                // absolute start in seconds.
                val periodTime = PeriodTime(
                    startCalendar,
                    endCalendar,
                    ContextCompat.getColor(application, R.color.playback_mark_normal),
                    RecordType.PLAN_RECORD,
                    false,
                    it.startTime,
                    recordTypeList
                )
                periodTime.eventAITypes = eventAITypeList
                resultList.add(periodTime)
            }
        }
        return resultList
    }

    /**
     * Builds event-bar entries from segments, returned newest first, the order
     * binarySearchRecFragment expects. Each entry gets a display type, event types, a duration
     * adjusted against its later neighbour, icons, a title and a day-relative start.
     */
    fun convertVideoEventList(
        deviceId: String,
        videoInfoList: List<PeriodTime>,
        isSDCardVideo: Boolean = false,
        isEventVideo: Boolean = false
    ): List<RecFragment> {
        val recFragmentList = videoInfoList.sortedByDescending { it.startTime.timeInMillis }
        return recFragmentList.mapIndexed { index, item ->
            val videoType = when {
                isSDCardVideo && item.recordTypes.size + item.eventAITypes.size > 1 -> {
                    YREventBarView.TYPE_9
                }

                isSDCardVideo -> {
                    YREventBarView.TYPE_8
                }

                isEventVideo && item.recordTypes.size + item.eventAITypes.size > 1 -> {
                    YREventBarView.TYPE_4
                }

                else -> {
                    YREventBarView.TYPE_0
                }
            }
            val eventType = getEventTypeOf(item)
            val eventAllType = item.convertEventAllType()
            var duration = ((item.stopTime.timeInMillis - item.startTime.timeInMillis) / 1000).toInt()
            // The previous list item is the next segment in time. If it starts at or before this
            // stop, the overlap is subtracted: 0–60 s with the later segment at 50 s gives 50. If
            // the gap is at most one second, it is added: the later segment at 61 s gives 61.
            if (index - 1 >= 0) {
                val preItem = recFragmentList[index - 1]
                if (preItem.startTime.timeInMillis <= item.stopTime.timeInMillis) {
                    duration =
                        ((item.stopTime.timeInMillis - item.startTime.timeInMillis - abs(item.stopTime.timeInMillis - preItem.startTime.timeInMillis)) / 1000).toInt()
                } else if (preItem.startTime.timeInMillis - item.stopTime.timeInMillis <= 1000) {
                    duration =
                        ((item.stopTime.timeInMillis - item.startTime.timeInMillis + abs(item.stopTime.timeInMillis - preItem.startTime.timeInMillis)) / 1000).toInt()
                }
            }
            val iconList = mutableListOf<Int>()
            iconList.addAll(item.convertRecordTypeIcons())
            iconList.addAll(item.convertEventAITypeIcons())
            // Record-type titles come first and AI titles follow, joined by commas, with empty
            // strings dropped.
            val rtTitles = item.convertRecordTypeTitles()
            val fragmentTitle =
                rtTitles.map { application.getString(it) }.filter { it.isNotEmpty() }.joinToString(",")
            val aiTitles = item.convertEventAITypeTitles()
            var aiTitle =
                aiTitles.map { application.getString(it) }.filter { it.isNotEmpty() }.joinToString(",")
            // With record titles but no AI titles this yields "Motion,"; the trailing comma is
            // trimmed below.
            if (fragmentTitle.isNotEmpty()) {
                aiTitle = "$fragmentTitle,$aiTitle"
            }
            // With no titles at all, the default event title is used.
            if (aiTitle.isEmpty()) {
                aiTitle = application.getString(R.string.yr_xplayer_event_ai_default)
            } else if (aiTitle.endsWith(",")) {
                aiTitle = aiTitle.substringBeforeLast(",")
            }
            // Seconds since the UTC day start of the segment's own start.
            var relativeStart =
                ((item.startTime.timeInMillis -
                        DateTimeUtil.getUtcDayStartTimeStamp(item.startTime.timeInMillis)) / 1000).toInt()
            // Shifts a segment that began the previous day into negative seconds: a start at
            // 23:59:30 becomes 86370 - 86400 = -30, matching the cloud "s".
            if (item.haveBeforeDayRecord) {
                relativeStart -= 86400
            }
            val recFragment = RecFragment(
                relativeStart,
                item.relativeStart,
                duration,
                videoType,
                buildRecordId(
                    deviceId,
                    item.startTime.timeInMillis / 1000
                ),
                "",
                true
            )
            recFragment.title = aiTitle
            recFragment.eventAITypeIconList = iconList
            recFragment.eventType = eventType
            recFragment.eventAllType = eventAllType
            // The day start is stored in seconds, not milliseconds.
            recFragment.dayStartTime = DateTimeUtil.getUtcDayStartTimeStamp(item.startTime.timeInMillis) / 1000
            recFragment
        }
    }

    /**
     * Picks a single event type by fixed priority: cry, human, face, package, vehicle, animal,
     * motion, PIR, sound. A segment with only PLAN_RECORD matches none and stays NONE.
     */
    fun getEventTypeOf(videoInfo: PeriodTime): Int {
        var eventType = YREventBarConstant.EVENT_TYPE_NONE
        if (videoInfo.recordTypes.isEmpty() && videoInfo.eventAITypes.isEmpty()) {
            return eventType
        }
        if (videoInfo.recordTypes.contains(RecordType.CRY_RECORD)) {
            eventType = YREventBarConstant.EVENT_TYPE_CRY
        } else if (videoInfo.eventAITypes.contains(EventAIType.HUMAN)) {
            eventType = YREventBarConstant.EVENT_TYPE_HUMAN
        } else if (videoInfo.eventAITypes.contains(EventAIType.FACE)) {
            eventType = YREventBarConstant.EVENT_TYPE_FACE
        } else if (videoInfo.eventAITypes.contains(EventAIType.PKG)) {
            eventType = YREventBarConstant.EVENT_TYPE_PKG
        } else if (videoInfo.eventAITypes.contains(EventAIType.VEHICLE)) {
            eventType = YREventBarConstant.EVENT_TYPE_VEHICLE
        } else if (videoInfo.eventAITypes.contains(EventAIType.ANIMALl)) {
            eventType = YREventBarConstant.EVENT_TYPE_ANIMAL
        } else if (videoInfo.recordTypes.contains(RecordType.MOTION_RECORD)) {
            eventType = YREventBarConstant.EVENT_TYPE_MOTION
        } else if (videoInfo.recordTypes.contains(RecordType.PIR_RECORD)) {
            eventType = YREventBarConstant.EVENT_TYPE_PIR
        } else if (videoInfo.recordTypes.contains(RecordType.SOUND_RECORD)) {
            eventType = YREventBarConstant.EVENT_TYPE_SOUND
        }
        return eventType
    }

    /**
     * Same priority as getEventTypeOf, but over raw message codes: 13 cry, 12 or 30 human, 34
     * face, 32 package, 33 vehicle, 31 animal, 8 motion, 11 PIR, 9 sound. An empty list or
     * unmatched codes return 0.
     */
    fun getPrimaryEventType(typeList: List<Int>): Int {
        if (typeList.isEmpty()) return 0

        var eventType = 0
        if (typeList.contains(13)) {
            eventType = YREventBarConstant.EVENT_TYPE_CRY
        } else if (typeList.contains(12) || typeList.contains(30)) {
            eventType = YREventBarConstant.EVENT_TYPE_HUMAN
        } else if (typeList.contains(34)) {
            eventType = YREventBarConstant.EVENT_TYPE_FACE
        } else if (typeList.contains(32)) {
            eventType = YREventBarConstant.EVENT_TYPE_PKG
        } else if (typeList.contains(33)) {
            eventType = YREventBarConstant.EVENT_TYPE_VEHICLE
        } else if (typeList.contains(31)) {
            eventType = YREventBarConstant.EVENT_TYPE_ANIMAL
        } else if (typeList.contains(8)) {
            eventType = YREventBarConstant.EVENT_TYPE_MOTION
        } else if (typeList.contains(11)) {
            eventType = YREventBarConstant.EVENT_TYPE_PIR
        } else if (typeList.contains(9)) {
            eventType = YREventBarConstant.EVENT_TYPE_SOUND
        }
        return eventType
    }

    /**
     * Unions eventAllType across fragments, skipping fragments whose eventType is NONE. An empty
     * list gives an empty set.
     */
    fun collectEventTypes(videoList: List<RecFragment>): Set<Int> {
        if (videoList.isEmpty()) return emptySet()

        val eventTypeList = mutableSetOf<Int>()
        for (index in videoList.indices) {
            val recFragment = videoList[index]
            if (recFragment.eventType == YREventBarConstant.EVENT_TYPE_NONE) {
                continue
            }
            recFragment.eventAllType?.forEach {
                if (!eventTypeList.contains(it)) {
                    eventTypeList.add(it)
                }
            }
        }
        return eventTypeList
    }

    /**
     * Maps message codes to event-bar types in input order. The list always starts with a 0 entry,
     * duplicates are kept and unknown codes are skipped: [8, 12, 30] gives [0, MOTION, HUMAN,
     * HUMAN].
     */
    fun toEventTypeList(msgTypeList: List<Int>): List<Int> {
        val eventTypeList = mutableListOf(0)
        for (aiType in msgTypeList) {
            when (aiType) {
                8 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_MOTION)
                }

                9 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_SOUND)
                }

                11 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_PIR)
                }

                12, 30 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_HUMAN)
                }

                31 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_ANIMAL)
                }

                13 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_CRY)
                }

                33 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_VEHICLE)
                }

                32 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_PKG)
                }

                34 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_FACE)
                }
            }
        }
        return eventTypeList
    }

    /**
     * Same mapping as toEventTypeList, without the leading 0 and without duplicates: [12, 30]
     * gives {HUMAN}.
     */
    fun toEventTypeSet(msgTypeList: List<Int>): Set<Int> {
        val eventTypeList = mutableSetOf<Int>()
        for (aiType in msgTypeList) {
            when (aiType) {
                8 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_MOTION)
                }

                9 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_SOUND)
                }

                11 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_PIR)
                }

                12, 30 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_HUMAN)
                }

                31 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_ANIMAL)
                }

                13 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_CRY)
                }

                33 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_VEHICLE)
                }

                32 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_PKG)
                }

                34 -> {
                    eventTypeList.add(YREventBarConstant.EVENT_TYPE_FACE)
                }
            }
        }
        return eventTypeList
    }

    /**
     * Maps event types to title string resources in input order. Types outside the nine handled
     * here add nothing.
     */
    fun eventTypesToTitles(typeList: List<Int>): List<Int> {
        return if (typeList.isEmpty()) {
            emptyList()
        } else {
            val result = mutableListOf<Int>()
            for (eventType in typeList) {
                when (eventType) {
                    YREventBarConstant.EVENT_TYPE_CRY -> {
                        result.add(R.string.yr_xplayer_event_ai_cry)
                    }

                    YREventBarConstant.EVENT_TYPE_HUMAN -> {
                        result.add(R.string.yr_xplayer_event_ai_human)
                    }

                    YREventBarConstant.EVENT_TYPE_FACE -> {
                        result.add(R.string.yr_xplayer_event_ai_face)
                    }

                    YREventBarConstant.EVENT_TYPE_PKG -> {
                        result.add(R.string.yr_xplayer_event_ai_package)
                    }

                    YREventBarConstant.EVENT_TYPE_VEHICLE -> {
                        result.add(R.string.yr_xplayer_event_ai_vehicle)
                    }

                    YREventBarConstant.EVENT_TYPE_ANIMAL -> {
                        result.add(R.string.yr_xplayer_event_ai_animal)
                    }

                    YREventBarConstant.EVENT_TYPE_MOTION -> {
                        result.add(R.string.yr_xplayer_event_ai_motion)
                    }

                    YREventBarConstant.EVENT_TYPE_PIR -> {
                        result.add(R.string.yr_xplayer_event_ai_pir)
                    }

                    YREventBarConstant.EVENT_TYPE_SOUND -> {
                        result.add(R.string.yr_xplayer_event_ai_sound)
                    }
                }
            }
            result
        }
    }

    /**
     * Maps event types to icon drawables in input order. PIR reuses the human icon, and unhandled
     * types add nothing.
     */
    fun eventTypesToIcons(typeList: List<Int>): List<Int> {
        return if (typeList.isEmpty()) {
            emptyList()
        } else {
            val result = mutableListOf<Int>()
            for (eventType in typeList) {
                when (eventType) {
                    YREventBarConstant.EVENT_TYPE_CRY -> {
                        result.add(R.drawable.xp_ic_event_ai_cry)
                    }

                    YREventBarConstant.EVENT_TYPE_HUMAN -> {
                        result.add(R.drawable.xp_ic_event_ai_human)
                    }

                    YREventBarConstant.EVENT_TYPE_PIR -> {
                        result.add(R.drawable.xp_ic_event_ai_human)
                    }

                    YREventBarConstant.EVENT_TYPE_FACE -> {
                        result.add(R.drawable.xp_ic_event_ai_face)
                    }

                    YREventBarConstant.EVENT_TYPE_PKG -> {
                        result.add(R.drawable.xp_ic_event_ai_package)
                    }

                    YREventBarConstant.EVENT_TYPE_VEHICLE -> {
                        result.add(R.drawable.xp_ic_event_ai_vehicle)
                    }

                    YREventBarConstant.EVENT_TYPE_ANIMAL -> {
                        result.add(R.drawable.xp_ic_event_ai_animal)
                    }

                    YREventBarConstant.EVENT_TYPE_MOTION -> {
                        result.add(R.drawable.xp_ic_event_ai_motion)
                    }

                    YREventBarConstant.EVENT_TYPE_SOUND -> {
                        result.add(R.drawable.xp_ic_event_ai_sound)
                    }
                }
            }
            result
        }
    }

    /**
     * Resolves the title resources and joins the non-empty ones with commas. With nothing left, it
     * returns the default event title.
     */
    fun joinEventTitles(context: Context, titleResList: List<Int>): String {
        val titleList = titleResList.map { context.getString(it) }.filter { it.isNotEmpty() }
        var titles = titleList.joinToString(",")
        if (titles.isEmpty()) {
            titles = context.getString(R.string.yr_xplayer_event_ai_default)
        } else if (titles.endsWith(",")) {
            titles = titles.substringBeforeLast(",")
        }
        return titles
    }

    /**
     * Returns "" for an empty deviceId or a non-positive timestamp; otherwise "abc" with 120 gives
     * "abc-120".
     */
    fun buildRecordId(deviceId: String, timeStamp: Long): String {
        return if (deviceId.isEmpty() || timeStamp <= 0) {
            ""
        } else {
            "${deviceId}-$timeStamp"
        }
    }

    /**
     * Returns the character length of the longest title, or 0 for an empty list or when every
     * title is empty.
     */
    fun maxTitleLength(eventList: List<RecFragment>): Int {
        return if (eventList.isEmpty()) {
            0
        } else {
            var index = 0
            for (i in eventList.indices) {
                if (eventList[i].title.isNotEmpty() && eventList[i].title.length > index) {
                    index = eventList[i].title.length
                }
            }
            index
        }
    }

    /**
     * Formats seconds as zero-padded HH:MM:SS: 3725 gives "01:02:05". Hours are not capped, so
     * 360000 gives "100:00:00".
     */
    fun formatDuration(timeLength: Int): String {
        val h = timeLength / 3600
        val min = (timeLength % 3600) / 60
        val sec = timeLength % 60
        return (if (h < 10) {
            "0$h"
        } else {
            h.toString()
        }) + ":" +
                (if (min < 10) {
                    "0$min"
                } else {
                    min.toString()
                }) + ":" +
                (if (sec < 10) {
                    "0$sec"
                } else {
                    sec.toString()
                })
    }

    /**
     * Binary search over fragments ordered from newest to oldest.
     */
    fun binarySearchRecFragment(timestamp: Int, items: List<RecFragment>): RecFragment? {
        // The comparisons use RecFragment startTime and duration, so timestamp must be in the same
        // day-relative seconds.
        if (items.isEmpty()) {
            return null
        }

        var recFragment: RecFragment? = null
        var begin = 0
        // end starts at items.size, so mid can equal the size; that case reads the last item.
        var end = items.size
        do {
            val mid = (begin + end) / 2
            val info = if (mid >= items.size) items[items.size - 1] else items[mid]
            // When the range has narrowed to one index, that item either contains timestamp
            // (bounds inclusive) or the search ends with null.
            if (begin == end) {
                if (info.startTime + info.duration < timestamp || info.startTime > timestamp) {
                    break
                } else {
                    recFragment = info
                    break
                }
            } else {
                // A fragment that ended before timestamp is older, so the search moves toward
                // lower, newer indices. Example: starts [300, 200, 100] with duration 50 and
                // timestamp 120 visit 200, then 100, which matches.
                if (info.startTime + info.duration < timestamp) {
                    end = mid - 1
                } else if (info.startTime > timestamp) {
                    begin = mid + 1
                } else {
                    recFragment = info
                    break
                }
            }
        } while (begin <= end)
        return recFragment
    }

    /** Seconds from the period's start to timestamp (seconds); 0 without a period or before its start. */
    fun getPlayOffset(timestamp: Long, periodTime: PeriodTime?): Long {
        val start = (periodTime?.startTime?.timeInMillis ?: return 0L) / 1000L
        // Example: a period starting at 100000 ms with timestamp 130 gives 30; timestamp 90 gives
        // 0.
        return (timestamp - start).coerceAtLeast(0L)
    }

    /**
     * Times are in milliseconds. Returns the first period containing seekTime, scanning in list
     * order, or in reverse when isAce is false. Otherwise it returns the period tracked as nearest
     * by start; an empty list gives null.
     */
    fun findPeriodTimeBySeekTime(
        infoList: List<PeriodTime>,
        seekTime: Long,
        isAce: Boolean = true
    ): PeriodTime? {
        val periodList = if (!isAce) infoList.reversed() else infoList
        var lastPeriodTime: PeriodTime? = periodList.firstOrNull()
        var lastDuration = 0L
        var result: PeriodTime? = null
        for (periodTime in periodList) {
            // Replaces the fallback when this start is closer than the previous period's start.
            // Periods starting at 0, 100 and 200 s with seek 170 s end on the one at 200 s.
            if (abs(seekTime - periodTime.startTime.timeInMillis) < lastDuration) {
                lastPeriodTime = periodTime
            }
            lastDuration = abs(seekTime - periodTime.startTime.timeInMillis)
            // 如果seek时间在时间段内，直接返回
            if (isTimeInPeriod(seekTime, periodTime)) {
                result = periodTime
                break
            }
        }
        if (result == null) {
            result = lastPeriodTime
        }
        return result
    }

    /**
     * Selection window is [selectTime, selectTime + duration - 1000] in milliseconds. Returns the
     * first period in scan order that lies inside the window or contains either window edge, or
     * null when none does.
     */
    fun findPeriodTimeInSelection(
        infoList: List<PeriodTime>,
        selectTime: Long,
        selectionDuration: Long,
        isAce: Boolean
    ): PeriodTime? {
        val periodList = if (!isAce) infoList.reversed() else infoList
        // Example: selectTime 0 with selectionDuration 60000 gives an endTime of 59000.
        val endTime = selectTime + selectionDuration - 1000
        for (periodTime in periodList) {
            if ((periodTime.startTime.timeInMillis >= selectTime && periodTime.stopTime.timeInMillis < endTime) ||
                (selectTime >= periodTime.startTime.timeInMillis && selectTime < periodTime.stopTime.timeInMillis) ||
                (endTime >= periodTime.startTime.timeInMillis && endTime < periodTime.stopTime.timeInMillis)
            ) {
                return periodTime
            }
        }
        return null
    }

    /**
     * Matches thumbnail keys ignoring case, so an empty key or no match returns null. Among
     * matches, the first in natural String order wins, which puts uppercase ahead of lowercase.
     */
    fun findEventMsgModelByKey(
        key: String,
        eventMsgList: List<EventMsgModel>
    ): EventMsgModel? {
        val filterList = eventMsgList.filter { msgModel ->
            key.isNotEmpty() && key.equals(msgModel.thumbnailKey, true)
        }
        val sortedList = filterList.sortedBy { it.thumbnailKey }
        return sortedList.firstOrNull()
    }

    /**
     * Merges every model whose key matches, ignoring case, into the first match; that first model
     * is changed in place and returned. Example: aiTypes [31] and [12, 31] give [12, 31]. An empty
     * key or no match returns null.
     */
    fun mergeEventAllMsg(key: String, eventAllMsgList: List<EventAllMsgModel>): EventAllMsgModel? {
        val filterList = eventAllMsgList.filter { msgModel ->
            key.isNotEmpty() && key.equals(msgModel.thumbnailKey, true)
        }
        var resultModel: EventAllMsgModel? = null
        filterList.forEachIndexed { index, eventAllMsgModel ->
            if (index == 0) {
                // Initialising a null list makes resultTypeList non-null for later matches, so
                // their types can be merged.
                if (eventAllMsgModel.aiTypes == null) {
                    eventAllMsgModel.aiTypes = mutableListOf()
                }
                resultModel = eventAllMsgModel
            } else {
                val resultTypeList = resultModel?.aiTypes?.toMutableList()
                val aiTypes = eventAllMsgModel.aiTypes
                if (aiTypes != null && resultTypeList != null) {
                    resultTypeList.addAll(aiTypes)
                }
                resultModel?.aiTypes = resultTypeList?.distinct()?.sorted()
            }
        }
        return resultModel
    }

    /**
     * timestamp is in seconds and is accepted up to 3 s outside either end: a period of 100–160 s
     * accepts 97–163. A null period gives false.
     */
    fun isTimestampNearPeriod(timestamp: Long, periodTime: PeriodTime?): Boolean {
        return periodTime?.let {
            timestamp >= it.startTime.timeInMillis / 1000 - 3 &&
                    timestamp <= it.stopTime.timeInMillis / 1000 + 3
        } ?: false
    }

    /**
     * Milliseconds, with both ends inclusive.
     */
    fun isTimeInPeriod(time: Long, videoInfo: PeriodTime): Boolean {
        return time >= videoInfo.startTime.timeInMillis && time <= videoInfo.stopTime.timeInMillis
    }

    fun containsDate(dateTime: Long, dataList: List<NormalDateModel>): Boolean {
        val index = indexOfDate(dateTime, dataList)
        return index >= 0
    }

    /**
     * Compares at whole-second resolution and returns the last matching index, or -1. An entry
     * with a null date is compared as 0.
     */
    fun indexOfDate(dateTime: Long, dataList: List<NormalDateModel>): Int {
        var dataIndex = -1
        dataList.forEachIndexed { index, normalDateModel ->
            if (dateTime / 1000 == (normalDateModel.date?.timeInMillis ?: 0L) / 1000) {
                dataIndex = index
            }
        }
        return dataIndex
    }

    /**
     * True for codes 8, 11 and 12, which toEventTypeList maps to motion, PIR and human.
     */
    fun isSpecialAiType(type: Int): Boolean {
        return type == 8 ||
                type == 11 ||
                type == 12
    }

    /**
     * For those codes, the first entry of a non-empty aiTypes list is used instead: type 8 with
     * [31, 33] gives 31.
     */
    fun resolveAiEventType(type: Int, aiTypes: List<Int>): Int {
        return if (aiTypes.isNotEmpty() && isSpecialAiType(type)) aiTypes[0] else type
    }

    /**
     * True when the list holds at least one of 8, 11 and 12 and at least one of 30 through 34.
     */
    fun isMixedAiTypeList(aiTypes: List<Int>): Boolean {
        return aiTypes.isNotEmpty() && (
                aiTypes.contains(8) ||
                        aiTypes.contains(11) ||
                        aiTypes.contains(12)) && (
                aiTypes.contains(30) ||
                        aiTypes.contains(31) ||
                        aiTypes.contains(32) ||
                        aiTypes.contains(33) ||
                        aiTypes.contains(34)
                )
    }

    /**
     * Drops the generic motion/PIR/human types when more specific AI types are present.
     */
    fun filterMixedAiTypes(aiTypes: List<Int>): List<Int> {
        // Example: [8, 30, 31] gives [30, 31], while [8, 12] is returned unchanged because no
        // specific type is present.
        var result = aiTypes
        if (isMixedAiTypeList(aiTypes)) {
            result = aiTypes.filter { it != 8 && it != 11 && it != 12 }
        }
        return result
    }

    /**
     * Shortens the length so the period ends no later than 23:59:59 of its UTC day.
     */
    fun clampLengthToDayEnd(startTime: Long, timeLength: Long): Long {
        // 86399000 ms past the UTC day start is 23:59:59. A start of 86340000 ms into the day with
        // a length of 120000 gives 59000.
        val dayEndMilliseconds =
            DateTimeUtil.getUtcDayStartTimeStamp(startTime) + 86399000L
        val endTimeMilliseconds = startTime + timeLength
        return if (endTimeMilliseconds > dayEndMilliseconds) {
            dayEndMilliseconds - startTime
        } else {
            timeLength
        }
    }

    /**
     * Splits SD recordings longer than videoLength + 10 seconds into videoLength pieces, each
     * carrying a copy of the event map. Invalid input (an empty list or a videoLength below 1) is
     * returned unchanged.
     */
    fun splitSDVideoInfoList(
        infoList: List<SDVideoInfoModel>,
        videoLength: Int
    ): List<SDVideoInfoModel> {
        if (infoList.isEmpty() || videoLength < 1) {
            return infoList
        }
        val outList = mutableListOf<SDVideoInfoModel>()
        infoList.forEach { it ->
            XLogHelper.e(logTag, "-->> splitSDVideoInfoList item $it ")
            if (it.length <= (videoLength + 10)) {
                outList.add(it)
            } else {
                // Ceiling division: a length of 250 with videoLength 100 gives 3 pieces of 100,
                // 100 and 50.
                val splitSize =
                    if (it.length.toInt() % videoLength == 0) it.length.toInt() / videoLength else (it.length.toInt() / videoLength + 1)
                XLogHelper.e(logTag, "-->> splitSDVideoInfoList videoLength $videoLength splitSize $splitSize ")
                var lastStartTime = it.startTime
                for (index in 0..<splitSize) {
                    val item = SDVideoInfoModel()
                    item.startTime = lastStartTime
                    if (index == splitSize - 1) {
                        // The last piece takes whatever remains of the original span, so the
                        // pieces always sum to the original length.
                        item.length = it.startTime + it.length - item.startTime
                    } else {
                        item.length = videoLength.toLong()
                    }
                    if (!it.eventMap.isNullOrEmpty()) {
                        val tempMap = mutableMapOf<String, Int>()
                        tempMap.putAll(it.eventMap ?: emptyMap())
                        item.eventMap = tempMap.toMap()
                    }
                    lastStartTime += item.length
                    outList.add(item)
                }
            }
        }
        // Only the final pair of the whole output is checked. A trailing piece under 30 s that
        // directly follows the previous one is folded into it: 205 with 100 becomes 100 and 105.
        if (outList.size > 1) {
            val lastRecord = outList[outList.size - 1]
            val lastBeforeRecord = outList[outList.size - 2]
            if (lastRecord.length < 30 && lastRecord.startTime == lastBeforeRecord.startTime + lastBeforeRecord.length) {
                // The previous item may be an input item kept whole, in which case its length is
                // changed in place.
                outList[outList.size - 2].length += lastRecord.length
                outList.removeAt(outList.size - 1)
            }
        }
        return outList
    }

    /**
     * Builds 24 entries ending in ascending hour order. Each hour h carries 23 - h as its second
     * argument, so hour 0 gets 23.
     */
    fun buildTimeSelectingModels(): List<YRPlayerTimeSelectingModel> {
        val hourList = mutableListOf<YRPlayerTimeSelectingModel>()
        for (i in 0..<24) {
            val hour = 23 - i
            hourList.add(YRPlayerTimeSelectingModel(hour, i.toLong(), false, false))
        }
        hourList.reverse()
        return hourList.toList()
    }

    /**
     * Day entries run oldest first and end with today. With addLive, a selected live entry is
     * appended; otherwise today is selected. A count below 1 gives no days.
     */
    fun buildDateModels(
        count: Int,
        addLive: Boolean = false
    ): List<NormalDateModel> {
        val dayList = mutableListOf<NormalDateModel>()
        val calendarList = getRecentDayCalendars(count)
        dayList.addAll(calendarList.map { calendar ->
            NormalDateModel(calendar, 0, false)
        })
        if (addLive) {
            dayList.add(NormalDateModel(null, 1, true))
        } else {
            dayList.lastOrNull()?.selected = true
        }
        return dayList
    }

    fun getRecentDayCalendars(count: Int): List<Calendar> {
        val calendarList = mutableListOf<Calendar>()
        // dayInQuery is at least 1 but the loop runs count times, so a count of 0 returns an empty
        // list. A count of 3 gives offsets -2, -1 and 0 from today.
        val dayInQuery = if (count < 1) 1 else count
        val todayTimeStamp = DateTimeUtil.getUtcTodayStartTimeStamp()
        for (index in 0..<count) {
            val calendar = DateTimeUtil.getUtcCalendar()
            calendar.timeInMillis = todayTimeStamp
            calendar.add(Calendar.DATE, -(dayInQuery - index - 1))
            calendarList.add(calendar)
        }
        return calendarList
    }

    /**
     * Values of the four event record types; PLAN_RECORD is not included.
     */
    fun getRecordTypeValues(): List<Int> {
        return listOf(
            RecordType.MOTION_RECORD.value,
            RecordType.SOUND_RECORD.value,
            RecordType.CRY_RECORD.value,
            RecordType.PIR_RECORD.value
        )
    }

    /**
     * Negative values become 0; zero and positive values pass through.
     */
    fun clampNonNegative(startTime: Int): Int {
        return if (startTime < 0) {
            0
        } else {
            startTime
        }
    }

    fun isModeOne(mode: Int): Boolean {
        return mode == 1
    }

    fun isModeTwo(mode: Int): Boolean {
        return mode == 2
    }

    /**
     * Only the two fixed landscape constants count; sensor-driven landscape does not.
     */
    fun isLandscapeOrientation(orientation: Int): Boolean {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
    }

    /**
     * Codes 3 and 4 are the ones toPtzDirectionCode gives for UP and DOWN.
     */
    fun isVerticalDirection(direction: Int): Boolean {
        return direction == 3 ||
                direction == 4
    }

    /**
     * LEFT is 1, RIGHT 2, UP 3 and DOWN 4; any other direction gives 0.
     */
    fun toPtzDirectionCode(direction: RockerView.Direction): Int {
        return when (direction) {
            RockerView.Direction.UP -> 3
            RockerView.Direction.DOWN -> 4
            RockerView.Direction.LEFT -> 1
            RockerView.Direction.RIGHT -> 2
            else -> 0
        }
    }

    /**
     * Any direction other than the four arrows maps to STOP.
     */
    fun toPtzControlType(direction: RockerView.Direction): PTZControlType {
        return when (direction) {
            RockerView.Direction.LEFT -> PTZControlType.LEFT
            RockerView.Direction.UP -> PTZControlType.UP
            RockerView.Direction.DOWN -> PTZControlType.DOWN
            RockerView.Direction.RIGHT -> PTZControlType.RIGHT
            else -> PTZControlType.STOP
        }
    }

    /**
     * Compares three-part dotted versions numerically, so "1.2.10" is greater than "1.2.9".
     * Returns 1 when version1 is greater and -1 when it is smaller. Returns 0 when they are equal,
     * when either is empty, when the part counts differ or when there are not exactly three parts.
     */
    fun compareVersions(version1: String, version2: String): Int {
        if (version1.isEmpty() || version2.isEmpty()) {
            return 0
        }
        val args1 = version1.split("\\.".toRegex())
        val args2 = version2.split("\\.".toRegex())
        if (args1.isEmpty() || args2.isEmpty() || args1.size != args2.size) {
            return 0
        }
        if (args1.size != 3) {
            return 0
        }
        if (DataFormatUtil.parseInt(args1[0]) > DataFormatUtil.parseInt(args2[0])) {
            return 1
        } else if (DataFormatUtil.parseInt(args1[0]) == DataFormatUtil.parseInt(args2[0])) {
            if (DataFormatUtil.parseInt(args1[1]) > DataFormatUtil.parseInt(args2[1])) {
                return 1
            } else if (DataFormatUtil.parseInt(args1[1]) == DataFormatUtil.parseInt(args2[1])) {
                if (DataFormatUtil.parseInt(args1[2]) > DataFormatUtil.parseInt(args2[2])) {
                    return 1
                } else if (DataFormatUtil.parseInt(args1[2]) == DataFormatUtil.parseInt(args2[2])) {
                    return 0
                }
            }
        }
        // Reached only when some part of version1 is smaller than the matching part of version2,
        // after all earlier parts compared equal.
        return -1
    }

    /**
     * Decodes Base64 without line wrapping and reads the bytes as UTF-8. Input that fails to
     * decode is returned unchanged.
     */
    fun base64Decode(text: String): String {
        val decoded = try {
            val encodeToByte = Base64.decode(text, Base64.NO_WRAP)
            String(encodeToByte, Charsets.UTF_8)
        } catch (e: Exception) {
            text
        }
        return decoded
    }

    /**
     * Builds one DownloadParam per non-empty URL, in the map's iteration order. The name is
     * fileNameBlock(key), or the key itself, with filePrefix appended after it: key "a" with
     * filePrefix "x" gives "ax".
     */
    fun makeDownloadParams(
        urlMap: Map<String, String>,
        savePath: String,
        fileNameBlock: ((String) -> String)? = null,
        filePrefix: String
    ): List<DownloadParam> {
        return urlMap
            .filter { it.value.isNotEmpty() }
            .map { param ->
                val id = if (fileNameBlock != null) fileNameBlock(param.key) else param.key
                DownloadParam(
                    param.value,
                    savePath,
                    id + filePrefix
                )
            }
    }

    /**
     * Status 0 and 1 pass through unchanged, and every other status maps to 8.
     */
    fun mapStatusToType(status: Int): Int {
        val result = when (status) {
            0 -> 0
            1 -> 1
            else -> 8
        }
        return result
    }

    /**
     * Removes at most one trailing slash: "a//" becomes "a/".
     */
    fun trimTrailingSlash(input: String): String {
        return if (input.endsWith("/")) {
            input.dropLast(1)
        } else {
            input
        }
    }
}
