package com.braderix.yrxhome.helper

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.LanguageUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.braderix.YRCXSDK
import com.braderix.yripc.bean.IpcType
import com.braderix.yrxhome.bean.YRPlatformDevice
import kotlin.math.ceil

object YRXHomeHelper {
    private val TAG = YRXHomeHelper::class.java.simpleName

    /**
     * Shared mutable map open to any caller; no method in this object reads or writes it, so its
     * keys and contents depend entirely on outside code.
     */
    var cache = mutableMapOf<Any, Any>()

    /**
     * Looked up again on every access rather than stored; getDefaultAdapter returns null on
     * hardware without Bluetooth, and isBluetoothEnabled relies on that null.
     */
    val bluetoothAdapter: BluetoothAdapter?
        get() = BluetoothAdapter.getDefaultAdapter()

    /**
     * Fixed to true, so the early return at the top of isLocationEnabled is never taken and the
     * secure setting is always read.
     */
    val isLocationPermissionNeeded: Boolean
        get() {
            return true
        }

    fun isLocationEnabled(context: Context): Boolean {
        if (!isLocationPermissionNeeded) {
            return true
        }

        // Starting from LOCATION_MODE_OFF means a SettingNotFoundException leaves mode untouched,
        // and the method reports location as disabled.
        var mode = Settings.Secure.LOCATION_MODE_OFF
        try {
            mode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            // setting missing: treat location as off
        }
        // Any mode other than off (sensors only, battery saving or high accuracy) counts as
        // enabled.
        return mode != Settings.Secure.LOCATION_MODE_OFF
    }

    val isBluetoothEnabled: Boolean
        get() {
            val adapter = bluetoothAdapter
            // A missing adapter is reported the same as a switched-off one, so callers cannot tell
            // the two apart.
            return if (adapter != null) adapter.isEnabled else false
        }

    fun isSdkConfigured(): Boolean {
        // Only three of the SDK values are required to be non-empty; sdkSecret, sdkHost, sdkRegion
        // and sdkChannel are not checked here.
        return sdkAccountId.isNotEmpty() && sdkClientId.isNotEmpty() && sdkSessionId.isNotEmpty()
    }

    /**
     * Each SDK property calls YRCXSDK on every read and keeps nothing, so a value changed in the
     * SDK is seen on the next access.
     */
    val sdkAccountId: String
        get() = YRCXSDK.getUserAccount()

    val sdkClientId: String
        get() = YRCXSDK.getRegion()

    val sdkSecret: String
        get() = YRCXSDK.getClientId()

    val sdkSessionId: String
        get() = YRCXSDK.getUserCountryCode()

    val sdkHost: String
        get() = YRCXSDK.getToken()

    val sdkRegion: String
        get() = YRCXSDK.getUserPassword()

    val sdkChannel: String
        get() = YRCXSDK.getChannel()

    fun isSupportedCameraType(type: String?): Boolean {
        val isSupported = false
        type?.let {
            // The raw string is resolved to an IpcType first, so several spellings that getIpcType
            // maps to one listed type are all accepted; a null type skips this block and the
            // method returns false.
            val ipcType = IpcType.getIpcType(it)
            when (ipcType) {
                // Listed types return true straight from inside the let block; every other type
                // falls through to the final return of false.
                IpcType.IPC_720,
                    IpcType.IPC_1080,
                    IpcType.IPC_007D,
                    IpcType.IPC_007DF,
                    IpcType.IPC_007GK,
                    IpcType.IPC007D_CN,
                    IpcType.IPC_007I,
                    IpcType.IPC_100,
                    IpcType.IPC_100C,
                    IpcType.IPC_100D,
                    IpcType.IPC_100E,
                    IpcType.IPC_100G,
                    IpcType.IPC_100H,
                    IpcType.IPC_100_NB2 -> return true
                else -> {}
            }
        }

        return isSupported
    }

    fun isIpc300Or500Model(model: String?): Boolean {
        // The model is handed to getIpcType as is, null included, and exactly five types match.
        val ipcType = IpcType.getIpcType(model)
        return ipcType == IpcType.IPC_300_CAM || ipcType == IpcType.IPC300_CAM_V2 || ipcType == IpcType.IPC_300B ||
                ipcType == IpcType.IPC_500_CAM || ipcType == IpcType.IPC_500A
    }

    fun checkAppUpgrade(platform: String, callback: ((isRequest: Boolean) -> Unit)?) {
        val params = mutableMapOf<String, Any>()
        params["platform"] = platform
        // The installed versionName from getAppVersion is sent, so the router module compares
        // against the running build.
        params["version"] = getAppVersion()
        params["isFromAbout"] = false

        // Only the response code reaches the callback: true for CODE_OK and false for anything
        // else, including a null response. The body is ignored.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxappupgrade/checkappupgrade",
            params
        ) { onCheckAppUpgradeResponse(callback, it) }
    }

    private fun getAppVersion(): String {
        val packageManager = application.packageManager
        val packageName = application.packageName
        // Flags 0 asks for the basic package info of this app's own package; versionName can be
        // null if the manifest sets none.
        val packInfo = packageManager.getPackageInfo(packageName, 0)
        return packInfo.versionName
    }

    private fun onCheckAppUpgradeResponse(function: ((isRequest: Boolean) -> Unit)?, response: YRMiddleServiceResponse<*>?) {
        function?.invoke(response?.code == YRMiddleServiceResponse.CODE_OK)
    }

    fun startScan(callback: ((result: Boolean) -> Unit)?) {
        val params = mutableMapOf<String, Any>()
        val uuids = mutableListOf<String>()
        // The scan is limited to this one service UUID, passed as a list under "serviceUUIDs".
        uuids.add("3e3d1158-5656-4217-b715-266f37eb5000")
        params["serviceUUIDs"] = uuids
        params["scanRate"] = 1

        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxbluetooth/startscan",
            params
        ) { onStartScanResponse(callback, it) }
    }

    private fun onStartScanResponse(function: ((result: Boolean) -> Unit)?, response: YRMiddleServiceResponse<*>?) {
        // The whole response is logged before it is reduced to a Boolean, which is the only record
        // of failure detail.
        YRLog.yrBluetooth.i(TAG, "-->> yrBluetooth startScan $response")
        function?.invoke(response?.code == YRMiddleServiceResponse.CODE_OK)
    }

    fun stopScan(callback: ((result: Boolean) -> Unit)?) {
        // Stopping needs no parameters; the callback gets true only for CODE_OK.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxbluetooth/stopscan",
            emptyMap()
        ) { onStopScanResponse(callback, it) }
    }

    private fun onStopScanResponse(function: ((result: Boolean) -> Unit)?, response: YRMiddleServiceResponse<*>?) {
        YRLog.yrBluetooth.i(TAG, "-->> yrBluetooth stopscan $response")
        function?.invoke(response?.code == YRMiddleServiceResponse.CODE_OK)
    }

    fun removeListenParams(callback: ((result: Boolean) -> Unit)?) {
        // This singleton itself is passed as the owner argument of the listening call, not a
        // caller's lifecycle owner.
        YRMiddleServiceManager.listening(
            "yrcx://yrbusiness/listenparames/remove",
            this,
            emptyMap()
        ) { onRemoveListenParamsResponse(callback, it) }
    }

    private fun onRemoveListenParamsResponse(function: ((result: Boolean) -> Unit)?, response: YRMiddleServiceResponse<*>?) {
        function?.invoke(response?.code == YRMiddleServiceResponse.CODE_OK)
    }

    private fun onMainPostEventResponse(function: ((result: Boolean) -> Unit)?, response: YRMiddleServiceResponse<*>?) {
        function?.invoke(response?.code == YRMiddleServiceResponse.CODE_OK)
    }

    private fun onPostEventResponse(function: ((result: Boolean) -> Unit)?, response: YRMiddleServiceResponse<*>?) {
        function?.invoke(response?.code == YRMiddleServiceResponse.CODE_OK)
    }

    fun addScanResultListener(lifecycle: LifecycleOwner, listener: YRMiddleServiceListener?) {
        // The caller's listener is wrapped so each response from the add route is forwarded
        // unchanged; a null listener still registers, but forwarding then does nothing.
        val onPostEvent = YRMiddleServiceListener {
            dispatchScanResult(listener, it)
        }
        YRMiddleServiceManager.listening(
            "yrcx://yrxbluetooth/scanresult/add",
            lifecycle,
            emptyMap()
        ) { onPostEvent.onCall(it) }
    }

    fun removeScanResultListener(lifecycle: LifecycleOwner, listener: YRMiddleServiceListener?) {
        // A new wrapper is built here, and the caller's listener receives the response of the
        // remove route itself, not scan results.
        val onPostEvent = YRMiddleServiceListener {
            dispatchScanResultRemoved(listener, it)
        }
        YRMiddleServiceManager.listening(
            "yrcx://yrxbluetooth/scanresult/remove",
            lifecycle,
            emptyMap()
        ) { onPostEvent.onCall(it) }
    }

    private fun dispatchScanResult(listener: YRMiddleServiceListener?, response: YRMiddleServiceResponse<*>?) {
        if (listener != null) {
            listener.onCall(response)
        }
    }

    private fun dispatchScanResultRemoved(listener: YRMiddleServiceListener?, response: YRMiddleServiceResponse<*>?) {
        if (listener != null) {
            listener.onCall(response)
        }
    }

    fun getBatteryPercent(model: String?, battery: Float): Int {
        val ipcType = IpcType.getIpcType(model)
        return when {
            // This branch compares the raw type, so only these five models take the level-based
            // conversion through getBatteryLevelPercent.
            ipcType == IpcType.EC810_CAM || ipcType == IpcType.EC810PRO || ipcType == IpcType.EC810_PLUS || ipcType == IpcType.W0_CAM || ipcType == IpcType.W1 -> {
                //这里是电量等级的情况
                getBatteryLevelPercent(battery)
            }

            // This check runs after normalizeIpcType, so M1 also lands here. Example: 3800 gives
            // (3800-3400)/800*100 = 50.
            normalizeIpcType(ipcType) == IpcType.MC120 -> {
                calculateBatteryRatio(battery, 3400, 4200)
            }

            // Example: 5000 gives (5000-4500)/1500*100 = 33.3, which ceil turns into 34.
            normalizeIpcType(ipcType) == IpcType.HC320 -> {
                calculateBatteryRatio(battery, 4500, 6000)
            }

            ipcType == IpcType.IPC_300_CAM || ipcType == IpcType.IPC300_CAM_V2 || ipcType == IpcType.IPC_300B || ipcType == IpcType.IPC_500_CAM || ipcType == IpcType.IPC_500A -> {
                // These five models always report 0 here, whatever battery value is passed in.
                0
            }

            else -> {
                // Values above 100 map to 0; otherwise the value is truncated (87.9 gives 87), and
                // a negative value passes through (-5.0 gives -5).
                if (battery > 100) {
                    0
                } else {
                    battery.toInt()
                }
            }
        }
    }


    fun sendMainPostEvent(
        moduleName: String,
        event: String,
        date: Map<String, Any?>,
        callback: ((result: Boolean) -> Unit)? = null
    ) {
        // The payload arrives as the parameter named date and is sent under "data", next to
        // "module_name" and "event"; the callback defaults to null and gets true only on CODE_OK.
        val params = mutableMapOf<String, Any?>()
        params["module_name"] = moduleName
        params["event"] = event
        params["data"] = date
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrmainapp/main_post_event",
            params
        ) { onMainPostEventResponse(callback, it) }
    }

    private fun requestPostEvent(hashMap: Map<String, Any?>, function: ((result: Boolean) -> Unit)?) {
        // The map is forwarded unchanged to the postevent route; in this object only refreshMe
        // calls it.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrrnbridge/postevent",
            hashMap
        ) { onPostEventResponse(function, it) }
    }

    fun openTuyaPage(paramsMap: Map<String, Any?>, function: ((result: Boolean) -> Unit)?) {
        // The same params map is also given to the response handler, which logs it together with
        // the result.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxtuya/open_page",
            paramsMap
        ) { onOpenTuyaPageResponse(function, paramsMap, it) }
    }

    fun openIpcPage(paramsMap: Map<String, Any?>, function: ((result: Boolean) -> Unit)?) {
        // Params go through untouched, and the outcome is reduced to CODE_OK or not.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxipc/open_page",
            paramsMap
        ) { onOpenIpcPageResponse(function, it) }
    }

    private fun onOpenIpcPageResponse(function: ((result: Boolean) -> Unit)?, response: YRMiddleServiceResponse<*>?) {
        function?.invoke(response?.code == YRMiddleServiceResponse.CODE_OK)
    }

    fun checkUserInfoUploading(function: ((result: Boolean) -> Unit)?) {
        // The router receives only the action name; whether uploading is pending comes back in the
        // response body.
        val params = mutableMapOf<String, Any?>("action" to "checkUserInfoUploading")
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxuser/module_operation",
            params
        ) { onPutUserInfoResponse(function, it) }
    }

    private fun onPutUserInfoResponse(function: ((result: Boolean) -> Unit)?, response: YRMiddleServiceResponse<*>) {
        YRLog.yrbusiness.i(TAG, "-->> putUserInfo response:$response")
        // Unlike the other handlers, a CODE_OK response alone is not enough: the body must also
        // parse as Boolean true.
        if (response.code == YRMiddleServiceResponse.CODE_OK) {
            // The response body is serialized to JSON and parsed back as Boolean, so any payload
            // the converter can read as a boolean works.
            val result = JsonConvertUtil.convertData(
                JsonConvertUtil.convertToJson(response.responsed),
                Boolean::class.java
            )
            // Comparing with true turns both a null parse result and false into false.
            function?.invoke(result == true)
        } else {
            function?.invoke(false)
        }
    }

    private fun onOpenTuyaPageResponse(function: ((result: Boolean) -> Unit)?, paramsMap: Map<String, Any?>?, response: YRMiddleServiceResponse<*>?) {
        YRLog.yrTuya.i(TAG, "-->> openYRXTuyaPage paramsMap:$paramsMap  result:$response")
        function?.invoke(response?.code == YRMiddleServiceResponse.CODE_OK)
    }

    fun openMultiLivePage(paramsMap: Map<String, Any?>, function: ((result: Boolean) -> Unit)?) {
        // Params pass through unchanged, and only the CODE_OK check reaches the callback.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxmultilive/open_page",
            paramsMap
        ) { onOpenMultiLivePageResponse(function, it) }
    }

    private fun onOpenMultiLivePageResponse(function: ((result: Boolean) -> Unit)?, response: YRMiddleServiceResponse<*>?) {
        function?.invoke(response?.code == YRMiddleServiceResponse.CODE_OK)
    }

    fun getDeviceBean(deviceId: String, function: ((device: YRPlatformDevice?) -> Unit)?) {
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxtuya/getdevicebean",
            mapOf(Pair("uuid", deviceId))
        ) { onGetDeviceBeanResponse(function, it) }
    }

    private fun onGetDeviceBeanResponse(function: ((device: YRPlatformDevice?) -> Unit)?, response: YRMiddleServiceResponse<*>) {
        // Both checks must hold: a failure code or a null body gives the callback null, never a
        // partly filled device.
        if (response.code == YRMiddleServiceResponse.CODE_OK && response.responsed != null) {
            // The JSON round trip turns whatever object the body holds, such as a map, into a
            // YRPlatformDevice bean.
            val device = JsonConvertUtil.convertData(
                JsonConvertUtil.convertToJson(response.responsed),
                YRPlatformDevice::class.java
            )
            function?.invoke(device)
        } else {
            function?.invoke(null)
        }
    }

    fun refreshMe(function: ((result: Boolean) -> Unit)?) {
        // The only payload is type "MeRefresh"; the callback gets true only when the postevent
        // route answers CODE_OK.
        val hashMap = mutableMapOf<String, Any>(Pair("type", "MeRefresh"))
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread; the request goes out 500 ms later.
        Handler().postDelayed({ requestPostEvent(hashMap, function) }, 500)
    }

    fun addMainReceiveEventListener(
        listenerKey: Any,
        callback: ((data: Map<String, Any>?) -> Unit)
    ) {
        // This scCallBack_ listener only logs; event data reaches the caller through the trailing
        // lambda instead.
        val scCallBack = YRMiddleServiceListener { logAddMainReceiveEvent(it) }
        val params = mutableMapOf<String, Any>(Pair("scCallBack_", scCallBack))
        YRMiddleServiceManager.listening(
            "yrcx://yrmainapp/main_receive_event/add",
            listenerKey,
            params
        ) { onAddMainReceiveEventResult(callback, it) }
    }

    private fun logAddMainReceiveEvent(response: YRMiddleServiceResponse<*>?) {
        YRLog.yrmainapp.e(TAG, "-->> addMainPostEventListener scCallBack_ response $response")
    }

    private fun onAddMainReceiveEventResult(
        callback: ((data: Map<String, Any>?) -> Unit),
        response: YRMiddleServiceResponse<*>?
    ) {
        YRLog.yrmainapp.e(TAG, "-->> addMainPostEventListener callback response:$response")
        // The safe cast gives null for any non-map body. The type arguments are unchecked, so keys
        // are not verified to be Strings.
        callback.invoke(response?.responsed as? Map<String, Any>)
    }

    fun removeMainReceiveEventListener(
        listenerKey: Any,
        callback: (result: Boolean) -> Unit
    ) {
        // The caller's result callback sits inside scCallBack_, and the trailing lambda only logs,
        // the reverse of the add method.
        val scCallBack = YRMiddleServiceListener { onRemoveMainReceiveEventResult(callback, it) }
        val params = mutableMapOf<String, Any>(Pair("scCallBack_", scCallBack))
        YRMiddleServiceManager.listening(
            "yrcx://yrmainapp/main_receive_event/remove",
            listenerKey,
            params
        ) { logRemoveMainReceiveEvent(it) }
    }

    private fun logRemoveMainReceiveEvent(response: YRMiddleServiceResponse<*>?) {
        YRLog.yrmainapp.e(TAG, "-->> removeMainPostEventListener callback response $response")
    }

    private fun onRemoveMainReceiveEventResult(callback: ((result: Boolean) -> Unit), response: YRMiddleServiceResponse<*>?) {
        YRLog.yrmainapp.e(TAG, "-->> removeMainPostEventListener scCallBack_ response $response")
        // True only when the scCallBack_ response carries CODE_OK; a null response gives false.
        callback.invoke(response?.code == YRMiddleServiceResponse.CODE_OK)
    }


    fun addTuyaDeviceListener(
        listenerKey: Any,
        callback: (data: Map<String, Any>?) -> Unit
    ) {
        // No scCallBack_ is passed; device data comes through the trailing lambda as a map, or
        // null when the body is not a map.
        YRMiddleServiceManager.listening(
            "yrcx://yrxtuya/devicelistener/add",
            listenerKey,
            emptyMap()
        ) { onAddTuyaDeviceResult(callback, it) }
    }

    private fun onAddTuyaDeviceResult(
        callback: ((data: Map<String, Any>?) -> Unit),
        response: YRMiddleServiceResponse<*>?
    ) {
        YRLog.yrmainapp.e(TAG, "-->> addTuyaDeviceListener callback response $response")
        callback.invoke(response?.responsed as? Map<String, Any>)
    }

    fun removeDeviceListener(
        listenerKey: Any,
        callback: (result: Boolean) -> Unit
    ) {
        // Same layout as removeMainReceiveEventListener: the result comes through scCallBack_, and
        // the trailing lambda just logs.
        val scCallBack = YRMiddleServiceListener { onRemoveDeviceListenerResult(callback, it) }
        val params = mutableMapOf<String, Any>(Pair("scCallBack_", scCallBack))
        YRMiddleServiceManager.listening(
            "yrcx://yrxtuya/devicelistener/remove",
            listenerKey,
            params
        ) { logRemoveDeviceListener(it) }
    }

    private fun logRemoveDeviceListener(response: YRMiddleServiceResponse<*>?) {
        YRLog.yrmainapp.e(TAG, "-->> removeTuyaDeviceListener callback response $response")
    }

    private fun onRemoveDeviceListenerResult(callback: ((result: Boolean) -> Unit), response: YRMiddleServiceResponse<*>?) {
        YRLog.yrmainapp.e(TAG, "-->> removeMainPostEventListener scCallBack_ response $response")
        callback.invoke(response?.code == YRMiddleServiceResponse.CODE_OK)
    }

    fun addTuyaFamilyListener(
        listenerKey: Any,
        callback: ((data: Map<String, Any>?) -> Unit)
    ) {
        // Family data comes through the trailing lambda, cast to a map the same way as device
        // data.
        YRMiddleServiceManager.listening(
            "yrcx://yrxtuya/familylistener/add",
            listenerKey,
            emptyMap()
        ) { onAddTuyaFamilyResult(callback, it) }
    }

    private fun onAddTuyaFamilyResult(
        callback: ((data: Map<String, Any>?) -> Unit),
        response: YRMiddleServiceResponse<*>?
    ) {
        YRLog.yrmainapp.e(TAG, "-->> addTuyaFamilyListener callback response $response")
        callback.invoke(response?.responsed as? Map<String, Any>)
    }

    fun removeFamilyListener(
        listenerKey: Any,
        callback: (result: Boolean) -> Unit
    ) {
        // The result arrives through scCallBack_; unlike the add call, which uses a yrxtuya route,
        // this request goes to a yrmainapp route.
        val scCallBack = YRMiddleServiceListener { onRemoveFamilyListenerResult(callback, it) }
        val params = mutableMapOf<String, Any>(Pair("scCallBack_", scCallBack))
        YRMiddleServiceManager.listening(
            "yrcx://yrmainapp/familylistener/remove",
            listenerKey,
            params
        ) { logRemoveFamilyListener(it) }
    }

    private fun logRemoveFamilyListener(response: YRMiddleServiceResponse<*>?) {
        YRLog.yrmainapp.e(TAG, "-->> removeTuyaFamilyListener callback response $response")
    }

    private fun onRemoveFamilyListenerResult(callback: ((result: Boolean) -> Unit), response: YRMiddleServiceResponse<*>?) {
        YRLog.yrmainapp.e(TAG, "-->> removeMainPostEventListener scCallBack_ response $response")
        callback.invoke(response?.code == YRMiddleServiceResponse.CODE_OK)
    }

    fun hasBooleanParam(dataMap: MutableMap<String, Any?>?): Boolean {
        // A null or empty map gives false without calling the parser.
        if (dataMap.isNullOrEmpty()) return false
        var result = false
        // Keys are checked in map iteration order, and the loop stops at the first value that
        // parseParamAsBoolean reads as true.
        for ((key,_) in dataMap) {
            result = DataFormatUtil.parseParamAsBoolean(dataMap, key)
            if (result) {
                return true
            }
        }
        return false
    }

    fun withLightSwitch(
        deviceModel: YRPlatformDevice?,
        isOpen: Boolean,
    ): YRPlatformDevice? {
        // A null device gives null; otherwise the same instance is changed in place and returned,
        // not a copy.
        deviceModel?:return null
        // extra is copied into a new mutable map with "lightswitch" set; if extra is null, it
        // stays null and the switch state is not stored.
        val extraMap = deviceModel.extra?.toMutableMap()
        extraMap?.put("lightswitch", isOpen)
        deviceModel.extra = extraMap
        return deviceModel
    }

    fun getBatteryLevelPercent(batteryLevel: Float): Int {
        return when {
            // Example: 1700 gives 1700/340 = 5.0, which stays 5; 1701 gives 5.003, which ceil
            // turns into 6; 3400 gives 10.
            batteryLevel > 0 && batteryLevel <= 3400 -> {
                //(batteryLevel/3400) * 10
                val mainFloat = (batteryLevel / 3400) * 10
                // Values below 340 give mainFloat under 1 and are raised to 1, so this branch
                // returns 1 to 10.
                var batteryPercent =
                    if (mainFloat.toInt() >= 1) ceil(mainFloat).toInt() else 1
                if (batteryPercent < 1) 1 else batteryPercent
            }

            //最小10
            batteryLevel > 3400 && batteryLevel < 4100 -> {
                //3400~4100之间
                val batteryScope = batteryLevel - 3400 //0~700 之间
                // Example: 3750 gives 350/699*90 = 45.06, which ceil turns into 46, plus 10 gives
                // 56. 4099 gives exactly 90 + 10 = 100, and 3400.5 gives 11.
                val batteryPercent =
                    ceil(batteryScope / 699 * 90.toFloat()).toInt() + 10    //最小10
                if (batteryPercent < 10) 10 else batteryPercent
            }

            (batteryLevel >= 4100 && batteryLevel <= 4300) || batteryLevel >= 4100 -> {
                // Everything from 4100 up returns 100; the upper bound in the first half of the
                // condition has no effect because of the second half.
                100
            }

            else -> 1
        }
    }

    // 计算电量比例   电量  电压下限  电压上限
    fun calculateBatteryRatio(battery: Float, batteryRangeDown: Int, batterRangeUp: Int): Int {
        var batteryRatio = 0
        // A negative bound or an empty or inverted range returns 0 before any division.
        if (batteryRangeDown < 0 || batterRangeUp < 0 || batteryRangeDown >= batterRangeUp) {
            return batteryRatio
        }
        // Readings at or below the lower bound count as 0. There is no upper clamp, so 4400 with
        // 3400 to 4200 gives 1000/800*100 = 125.
        val rangeBatton = if (battery <= batteryRangeDown) 0f
        else battery - batteryRangeDown

        val rangeExtent = batterRangeUp - batteryRangeDown
        if (rangeExtent > 0) {
            // ceil rounds any fraction up. Example: 3401 with 3400 to 4200 gives 0.125, which
            // becomes 1.
            batteryRatio = ceil(rangeBatton / rangeExtent * 100).toInt()
        }
        return batteryRatio
    }

    fun isActivated(deviceModel: YRPlatformDevice?): Boolean {
        // A null device, a null extra map, or an "isActivate" value that does not parse as true
        // all give false.
        deviceModel?:return false
        val extraMap = deviceModel.extra
        extraMap?:return false
        return DataFormatUtil.parseParamAsBoolean(extraMap, "isActivate")
    }

    fun normalizeIpcType(ipcType: IpcType): IpcType {
        // Related models are folded into one representative type: PC420, PC530, PC730, MC120 or
        // one of the EC810 types. Unlisted types are returned unchanged, and getBatteryPercent
        // relies on this for its MC120 and HC320 branches.
        return when(ipcType){
            IpcType.PC420, IpcType.PC440, IpcType.C1, IpcType.C1PRO, IpcType.A1, IpcType.TC100, IpcType.XC100->{
                IpcType.PC420
            }
            IpcType.PC530, IpcType.PC540, IpcType.PC650, IpcType.SC210, IpcType.SC220, IpcType.SC100,
            IpcType.PC530PRO, IpcType.PC660, IpcType.PC660PRO, IpcType.P3, IpcType.P1, IpcType.P1PRO,
            IpcType.P2, IpcType.P4, IpcType.K1, IpcType.K1PRO, IpcType.K2, IpcType.TR100, IpcType.TS200,
            IpcType.XR100, IpcType.P10, IpcType.P1PLUS, IpcType.PC550, IpcType.PC640, IpcType.GK2,
            IpcType.P1_A5J5A3->{
                IpcType.PC530
            }
            IpcType.PC730, IpcType.PC770, IpcType.Q1, IpcType.T1, IpcType.T1PRO, IpcType.T2, IpcType.TS100->{
                IpcType.PC730
            }
            IpcType.MC120, IpcType.M1->{
                IpcType.MC120
            }
            IpcType.EC810_CAM, IpcType.W0_CAM->{
                IpcType.EC810_CAM
            }
            IpcType.EC810PRO, IpcType.W1->{
                IpcType.EC810PRO
            }
            IpcType.EC810_PLUS, IpcType.W2->{
                IpcType.EC810_PLUS
            }
            IpcType.HC320->{
                IpcType.HC320
            }
            else -> ipcType
        }
    }

    fun hasOnlineSupportedDevice(data: MutableList<YRPlatformDevice>?): Boolean {
        //寻找在线的摄像设备
        var result = false
        // Returns as soon as one device is online and its productId passes isSupportedCameraType;
        // a null or empty list gives false.
        data?.forEach {
            val isOnline = it.online
            val productId = it.productId
            if (isOnline && isSupportedCameraType(productId)) {
                result = true
                return result
            }
        }
        return result
    }

    fun getLanguageCode(mContext: Context?): String {
        // "en" is kept whenever detection throws, since the catch block only prints the stack
        // trace.
        var languageCode = "en" //默认值，如果没赋值就是英文
        try {
            // An empty language from LanguageUtil.getLocal is treated as "en"; the locale is
            // fetched a second time to read the value.
            val curLanguage =
                if (!TextUtils.isEmpty(LanguageUtil.getLocal(mContext).language)) LanguageUtil.getLocal(
                    mContext
                ).language else "en"
            // Matching ignores case, and the lowercase literal is returned, so "ZH" becomes "zh";
            // any language not among the nine listed, such as "pt", falls back to "en".
            languageCode = if (curLanguage.equals("zh", ignoreCase = true)) {
                "zh"
            } else if (curLanguage.equals("de", ignoreCase = true)) {
                "de"
            } else if (curLanguage.equals("en", ignoreCase = true)) {
                "en"
            } else if (curLanguage.equals("es", ignoreCase = true)) {
                "es"
            } else if (curLanguage.equals("fr", ignoreCase = true)) {
                "fr"
            } else if (curLanguage.equals("it", ignoreCase = true)) {
                "it"
            } else if (curLanguage.equals("ja", ignoreCase = true)) { //日本语
                "ja"
            } else if (curLanguage.equals("ar", ignoreCase = true)) { //阿拉伯语
                "ar"
            } else if (curLanguage.equals("pl", ignoreCase = true)) {
                "pl"
            } else {
                "en"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return languageCode
    }
}
