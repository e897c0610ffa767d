/*
 * Turns an SSID and password, plus the region from CfgnwConfigureManager, into an encoded Wi-Fi
 * string exposed as read-only LiveData. Each createQrCode call replaces the previous value via
 * setValue, which must run on the main thread.
 */
package com.mivizo.xconfignet.ui.pair.fragment.createqrcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.utils.wifiEncodeStringOf

class CreateQrCodeViewModel : ViewModel() {
    private val _wifiEncodeString = MutableLiveData<String>()
    fun createQrCode(ssid: String, pwd: String) {
        _wifiEncodeString.value = wifiEncodeStringOf(
            ssid, pwd, CfgnwConfigureManager.obtainRegion()
        )
    }

    val wifiEncodeString = _wifiEncodeString as LiveData<String>
}
