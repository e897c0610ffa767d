package com.zalnorel.osaio.test

import android.os.Bundle
import android.widget.RadioButton
import com.mivizo.yruibusiness.base.BaseActivity
import com.zalnorel.osaio.RNManager
import com.zalnorel.osaio.databinding.ActivityTestPanelModeBinding

/**
 * Test page of the panel mode: shows the app version panels are matched against and lets the
 * tester pick another one.
 */
class TestPanelModelActivity : BaseActivity<ActivityTestPanelModeBinding>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.tvVersion.text = RNManager.defaultAppVersion()
        binding.rgVersion.setOnCheckedChangeListener { group, checkedId ->
            val version = group.findViewById<RadioButton>(checkedId)?.text?.toString() ?: return@setOnCheckedChangeListener
            RNManager.testAppVersion = version
            binding.tvVersion.text = RNManager.defaultAppVersion()
        }
    }
}
