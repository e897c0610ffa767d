/*
 * Validates Wi-Fi and hotspot input for device network setup and converts data between setup
 * models. Passwords are checked against printable-ASCII and length rules, hotspot SSIDs against
 * the lowercase prefixes in CfgnwHelperKt, and 5 GHz networks are told apart by a "_5" or "_5g"
 * suffix. Passwords entered before are cached per user in
 * CfgnwConfigureManager.ssidAndPasswordList as "uid_ssid_password" strings. getSsidAndPassword
 * reads them and updateSsidAndPassword rewrites them, and neither does anything when no uid is
 * available. Product ids come from a middle-service request, and the location helpers check GPS
 * state and open the system settings.
 */
package com.mivizo.xconfignet.utils

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.lib.yriotcore.bean.IotBleCmdWifiInfoModel
import com.mivizo.logger.YRLog
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.bean.P2PConnectionInfo
import com.mivizo.xconfignet.webapi.BindDevice
import com.mivizo.xconfignet.widget.WifiScanResult
import com.dylanc.longan.application
import com.dylanc.longan.startForActivity
import java.util.Locale

object CfgnwHelper {
    /**
     * 检查wifi密码合法性
     */
    fun checkCharactersValid(value: String?): Boolean {
        // Null or empty input is invalid. Otherwise every char must lie in printable ASCII, from
        // 32 (space) to 126 (~), so tabs, newlines and letters such as "é" fail.
        if (value.isNullOrEmpty()) return false
        return !value.any { it < 32.toChar() || it > 126.toChar() }
    }

    /**
     * 检查WIFI密码超出长度 (wifi密码<=64)
     */
    fun checkPasswordOverRange(password: String?): Boolean {
        // Null counts as length 0, so only strings longer than 64 chars return true.
        return (password?.length ?: 0) > PASSWORD_MAX_LENGTH
    }

    /**
     * 检查热点前缀是否合法
     */
    fun checkNetSpotFutureCode(ssid: String?, bleName: String? = ""): Boolean {
        if (ssid.isNullOrEmpty()) return false
        // The SSID is lowercased so that it matches the lowercase prefix constants in any case,
        // e.g. "Victure_AB12" passes.
        val hotspotSsid = ssid.lowercase(Locale.getDefault())
        val isValid = hotspotSsid.startsWith(AP_FUTURE_CODE_PREFIX_VICTURE)
                || hotspotSsid.startsWith(AP_FUTURE_CODE_PREFIX_YR)
                || hotspotSsid.startsWith(AP_FUTURE_CODE_PREFIX_TECKIN)
                || hotspotSsid.startsWith(AP_FUTURE_CODE_PREFIX_FOKOOS)


        return isValid
    }

    /**
     * 检查热点前缀是否合法(SmartAP)
     */
    fun checkSmartApFutureCode(ssid: String?): Boolean {
        if (ssid.isNullOrEmpty()) return false
        // Matches any SSID starting with "smartlife" in any case, e.g. "SmartLife-1234".
        return ssid.lowercase(Locale.getDefault()).startsWith(AP_FUTURE_CODE_PREFIX_SMART_LIFE)
    }

    /**
     * 检查WIFI密码合法性 (wifi密码<=64)
     */
    fun checkPasswordValid(password: String?): Boolean {
        val length = password?.length ?: 0
        // An empty or null password is accepted. A 65-char password fails before the character
        // check, and a 10-char password containing a newline fails the character check.
        return when {
            length == 0 -> true
            length > PASSWORD_MAX_LENGTH -> false
            !checkCharactersValid(password) -> false
            else -> true
        }
    }

    /**
     * 获取网络名与密码 (之前配置过的密码会缓存)
     */
    fun getSsidAndPassword(ssid: String): String {
        if (CfgnwConfigureManager.obtainUid().isNullOrEmpty() || ssid.isEmpty()) {
            return ""
        }
        // Entries are stored as "<uid>_<ssid>_<password>", e.g. "u1_Home_pw"; the first entry
        // starting with "u1_Home_" wins and stripping "u1_Home_" gives "pw".
        val ssidAndPassword = CfgnwConfigureManager.obtainUid() + "_" + ssid
        val savedList = CfgnwConfigureManager.ssidAndPasswordList?.firstOrNull { it.startsWith(ssidAndPassword + "_") }
        if (savedList != null) {
            return savedList.removePrefix(ssidAndPassword + "_");
        }
        return "";
    }

    /**
     * 更新保存的网络名与密码
     */
    fun updateSsidAndPassword(ssid: String, password: String) {
        // Without a uid, or with an empty ssid, nothing is stored.
        if (!CfgnwConfigureManager.obtainUid().isNullOrEmpty() && ssid.isNotEmpty()) {
            var isContain = false
            // Every entry for this uid and ssid gets the new password. isContain records whether
            // any entry matched, so a new entry is appended only when none did.
            val mSsidAndPasswordLists = CfgnwConfigureManager.ssidAndPasswordList?.map {
                val ssidAndPassword = CfgnwConfigureManager.obtainUid() + "_" + ssid
                if (it.startsWith(ssidAndPassword + "_")) {
                    isContain = true
                    return@map "${ssidAndPassword}_${password}"
                }
                it
            }?.toMutableList() ?: mutableListOf()
            if (!isContain) {
                mSsidAndPasswordLists.add("${CfgnwConfigureManager.obtainUid()}_${ssid}_${password}")
            }
            // Converting to a set drops duplicate entries before the list is saved back.
            CfgnwConfigureManager.ssidAndPasswordList = mSsidAndPasswordLists.toSet()
        }
    }

    /**
     * 检查Product id是否合法
     */
    fun checkProductIdValid(productId: String): Boolean {
        val productIdList = getAllProductId()

        // A null list from getAllProductId, which means the request failed or was not OK, makes
        // the id invalid.
        return productIdList?.contains(productId) ?: false
    }

    /**
     * 判断是否为5G网络
     */
    fun isNetworkOf5G(ssid: String?): Boolean {
        YRLog.i(
            tag = YRLog.APP,
            moduleTag = javaClass.name
        ) { "-->> CfgnwHelper isNetworkOf5G ssid=$ssid" }

        // A null or empty SSID, or one containing neither "_5" nor "_5g", returns false at once.
        ssid?.let { ssid ->
            if (ssid.isEmpty() || (!ssid.lowercase(Locale.getDefault()).contains(WIFI_FUTURE_CODE_5) && !ssid.lowercase(Locale.getDefault()).contains(WIFI_FUTURE_CODE_5G))) {
                return false
            }
            try {
                // 判断是否为5G连接
                when {
                    // "_5g" is tested first because any SSID containing "_5g" also contains "_5".
                    // The text from the last "_5g" to the end must be exactly "_5g". So "Home_5G"
                    // gives true, while "Home_5G_2" gives false without trying the "_5" branch.
                    ssid.lowercase(Locale.getDefault()).contains(WIFI_FUTURE_CODE_5G) -> {
                        val lastIndexSc = ssid.lowercase(Locale.getDefault()).lastIndexOf(WIFI_FUTURE_CODE_5G)
                        val subFormat1 = ssid.lowercase(Locale.getDefault()).substring(lastIndexSc, ssid.lowercase(Locale.getDefault()).length)
                        YRLog.i(
                            tag = YRLog.APP,
                            moduleTag = javaClass.name
                        ) { "-->> CfgnwHelper isNetworkOf5G 5G ssid=${ssid.lowercase(Locale.getDefault())} subFormat=${subFormat1} is5G=${subFormat1.equals(WIFI_FUTURE_CODE_5G, true)}" }
                        if (lastIndexSc >= 0 && lastIndexSc < ssid.lowercase(Locale.getDefault()).length) {
                            val subFormat = ssid.lowercase(Locale.getDefault()).substring(lastIndexSc, ssid.length)
                            if (subFormat.equals(WIFI_FUTURE_CODE_5G, true)) {
                                return true
                            }
                        }
                    }
                    // The same rule applies to "_5": "Office_5" gives true, while "Office_5_ext"
                    // gives false.
                    ssid.lowercase(Locale.getDefault()).contains(WIFI_FUTURE_CODE_5) -> {
                        val lastIndexSc = ssid.lowercase(Locale.getDefault()).lastIndexOf(WIFI_FUTURE_CODE_5)
                        val subFormat1 = ssid.lowercase(Locale.getDefault()).substring(lastIndexSc, ssid.lowercase(Locale.getDefault()).length)
                        YRLog.i(
                            tag = YRLog.APP,
                            moduleTag = javaClass.name
                        ) { "-->> CfgnwHelper isNetworkOf5G 5 ssid=${ssid.lowercase(Locale.getDefault())} subFormat1=${subFormat1} is5G=${subFormat1.equals(WIFI_FUTURE_CODE_5, true)}" }
                        if (lastIndexSc >= 0 && lastIndexSc < ssid.lowercase(Locale.getDefault()).length) {
                            val subFormat = ssid.lowercase(Locale.getDefault()).substring(lastIndexSc, ssid.length)
                            if (subFormat.equals(WIFI_FUTURE_CODE_5, true)) {
                                return true
                            }
                        }
                    }
                    else -> {
                        return false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
        return false
    }

    /**
     * 将WIFI信息转为WIFI扫描结果
     */
    fun convertWifiScanResult(wifiInfoModel: IotBleCmdWifiInfoModel): WifiScanResult? {
        // Only an empty SSID byte array yields null. A null SSID still produces a result, with no
        // SSID set.
        if (wifiInfoModel.ssid?.isEmpty() == true) {
            return null
        }

        return WifiScanResult().also {
            wifiInfoModel.ssid?.let { ssid ->
                it.SSID = String(ssid, Charsets.UTF_8)
                // Whenever an SSID is present, the frequency is set to 2400 rather than read from
                // the model.
                it.frequency = 2400
            }
            // This runs even when ssid is null, adding whatever frequency the result already
            // holds.
            it.addFrequency(it.frequency)
        }
    }

    /**
     * 将绑定设备信息转为P2P连接信息
     */
    fun convertP2PConnectionInfo(bindDevice: BindDevice?): P2PConnectionInfo {
        val connectionInfo = P2PConnectionInfo()
        // A null bindDevice yields a default P2PConnectionInfo with none of these fields filled
        // in.
        bindDevice?.let {
            connectionInfo.deviceId = it.uuid
            connectionInfo.parentDeviceId = it.puuid
            connectionInfo.model = it.type
            // The uid comes from the configure manager, not from the bound device.
            connectionInfo.uid = CfgnwConfigureManager.obtainUid()
            connectionInfo.hbDomain = it.hb_domain
            connectionInfo.hbServer = it.hb_server
            connectionInfo.hbPort = it.hb_port
            connectionInfo.secret = it.secret
            // Only online == 1 maps to true; any other value, such as 0 or 2, maps to false.
            connectionInfo.online = it.online == 1
        }
        return connectionInfo
    }

    /**
     * Reads "status" as a double and truncates it to Int, so 2.0 becomes 2.
     */
    fun parseCmdStatus(param: Map<String, Any>?): Int {
        return DataFormatUtil.parseParamAsDouble(param, "status").toInt()
    }

    fun parseCmdCode(param: Map<String, Any>?): String {
        return DataFormatUtil.parseParamAsString(param, "cmd_code")
    }

    /**
     * 跳转到GPS设置界面
     */
    fun launchLocationSettings(): Boolean {
        // Returns false if starting the settings screen throws, for example when no activity
        // handles the intent.
        try {
            startForActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * 检查是否已开启定位信息
     */
    fun checkLocationEnable(): Boolean {
        try {
            // Only the GPS provider is checked. A missing LocationManager gives false, while an
            // exception gives true.
            val locationManager = ContextCompat.getSystemService(application, LocationManager::class.java)
            return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        } catch (e: Exception) {
            return true
        }

    }


    /**
     * Asks the middle service for all product ids. Returns null when the response is null, is not
     * CODE_OK, is not a List, or the request throws.
     */
    fun getAllProductId(): List<String>? {
        try {
            val response = YRMiddleServiceManager.request(
                middleService = "yrcx://yrxtuya/queryallproductid",
                params = mapOf()
            )

            response?.let {
                if (it.code == YRMiddleServiceResponse.CODE_OK) {
                    return it.responsed as? List<String>
                }
            }
        } catch (e: Exception) {
        }

        return null
    }
}
