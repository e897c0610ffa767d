/*
 * Shows the help text and two buttons, retry and home, on a page whose toolbar back arrow just
 * finishes. Retry finishes with no result set. Home sets RESULT_OK and the result extra before
 * leaving.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.devicetip

import android.content.Intent
import android.os.Bundle
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartAddDeviceHelpBinding
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.getCompatColor

/**
 * Help when no device was found over BLE: try again (back to the scan) or go home, which answers
 * RESULT_OK with result_action "go_to_home_fail" so the scan page closes too.
 */
class IotSmartAddDeviceHelpActivity : BaseComponentActivity<CfgnwActivityIotSmartAddDeviceHelpBinding>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolbar {
            title(getString(R.string.key_confignet_iot_smart_add_device_help_title))
            backgroundColor(getCompatColor(R.color.dorbevo_theme_background_color))
            navIcon(R.drawable.common_dorbevo_ic_public_arrow_left_on) { finish() }
        }
        binding.cfgnwIotSmartAddDeviceHelpContent.setText(R.string.key_confignet_iot_smart_add_device_help_content)
        binding.cfgnwIotSmartAddDeviceHelpRetryBtn.setText(R.string.key_confignet_iot_smart_add_device_help_retry)
        // Finishing without setResult leaves the caller with the default canceled result, so the
        // caller stays open.
        binding.cfgnwIotSmartAddDeviceHelpRetryBtn.setOnClickListener { finish() }
        binding.cfgnwIotSmartAddDeviceHelpHomeBtn.setText(R.string.key_confignet_iot_smart_add_device_help_home)
        binding.cfgnwIotSmartAddDeviceHelpHomeBtn.setOnClickListener {
            // The result must be set before finish(), or the caller does not receive it.
            setResult(RESULT_OK, Intent().putExtra("result_action", "go_to_home_fail"))
            // The home page is opened first, and then this page finishes. The caller reads
            // result_action to decide whether it closes as well.
            CfgnwConfigureManager.gotoHomePage()
            finish()
        }
    }
}
