/*
 * Shows a help page whose toolbar carries a title, the theme background and a back arrow, with a
 * single text, set once the view is created, telling where a device's model name is found.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.selectmodel

import android.os.Bundle
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSelectModelHelpBinding
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.getCompatColor

/**
 * Tells where the model name of a device is found.
 */
class IotSelectModelHelpActivity : BaseComponentActivity<CfgnwActivityIotSelectModelHelpBinding>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolbar {
            title(getString(R.string.key_confignet_iot_select_model_help_title))
            backgroundColor(getCompatColor(R.color.dorbevo_theme_background_color))
            // The back arrow only calls finish(), so the page closes.
            navIcon(R.drawable.common_dorbevo_ic_public_arrow_left_on) { finish() }
        }
        binding.cfgnwIotSelectModelHelpContent.setText(R.string.key_confignet_iot_select_model_help_content)
    }
}
