/*
 * Turns parameter maps from a caller into device operations: Wi-Fi scan and connect through
 * WifiTools and WifiScanManager, location and Wi-Fi state checks, settings pages, media volume,
 * permission checks and requests through NativePermissionManager, and the torch. Values are pulled
 * from the maps with DataFormatUtil under keys such as "ssid", "uri", "volume" and "permissions".
 * The state queries catch exceptions and answer false or an empty string instead of throwing.
 * connectWifi reports progress to its callback as a map with "state" and "msg". stopWifiConnect
 * and releaseWifiTools act on the same WifiTools.getInstance() object that connectWifi uses.
 */
package com.braderix.yrnative.middleservice

import android.Manifest
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.NetUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.TAG
import com.dylanc.longan.application
import com.braderix.yrnative.permission.NativePermissionManager
import com.braderix.yrnative.utils.PhoneAudioUtil
import com.braderix.yrnative.utils.SystemToolUtil
import com.braderix.yrnative.utils.network.ConnectWiFiProcessCallBack
import com.braderix.yrnative.utils.network.WifiScanHelper
import com.braderix.yrnative.utils.network.WifiScanManager
import com.braderix.yrnative.utils.network.WifiTools

object YRNativeServiceController {
    val TAG: String = YRNativeServiceController::class.java.name

    /**
     * The params map is not read; the result is whatever WifiScanManager.triggerScan returns.
     */
    fun isWifiScanning(params: Map<String, Any?>?): Boolean {
        return WifiScanManager.triggerScan()
    }

    fun isLocationServiceEnable(): Boolean {
        XLogHelper.write(TAG, "-->> isLocationServiceEnable 001 application $application");
        return try {
            val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            XLogHelper.write(TAG, "-->> isLocationServiceEnable 002 locationManager $locationManager ");
            // From API 28 the overall location switch is checked; older versions only check the
            // GPS provider, so location that runs on the network provider alone reads as off
            // there. If the cast to LocationManager fails, the result is false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                XLogHelper.write(TAG, "-->> isLocationServiceEnable 003");
                // This is new method provided in API 28
                locationManager?.isLocationEnabled ?: false
            } else {
                XLogHelper.write(TAG, "-->> isLocationServiceEnable 004");
                locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            }
        } catch (e: Exception) {
            XLogHelper.write(TAG, "-->> isLocationServiceEnable 005 " + e.message);
            false
        }
    }

    fun isWifiEnabled(): Boolean {
        return try {
            NetUtil.isWifiEnable(application)
        } catch (e: Exception) {
            false
        }
    }

    fun getSsid(): String {
        return try {
            // A null SSID and any exception both become "", so callers only need an emptiness
            // test.
            NetUtil.getSSIDAuto(application) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getDeviceInfo(): Map<String, Any> {
        // Reads YRActivityManager.application rather than the longan application and gives an
        // empty map when that is null.
        return YRActivityManager.application?.run {
            SystemToolUtil.getDeviceInfo(this)
        } ?: emptyMap()
    }

    fun openSettingPage(parameters: Map<String, Any?>?): Boolean {
        // The "uri" value picks the page. Four short names map to Settings actions. An empty value
        // becomes ACTION_SETTINGS through the else branch. Any other string is passed on unchanged
        // as an action, e.g. "android.settings.BLUETOOTH_SETTINGS". The trailing lambdas do
        // nothing.
        var type = DataFormatUtil.parseParamAsString(parameters, "uri")
        if (type.isEmpty()) {
            type = Settings.ACTION_SETTINGS
        }
        return when (type) {
            "app_detail" -> SystemToolUtil.openSettingPage(application, Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {}
            "setting_home" -> SystemToolUtil.openSettingPage(application, Settings.ACTION_SETTINGS) {}
            "setting_wifi" -> SystemToolUtil.openSettingPage(application, Settings.ACTION_WIFI_SETTINGS) {}
            "location_source" -> SystemToolUtil.openSettingPage(application, Settings.ACTION_LOCATION_SOURCE_SETTINGS) {}
            else -> SystemToolUtil.openSettingPage(application, type) {}
        }
    }

    fun connectWifi(
        parameters: Map<String, Any?>?,
        scCallback: SCCallback,
        callback: ECCallback
    ) {
        val ssid = DataFormatUtil.parseParamAsString(parameters, "ssid")
        val bssid = DataFormatUtil.parseParamAsString(parameters, "bssid")
        val password = DataFormatUtil.parseParamAsString(parameters, "password")
        // Only the capabilities read is guarded, so a failure there becomes "" and the connect
        // still goes ahead.
        val capabilities = try {
            DataFormatUtil.parseParamAsString(parameters, "capabilities")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // With an empty SSID, false goes to scCallback and WifiTools is never called, so callback
        // receives no state map.
        if (ssid.isEmpty()) {
            scCallback.invoke(false)
            return
        }

        // callback gets one map for each stage WifiTools reports, with "state" set to "start",
        // "connecting", "connected" or "failed". scCallback is handed straight to WifiTools.
        WifiTools.getInstance().connectWifi(ssid, bssid, password, capabilities, scCallback, object : ConnectWiFiProcessCallBack {
            override fun onConnectSuccess() {
                YRLog.log(this.TAG, "-->> debug connectSuccess")
                val result = mutableMapOf<String, String>()
                result["state"] = "connected"
                result["msg"] = ""
                callback?.let {
                    YRLog.log(this.TAG, "-->> debug connectSuccess  $callback")
                    it.invoke(result)
                }
            }

            override fun onConnectFailed() {
                YRLog.log(this.TAG, "-->> debug connectFailed")
                val result = mutableMapOf<String, String>()
                result["state"] = "failed"
                result["msg"] = "xxx"
                callback?.run {
                    invoke(result)
                }
            }

            override fun onConnecting() {
                YRLog.log(this.TAG, "-->> debug connecting")
                val result = mutableMapOf<String, String>()
                result["state"] = "connecting"
                result["msg"] = ""
                callback?.let {
                    YRLog.log(this.TAG, "-->> debug connecting  $callback")
                    it.invoke(result)
                }
            }

            override fun onConnectStart() {
                YRLog.log(this.TAG, "-->> debug connectStart")
                val result = mutableMapOf<String, String>()
                result["state"] = "start"
                result["msg"] = ""
                callback?.let {
                    YRLog.log(this.TAG, "-->> debug connectStart  $callback")
                    it.invoke(result)
                }
            }
        })
    }

    fun stopWifiConnect() {
        WifiTools.getInstance().stopConnect()
    }

    fun releaseWifiTools() {
        WifiTools.getInstance().release()
    }

    /**
     * Only the two callbacks are forwarded; parameters is not read.
     */
    fun scanWifi(
        parameters: Map<String, Any?>?,
        scCallback: SCCallback,
        callback: WifiScanHelper.WifiScanResultCallback
    ) {
        WifiScanManager.startScanWithCallback(scCallback, callback)
    }

    //媒体音量
    fun setMediaVolume(parameters: Map<String, Any?>?): Boolean {
        // The float is truncated toward zero, e.g. 7.9 becomes 7; PhoneAudioUtil.setVolume decides
        // what range is valid.
        val volume = DataFormatUtil.parseParamAsFloat(parameters, "volume").toInt()
        return PhoneAudioUtil.setVolume(application, volume)
    }

    fun getAudioInfo(parameters: Map<String, Any?>?): Map<String, Any> {
        return PhoneAudioUtil.getAudioInfo(application)
    }

    fun getPermissionStatus(parameters: Map<String, Any?>?): Map<String, Any> {
        // "permissions" holds permission name strings; the status map comes back as built by
        // NativePermissionManager.
        val permissions = DataFormatUtil.parseParamAsList<String>(parameters, "permissions")
        return NativePermissionManager.checkPermissions(permissions)
    }


    fun changeFlashLight(context: Context, openOrClose: Boolean): Boolean {
        // Below API 24 nothing is attempted and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                val cameraIdList = cameraManager.cameraIdList
                if (cameraIdList.isNotEmpty()) {
                    // Only the first camera id is examined, and the torch is switched only when
                    // that camera has a flash and faces back. Any exception, e.g. from camera
                    // access, returns false.
                    val cameraId = cameraIdList[0]
                    val characteristics: CameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
                    val flashAvailable: Boolean? = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                    val lensFacing: Int? = characteristics.get(CameraCharacteristics.LENS_FACING)
                    if (flashAvailable != null && flashAvailable && lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                        cameraManager.setTorchMode(cameraId, openOrClose)
                    }
                    return true
                }
            } catch (e: java.lang.Exception) {
                YRLog.log(TAG, "---->>>>changeFlashLight11111 ==" + e)
                return false
            }
        }
        YRLog.log(TAG, "---->>>>changeFlashLight2222")
        return false
    }

    fun requestPermissions(params: Map<String, Any?>?, callback: ECCallback) {
        val permissions = DataFormatUtil.parseParamAsList<String>(params, "permissions")
        NativePermissionManager.requestPermissions(permissions, callback)
    }

    /**
     * Maps a feature name to the runtime permissions it needs; the LinkedHashMap keeps the order
     * bluetooth, camera, location.
     */
    fun getPermissionMap(): Map<String, List<String>> {
        val map = linkedMapOf<String, List<String>>()
        // Before Android 12, Bluetooth scanning is gated by the location permissions; from API 31,
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN take their place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            map["bluetooth"] =
                listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
        } else {
            map["bluetooth"] =
                listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        }
        map["camera"] = listOf(Manifest.permission.CAMERA)
        map["location"] = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return map
    }
}
