package com.mivizo.xconfignet.ui.iotpair.fragment.createqrcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.utils.wifiEncodeStringOf

/**
 * The QR code an IoT device scans: the Wi-Fi of the phone's region and the register code.
 */
class IotCreateQrCodeViewModel : ViewModel() {
    private val _wifiEncodeString = MutableLiveData<String>()
    val wifiEncodeString = _wifiEncodeString as LiveData<String>

    fun createQrCode(ssid: String, pwd: String, registerCode: String) {
        _wifiEncodeString.value = wifiEncodeStringOf(ssid, pwd, CfgnwConfigureManager.obtainRegion()).removeSuffix(";") + "C:$registerCode;;"
    }
}
