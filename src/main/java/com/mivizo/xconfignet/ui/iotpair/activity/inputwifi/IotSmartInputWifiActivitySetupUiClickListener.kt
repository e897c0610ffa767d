/*
 * Click listener that reads the SSID and password fields from the binding and passes both to the
 * activity's onNextBtnClick.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import android.view.View

import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartInputWifiBinding

class IotSmartInputWifiActivitySetupUiClickListener(
    private val binding: CfgnwActivityIotSmartInputWifiBinding, private val activity: IotSmartInputWifiActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null text falls back to an empty string, so onNextBtnClick gets non-null values.
        val ssid = binding.cfgnwFragmentInputWifiSsid.text ?: ""
        val password = binding.cfgnwFragmentInputWifiPassword.text ?: ""
        activity.onNextBtnClick(ssid, password)
    }
}
