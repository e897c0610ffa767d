/*
 * Bridges map-based requests to the Thing home SDK: it opens device-adding pages, scans for BLE
 * devices, starts and stops BLE multi-mode activation, renames devices and reports the selected
 * home id. Callers pass parameter maps read through DataFormatUtil and get a result map through a
 * callback; that map starts with state false and ends with either state true or an error string.
 * Activation runs in a fixed order: startActivator parses a JSON model, fetches a token for the
 * home, and only then does startBleActivator hand the bean to the SDK and map the new device to a
 * product category. Scan results collect in one shared concurrent map keyed by device address,
 * which each new scan clears. The test helpers chain middle-service requests in sequence: query
 * the home id, start activation, then rename the device.
 */
package com.braderix.yrxtuya

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.xlog.XLogHelper
import androidx.core.os.bundleOf
import com.dylanc.longan.topActivity
import com.google.gson.reflect.TypeToken
import com.dorbevo.common.utils.log.DorbevoLog
import com.dorbevo.home.tuya.widget.device.PowerStripHelper
import com.calverex.smart.android.ble.api.LeScanSetting
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IExtMultiModeActivatorListener
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorBean
import com.calverex.smart.sdk.bean.PauseStateData
import com.braderix.yrxtuya.constant.YRXTuyaProductConfigure
import com.braderix.yrxtuya.helper.TyHomeManager
import com.braderix.yrxtuya.helper.YRXTyExtraHelper
import com.mivizo.xconfignet.bean.TuyaScanBleDevice
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object YRThingSdkHelper {

    private val TAG = this::class.java.simpleName

    /**
     * Keys of the parameter and result maps exchanged with callers; the same strings are read from
     * incoming params and written into callback results.
     */
    val KEY_TUYA_PARAM_TIME_OUT = "time_out"
    val KEY_TUYA_PARAM_REPEAT_FILTER = "repeat_filter"
    val KEY_TUYA_PARAM_ACTIVATOR_MODEL = "activator_model"
    val KEY_TUYA_PARAM_ACTIVATOR_MODE = "activator_mode"
    val KEY_TUYA_PARAM_STATE = "state"
    val KEY_TUYA_PARAM_DEV_ID = "dev_id"
    val KEY_TUYA_PARAM_PRODUCT_ID = "product_id"
    val KEY_TUYA_PARAM_UUID = "uuid"
    val KEY_TUYA_PARAM_ERROR = "error"
    val KEY_TUYA_PARAM_HOME_ID = "home_id"
    val KEY_TUYA_PARAM_PRODUCT_CATEGORY = "product_category"
    val KEY_TUYA_PARAM_NAME = "name"

    /**
     * Activator mode values; startActivator and stopActivator accept only the BLE value, and any
     * other value gets ACTIVATOR_MODE_UNSUPPORTED.
     */
    val TUYA_ACTIVATOR_MODE_BLE = "activator_ble"
    val TUYA_ACTIVATOR_MODE_AP = "activator_ap"
    val TUYA_ACTIVATOR_MODE_EC = "activator_ec"

    /**
     * Category strings returned by the convertTuyaProductCategory overloads; both return an empty
     * string when no check matches.
     */
    val TUYA_PRODUCT_CATEGORY_POWER_STRIP = "power_strip"
    val TUYA_PRODUCT_CATEGORY_PLUG = "plug"
    val TUYA_PRODUCT_CATEGORY_LAMP = "lamp"
    val TUYA_PRODUCT_CATEGORY_FEEDER = "feeder"
    val TUYA_PRODUCT_CATEGORY_AIR_PURIFIER = "air_purifier"

    /**
     * Shared between scan events: startBleDeviceScan clears it, and each scan callback adds to it.
     * A device seen again at the same address replaces its earlier entry.
     */
    private val tuyaScanBleDeviceMap = ConcurrentHashMap<String, TuyaScanBleDevice>()

    /**
     * Read and set only by testTuyaActivator, where it blocks the query and activation chain from
     * starting while it is true.
     */
    private var isStartActivator = false

    var times = 0

    /**
     * Copies the SDK scan bean field by field into a new TuyaScanBleDevice, which is the type
     * handed to scan callers.
     */
    private fun convertTuyaScanBleDevice(scanDeviceBean : ScanDeviceBean) : TuyaScanBleDevice {
        val tuyaScanBleDevice = TuyaScanBleDevice()
        tuyaScanBleDevice.id = scanDeviceBean.getId()
        tuyaScanBleDevice.name = scanDeviceBean.getName()
        tuyaScanBleDevice.providerName = scanDeviceBean.getProviderName()
        tuyaScanBleDevice.data = scanDeviceBean.getData()
        tuyaScanBleDevice.configType = scanDeviceBean.getConfigType()
        tuyaScanBleDevice.productId = scanDeviceBean.getProductId()
        tuyaScanBleDevice.uuid = scanDeviceBean.getUuid()
        tuyaScanBleDevice.mac = scanDeviceBean.getMac()
        tuyaScanBleDevice.address = scanDeviceBean.getAddress()
        tuyaScanBleDevice.deviceType = scanDeviceBean.getDeviceType()
        tuyaScanBleDevice.isbind = scanDeviceBean.getIsbind()
        tuyaScanBleDevice.flag = scanDeviceBean.getFlag()
        return tuyaScanBleDevice
    }

    /**
     * Owns its own result map, separate from the one in startActivator. Each listener path except
     * the pause callback calls the callback once. A synchronous exception from the SDK call is
     * reported the same way as an asynchronous failure.
     */
    private fun startBleActivator(activatorBean: MultiModeActivatorBean, callback: (Map<String, Any?>)->Unit) {
        val result = linkedMapOf<String, Any?>()
        result[KEY_TUYA_PARAM_STATE] = false
        try {
            ThingHomeSdk.getActivator().newMultiModeActivator().startActivator(activatorBean, object : IExtMultiModeActivatorListener {
                // Pause state is only logged; it does not end activation and does not call the
                // callback.
                override fun onActivatorStatePauseCallback(stateData: PauseStateData?) {
                    XLogHelper.debug(TAG, "-->> startBleActivator stateData:" + stateData)
                }

                override fun onFailure(code: Int, msg: String?, handle: Any?) {
                    XLogHelper.debug(TAG, "-->> startBleActivator ACTIVATE_FAIL code ${code} msg ${msg}")
                    result[KEY_TUYA_PARAM_ERROR] = "ACTIVATE_FAIL"
                    callback(result)
                }

                override fun onSuccess(deviceBean : DeviceBean?) {
                    // Success counts only when the SDK returns a non-empty device id. A null bean
                    // or a blank id is reported as DEV_ID_NULL with state still false.
                    if (deviceBean?.devId?.isNotEmpty() == true) {
                        XLogHelper.debug(javaClass.name, "-->> startBleActivator onSuccess deviceId ${deviceBean?.devId} " )
                        result[KEY_TUYA_PARAM_STATE] = true
                        result[KEY_TUYA_PARAM_DEV_ID] = deviceBean?.devId ?: ""
                        result[KEY_TUYA_PARAM_PRODUCT_ID] = deviceBean?.productId ?: ""
                        // The category comes from the DeviceBean overload, so PowerStripHelper
                        // classifies the device itself rather than a product id.
                        result[KEY_TUYA_PARAM_PRODUCT_CATEGORY] = convertTuyaProductCategory(deviceBean)
                    } else {
                        XLogHelper.debug(TAG, "-->> startBleActivator onSuccess DEV_ID_NULL ")
                        result[KEY_TUYA_PARAM_ERROR] = "DEV_ID_NULL"
                    }
                    callback(result)
                }
            })
        } catch (e : Exception) {
            XLogHelper.debug(TAG, "-->> startBleActivator ACTIVATE_FAIL ${e.message}")
            result[KEY_TUYA_PARAM_ERROR] = "ACTIVATE_FAIL"
            callback(result)
        }
    }

    /**
     * The checks run in order and the first match wins. A device that both isPowerStrip and isLamp
     * accept is reported as power_strip, and panel plugs and plugs both map to plug.
     */
    private fun convertTuyaProductCategory(deviceBean : DeviceBean?) : String {
        return if (PowerStripHelper.getInstance().isPowerStrip(deviceBean)) {
            TUYA_PRODUCT_CATEGORY_POWER_STRIP
        } else if (PowerStripHelper.getInstance().isLamp(deviceBean)) {
            TUYA_PRODUCT_CATEGORY_LAMP
        } else if (PowerStripHelper.getInstance().isPanelPlug(deviceBean)) {
            TUYA_PRODUCT_CATEGORY_PLUG
        } else if (PowerStripHelper.getInstance().isPlug(deviceBean)) {
            TUYA_PRODUCT_CATEGORY_PLUG
        } else if (PowerStripHelper.getInstance().isPetFeeder(deviceBean)) {
            TUYA_PRODUCT_CATEGORY_FEEDER
        } else if (PowerStripHelper.getInstance().isAirPurifier(deviceBean)) {
            TUYA_PRODUCT_CATEGORY_AIR_PURIFIER
        } else ""
    }

    /**
     * Same order as the DeviceBean overload, but power strips and lamps are matched against the
     * configured product-id lists instead of PowerStripHelper. An id in both lists yields
     * power_strip, and a null or unknown id yields an empty string.
     */
    fun convertTuyaProductCategory(productId : String?) : String {
        return if (YRXTuyaProductConfigure.powerStripList.contains(productId)) {
            TUYA_PRODUCT_CATEGORY_POWER_STRIP
        } else if (YRXTuyaProductConfigure.lampList.contains(productId)) {
            TUYA_PRODUCT_CATEGORY_LAMP
        } else if (PowerStripHelper.getInstance().isPanelPlug(productId)) {
            TUYA_PRODUCT_CATEGORY_PLUG
        } else if (PowerStripHelper.getInstance().isPlug(productId)) {
            TUYA_PRODUCT_CATEGORY_PLUG
        } else if (PowerStripHelper.getInstance().isPetFeeder(productId)) {
            TUYA_PRODUCT_CATEGORY_FEEDER
        } else if (PowerStripHelper.getInstance().isAirPurifier(productId)) {
            TUYA_PRODUCT_CATEGORY_AIR_PURIFIER
        } else ""
    }

    fun openTuyaConfigNet(params: Map<String, Any>?) {
        val productType = DataFormatUtil.parseParamAsString(params, "product_type")
        // The product type is compared without regard to case, so "TUYA_SOCKET_V2" also opens the
        // Wi-Fi password page.
        if ("tuya_socket_v2".equals(productType, ignoreCase = true)) {
            val deviceType: Int = DataFormatUtil.parseParamAsInt(params, "device_type")
            val uuid: String = DataFormatUtil.parseParamAsString(params, "uuid")
            val address: String = DataFormatUtil.parseParamAsString(params, "address")
            val mac: String = DataFormatUtil.parseParamAsString(params, "mac")
            // Passes config mode 3 together with the scanned BLE device's type, uuid, address and
            // mac. This branch gets the activity from YRXTuyaManager, while the other branch uses
            // the longan topActivity.
            YRXTyExtraHelper.startPage(
                YRXTuyaManager.getTopActivity(), "com.dorbevo.home.tuya.scan.activity.InputWiFiPsdActivity", bundleOf(
                    "INTENT_KEY_DEVICE_ADD_TYPE" to "add_default", "INTENT_KEY_CONFIG_MODE" to 3, "INTENT_KEY_BLUE_DEVICE_TYPE" to deviceType,
                    "INTENT_KEY_BLUE_DEVICE_UUID" to uuid, "INTENT_KEY_BLUE_DEVICE_ADDRESS" to address, "INTENT_KEY_BLUE_DEVICE_MAC" to mac)
            )
        } else {
            // Any other product type, including a missing one, opens the generic device-add page
            // with only the add type set.
            YRXTyExtraHelper.startPage(topActivity, "com.dorbevo.home.tuya.scan.activity.TuyaDeviceAddActivity", bundleOf("INTENT_KEY_DEVICE_ADD_TYPE" to "add_device"))
        }
    }

    fun openTuyaDevicePanel(params: Map<String, Any?>, callback: (Map<String, Any?>)->Unit) {
        val result = linkedMapOf<String, Any?>()
        result[KEY_TUYA_PARAM_STATE] = false
        val productId = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_PRODUCT_ID)
        // An empty product id ends the request with state false and the error value UUID_EMPTY.
        if (productId.isEmpty()) {
            result[KEY_TUYA_PARAM_ERROR] = "UUID_EMPTY"
            callback(result)
            return
        }
        // No category-specific handling yet; every known product reports success
        if (PowerStripHelper.getInstance().isPowerStrip(productId)) {

        } else if (PowerStripHelper.getInstance().isPlug(productId) || PowerStripHelper.getInstance().isPanelPlug(productId)) {

        } else if (PowerStripHelper.getInstance().isLamp(productId)) {

        }
        result[KEY_TUYA_PARAM_STATE] = true
        callback(result)
    }

    /**
     * Always reports state true; the home id is whatever TyHomeManager currently has selected.
     */
    fun queryCurrentHomeId(callback: (Map<String, Any?>)->Unit) {
        val result = linkedMapOf<String, Any?>()
        result[KEY_TUYA_PARAM_STATE] = true
        result[KEY_TUYA_PARAM_HOME_ID] = TyHomeManager.getSelectedHomeId()
        callback(result)
    }

    /**
     * The result map starts with state false, and each early exit sets one error string and calls
     * the callback exactly once. Only a successful token fetch continues to startBleActivator,
     * which then reports through the same callback with its own map.
     */
    fun startActivator(params: Map<String, Any?>, callback: (Map<String, Any?>)->Unit) {
        val DEFAULT_DEVICE_TYPE = 0
        XLogHelper.debug(TAG, "-->> startActivator  params keys ${params.keys} ")
        // Zeroes the shared counter each time an activation starts.
        times = 0
        val result = linkedMapOf<String, Any?>()
        result[KEY_TUYA_PARAM_STATE] = false
        val activatorModelJsonStr = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_ACTIVATOR_MODEL)
        val activatorModel = JsonConvertUtil.convertData(activatorModelJsonStr, TuyaActivatorModel::class.java)
        XLogHelper.debug(TAG, "-->> startActivator  homeId ${activatorModel?.homeId} uuid ${activatorModel?.uuid} ")
        // Covers both a model that failed to parse and a model without a home id, since the safe
        // call yields null in either case.
        if (activatorModel?.homeId == null) {
            result[KEY_TUYA_PARAM_ERROR] = "ACTIVATOR_PARAM_INVALID"
            XLogHelper.debug(TAG, "-->> startActivator  ACTIVATOR_PARAM_INVALID ")
            callback(result)
            return
        }
        val activatorBean = MultiModeActivatorBean()
        if (activatorModel != null) {
            activatorBean.homeId = activatorModel.homeId ?: 0L
            activatorBean.uuid = activatorModel.uuid
            activatorBean.address = activatorModel.address
            // A missing deviceType falls back to 0.
            activatorBean.deviceType = if (activatorModel.deviceType != null) { activatorModel.deviceType ?: DEFAULT_DEVICE_TYPE } else { activatorModel.deviceType ?: DEFAULT_DEVICE_TYPE }
            activatorBean.ssid = activatorModel.ssid
            activatorBean.pwd = activatorModel.pwd
            activatorBean.token = activatorModel.token
            activatorBean.mac = activatorModel.mac
            // A missing timeout defaults to 120_000 ms.
            activatorBean.timeout = activatorModel.timeout ?: 120_000L
            // A missing or zero phase1Timeout becomes 120_000 ms, and any other value is kept. For
            // example, null gives 120000, 0 gives 120000 and 30000 gives 30000.
            if (activatorModel.phase1Timeout != null) {
                if (activatorModel.phase1Timeout == null || activatorModel.phase1Timeout != 0L) {
                    activatorBean.phase1Timeout = activatorModel.phase1Timeout ?: 120_000L
                } else {
                    activatorBean.phase1Timeout = 120_000L
                }
            } else {
                activatorBean.phase1Timeout = 120_000L
            }
            activatorBean.retryCount = 1
        }
        try {
            val activatorMode = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_ACTIVATOR_MODE)
            if (activatorMode == TUYA_ACTIVATOR_MODE_BLE) {
                // The token is requested for the bean's home id. Any token supplied in the model
                // is replaced before activation.
                ThingHomeSdk.getActivatorInstance().getActivatorToken(activatorBean.homeId, object : IThingActivatorGetToken {
                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        XLogHelper.debug(TAG, "-->> getActivatorToken TUYA_ACTIVATOR_MODE_BLE onFailure errorCode ${errorCode} errorMsg ${errorMsg}  ")
                        result[KEY_TUYA_PARAM_ERROR] = "TOKEN_GET_FAIL"
                        callback(result)
                    }

                    override fun onSuccess(token: String?) {
                        XLogHelper.debug(TAG, "-->> getActivatorToken TUYA_ACTIVATOR_MODE_BLE onSuccess ")
                        // A null or empty token stops the flow here with TOKEN_EMPTY, so the SDK
                        // activator is never started without one.
                        if (token.isNullOrEmpty()) {
                            result[KEY_TUYA_PARAM_ERROR] = "TOKEN_EMPTY"
                            callback(result)
                            return
                        }
                        activatorBean.token = token
                        startBleActivator(activatorBean, callback)
                    }

                })
            } else {
                XLogHelper.debug(TAG, "-->> ACTIVATOR_MODE_UNSUPPORTED")
                result[KEY_TUYA_PARAM_ERROR] = "ACTIVATOR_MODE_UNSUPPORTED"
                callback(result)
            }
        } catch (e : Exception) {
            XLogHelper.debug(TAG, "-->> EXCEPTION ${e.message}")
            result[KEY_TUYA_PARAM_ERROR] = "EXCEPTION"
            callback(result)
        }
    }

    /**
     * Each call clears the shared map first, so devices from an earlier scan are not reported.
     */
    fun startBleDeviceScan(params: Map<String, Any?>, callback: (Map<String, TuyaScanBleDevice>)->Unit) {
        tuyaScanBleDeviceMap.clear()
        var timeout = DataFormatUtil.parseParamAsLong(params, KEY_TUYA_PARAM_TIME_OUT)
        // Enforces a 10 s minimum: a requested 5000 ms becomes 10_000, while 120000 is kept.
        if (timeout < 10_000) {
            timeout = 10_000
        }
        // Duplicate filtering is on unless the caller sends the key explicitly.
        var isRepeatFilter = true
        if (params.containsKey(KEY_TUYA_PARAM_REPEAT_FILTER)) {
            // 是否重复过滤
            isRepeatFilter = DataFormatUtil.parseParamAsBoolean(params, KEY_TUYA_PARAM_REPEAT_FILTER)
        }
        val request = LeScanSetting.Builder()
            .setTimeout(timeout)
            .addScanType(ScanType.SINGLE)
            // 是否过滤掉扫描到重复的设备
            .setRepeatFilter(isRepeatFilter)
            .build()
        // The callback fires on every scan event with a fresh copy of the map. A null event or a
        // device without an address adds nothing, but the callback still receives the current
        // devices.
        ThingHomeSdk.getBleOperator().startLeScan(request) {
            if (null != it) {
                val tuyaScanBleDevice = convertTuyaScanBleDevice(it)
                if(!tuyaScanBleDevice.address.isNullOrEmpty()){
                    tuyaScanBleDeviceMap[tuyaScanBleDevice.address!!] = tuyaScanBleDevice
                }
            }
            callback(tuyaScanBleDeviceMap.toMap())
        }
    }

    fun stopBleDeviceScan() {
        ThingHomeSdk.getBleOperator().stopLeScan()
    }

    /**
     * Requires a uuid and the BLE mode. State true is reported right after the stop request is
     * issued, without waiting for any confirmation from the SDK.
     */
    fun stopActivator(params: Map<String, Any?>, callback: (Map<String, Any?>)->Unit) {
        val result = linkedMapOf<String, Any?>()
        result[KEY_TUYA_PARAM_STATE] = false
        val uuid = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_UUID)
        if (uuid.isEmpty()) {
            result[KEY_TUYA_PARAM_ERROR] = "ACTIVATOR_PARAM_INVALID"
            callback(result)
            return
        }
        val activatorMode = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_ACTIVATOR_MODE)
        if (activatorMode == TUYA_ACTIVATOR_MODE_BLE) {
            ThingHomeSdk.getActivator().newMultiModeActivator().stopActivator(uuid)
            result[KEY_TUYA_PARAM_STATE] = true
            callback(result)
        } else {
            result[KEY_TUYA_PARAM_ERROR] = "ACTIVATOR_MODE_UNSUPPORTED"
            callback(result)
        }
    }

    /**
     * Sends three requests back to back with the same params map (time_out 120000): start the BLE
     * scan, stop it, then open the album picker. Each reply is logged when it arrives.
     */
    fun test() {
        val params = HashMap<String, Any>()
        params["time_out"] = 120000L

        // 开启扫描
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/start_ble_device_scan", params) { result ->
            if (result != null) {
                val code = result.code
                // The scan replies are cast to String; the album reply below is instead read as an
                // optional map.
                val responsed = result.responsed as String
                DorbevoLog.debug("-->> test tuya scan ble start code = ${code} data = ${responsed}")
            }
        }

        // 停止扫描
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/stop_ble_device_scan", params) { result ->
            if (result != null) {
                val code = result.code
                val responsed = result.responsed as String
                DorbevoLog.debug("-->> test tuya scan ble stop code = ${code} data = ${responsed}")
            }
        }


        // 选择图库
        YRMiddleServiceManager.requestAsync("yrcx://yrplatformbridge/open_select_album", params) { result ->
            if (result != null) {
                val code = result.code
                val responsed = if (result.responsed != null) result.responsed as? Map<String, Any> else null
                DorbevoLog.debug("-->> test open_select_album code = ${code} data = ${responsed}")
            }
        }

    }


    /**
     * The loop takes the first entry in the map's iteration order. Because values are non-null,
     * the early return fires on the first entry, and an empty map leaves the device null so
     * nothing is sent.
     */
    fun testTuyaActivator(scanBleDeviceMap: Map<String, TuyaScanBleDevice>) {
        var findTuyaScanBleDevice : TuyaScanBleDevice? = null
        run {
            scanBleDeviceMap.entries.forEach {
                findTuyaScanBleDevice =  it.value
                if (null != findTuyaScanBleDevice) {
                    return@run
                }
            }
        }
        if (!isStartActivator && findTuyaScanBleDevice != null) {
            val scanBleDevice = findTuyaScanBleDevice!!
            YRMiddleServiceManager.requestAsync("yrcx://yrtuya/query_current_home_id", HashMap<String, Any>()) { result ->
                if (result != null) {
                    // The flag is set only after the home-id reply arrives. Calls made before that
                    // reply arrives each pass the check above.
                    isStartActivator = true
                    val code = result.code
                    val responsed = result.responsed as String
                    DorbevoLog.debug("-->> test tuya activator query_current_home_id code = ${code} data = ${responsed}")
                    // The reply is parsed into a generic map, where numbers come back as Double.
                    // That is why the home id is read as a double and then converted to Long.
                    val map = JsonConvertUtil.convertData(responsed, object : TypeToken<Map<String, Any>>() {})
                    val state = DataFormatUtil.parseParamAsBoolean(map, KEY_TUYA_PARAM_STATE)
                    val homeId = DataFormatUtil.parseParamAsDouble(map, KEY_TUYA_PARAM_HOME_ID).toLong()

                    // 开始配网
                    val startParams = linkedMapOf<String, Any>()
                    startParams[KEY_TUYA_PARAM_ACTIVATOR_MODE] = TUYA_ACTIVATOR_MODE_BLE
                    // Builds the model JSON that startActivator parses, using the scanned device's
                    // uuid, address, deviceType, mac and productId. If serialisation yields null,
                    // an empty string is sent instead.
                    startParams[KEY_TUYA_PARAM_ACTIVATOR_MODEL] = JsonConvertUtil.convertToJson(TuyaActivatorModel().apply {
                        this.homeId = homeId
                        this.uuid = scanBleDevice.uuid
                        this.address = scanBleDevice.address
                        this.deviceType = scanBleDevice.deviceType
                        this.timeout = 120_000L
                        this.ssid = "GNCC-E230"
                        this.pwd = ""
                        this.token = ""
                        this.mac = scanBleDevice.mac
                        this.productId = scanBleDevice.productId
                    }) ?: ""
                    YRMiddleServiceManager.requestAsync("yrcx://yrtuya/start_tuya_activator", startParams) { activatorResult ->
                        if (activatorResult != null) {
                            val activatorCode = activatorResult.code
                            val activatorData = activatorResult.responsed as String
                            DorbevoLog.debug("-->> test tuya activator start_tuya_activator code = ${activatorCode} data = ${activatorData}")


                            // 检测激活状态
                            val activatorMap = JsonConvertUtil.convertData(activatorData, object : TypeToken<Map<String, Any>>() {})
                            // The rename is attempted only when activation reports state true. A
                            // failed activation is logged and the chain ends there.
                            if (DataFormatUtil.parseParamAsBoolean(activatorMap, KEY_TUYA_PARAM_STATE)) {
                                val devId = DataFormatUtil.parseParamAsString(activatorMap, KEY_TUYA_PARAM_DEV_ID)

                                // 更改名字
                                val updateDeviceNameParams = linkedMapOf<String, Any>()
                                // The new device id is sent under the uuid key, because
                                // updateDeviceName treats that value as the device id.
                                updateDeviceNameParams[KEY_TUYA_PARAM_UUID] = devId
                                updateDeviceNameParams[KEY_TUYA_PARAM_NAME] = "小菜一号"
                                YRMiddleServiceManager.requestAsync("yrcx://yrtuya/update_device_name", updateDeviceNameParams) { updateResult ->
                                    val updateCode = updateResult.code
                                    val updateData = updateResult.responsed as String
                                    DorbevoLog.debug("-->> test tuya activator update_device_name code = ${updateCode} data = ${updateData}")
                                }
                            }



                        }
                    }
                }
            }

        }
    }

    /**
     * The uuid value is passed directly as the device id to newDeviceInstance; the name is passed
     * unchanged, even when it is empty. Only an empty uuid is rejected before the SDK is called.
     */
    fun updateDeviceName(params: Map<String, Any>, callback: (Map<String, Any?>)->Unit) {
        var result = linkedMapOf<String, Any?>()
        result[KEY_TUYA_PARAM_STATE] = false
        val uuid = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_UUID)
        val name = DataFormatUtil.parseParamAsString(params, KEY_TUYA_PARAM_NAME)
        if (uuid.isEmpty()) {
            result[KEY_TUYA_PARAM_ERROR] = "UUID_EMPTY"
            callback(result)
            return
        }
        ThingHomeSdk.newDeviceInstance(uuid).renameDevice(name, object : IResultCallback {
            override fun onSuccess() {
                result[KEY_TUYA_PARAM_STATE] = true
                callback(result)
            }

            // On error the callback gets state false with an error key.
            override fun onError(code: String?, error: String?) {
                XLogHelper.debug(TAG, "-->> updateDeviceName onError code ${code} error ${error}")
                // The SDK error code becomes the error value, and RENAME_FAIL is used only when
                // the code is null.
                result[KEY_TUYA_PARAM_ERROR] = code ?: "RENAME_FAIL"
                callback(result)
            }

        })
    }

}
