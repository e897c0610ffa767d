/*
 * Shows a socket icon, a tip text and a next button. The next button passes this page's extras,
 * unchanged, on to the Wi-Fi input page. The back arrow in the toolbar finishes without going on.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.devicetip

import android.content.Intent
import android.os.Bundle
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartDeviceTipBinding
import com.mivizo.xconfignet.ui.iotpair.activity.inputwifi.IotSmartInputWifiActivity
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.getCompatColor

/**
 * Tells the user to put the device in pairing mode; next goes on to the Wi-Fi page with the extras
 * this page was started with (yrcx://yrxconfignetwork/open_iot_device_tip).
 */
class IotSmartDeviceTipActivity : BaseComponentActivity<CfgnwActivityIotSmartDeviceTipBinding>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolbar {
            title(getString(R.string.key_confignet_device_tip_title))
            backgroundColor(getCompatColor(R.color.dorbevo_theme_background_color))
            navIcon(R.drawable.common_dorbevo_ic_public_arrow_left_on) { finish() }
        }
        binding.cfgnwIotSmartDeviceTipIcon.setImageResource(R.drawable.cfgnw_ic_device_socket_single)
        binding.cfgnwIotSmartDeviceTipContent.setText(R.string.key_confignet_smart_device_tip_content)
        binding.cfgnwIotSmartDeviceTipNextBtn.setText(R.string.key_confignet_smart_device_tip_next_btn_ez)
        binding.cfgnwIotSmartDeviceTipNextBtn.setOnClickListener {
            // putExtras(intent) copies every extra of the starting intent, so the Wi-Fi page's
            // readExtras sees the same keys, such as cfgnw_protocol, model_id and address.
            startActivity(Intent(this, IotSmartInputWifiActivity::class.java).putExtras(intent))
            // Finishing here drops this tip page from the back stack, so going back from the Wi-Fi
            // page skips it.
            finish()
        }
    }
}
