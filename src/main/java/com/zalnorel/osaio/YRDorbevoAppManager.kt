/*
 * Fetches panel info through RNManager and builds a Wi-Fi configuration text from caller
 * parameters plus account, time zone and region values read from YRCXSDK and CountryUtil.
 * getPanelInfo only logs the list and passes it on unchanged. getEncryptionWifi formats the
 * configuration string first, then prefixes it with the byte lengths of its parts.
 */
package com.zalnorel.osaio

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dorbevo.common.utils.configure.CountryUtil
import com.dorbevo.common.utils.data.StringHelper
import com.braderix.YRCXSDK
import java.util.Locale

object YRDorbevoAppManager {
    fun getPanelInfo(parameters: Map<String, Any>?, callback: (list: List<Map<String, Any>>) -> Unit) {
        RNManager.loadPanelInfo(parameters, RNManager.getPanelSource()) {
            YRLog.d(TAG, "-->> getPanelInfo $it ")
            callback.invoke(it)
        }
    }

    fun getEncryptionWifi(parameters: Map<String, Any>?): String {
        val ssid = DataFormatUtil.parseString(parameters?.get("ssid"))
        val password = DataFormatUtil.parseString(parameters?.get("password"))
        // The ".00" suffix is appended to whatever CountryUtil returns, so a value X becomes
        // "X.00".
        val timeZone: String = CountryUtil.getCurrentTimeZone() + ".00"
        // The value comes from YRCXSDK.accessKey, with "us" used when it is empty, and is
        // upper-cased with the default locale, so an empty key yields "US".
        val countryCode: String = YRCXSDK.accessKey.ifEmpty { "us" }.uppercase(Locale.getDefault())
        val wifiFormat = "WIFI:U:%s;Z:%s;R:%s;T:WPA;P:\"%s\";S:%s;"
        val info = "L:%d;%d;%d;"
        val base64Info = String.format(
            wifiFormat,
            YRCXSDK.getUserAccount(),
            timeZone,
            countryCode,
            password,
            ssid
        )
        // Byte lengths of password, ssid and config string, placed before the config string
        val textInfo = String.format(Locale.ENGLISH, info, StringHelper.getByteLength(password, "UTF-8"), StringHelper.getByteLength(ssid, "UTF-8"), StringHelper.getByteLength(base64Info, "UTF-8"))
        // Example: password "abc" and ssid "home" give a prefix "L:3;4;N;", where N is the UTF-8
        // byte count of the whole config string. The password is counted without the quotes it
        // gets inside the config.
        val result = textInfo + base64Info
        // Only the length is logged, because the result contains the password.
        YRLog.d(TAG, "getEncryptionWifi result length=${result.length}")
        return result
    }
}
