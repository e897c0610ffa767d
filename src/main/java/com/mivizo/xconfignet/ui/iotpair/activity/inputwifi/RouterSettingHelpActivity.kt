/*
 * Hosts a router-setting help screen built around a navigation host fragment, and passes up
 * navigation to that host's NavController. During creation it fills an activity-scoped
 * RouterSharedViewModel with fixed platform, title and type values before the base class's
 * creation runs. Once the view exists, it sets the container's background colour when the platform
 * matches.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import android.os.Bundle

import androidx.activity.viewModels
import androidx.navigation.Navigation

import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivityRouterSettingHelpBinding
import com.mivizo.xconfignet.ui.pair.vm.RouterSharedViewModel
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.dylanc.longan.getCompatColor

class RouterSettingHelpActivity :
    BaseComponentActivity<CfgnwActivityRouterSettingHelpBinding>() {
    private val routerSharedViewModel: RouterSharedViewModel by viewModels()

    override fun onSupportNavigateUp(): Boolean {
        val navController =
            Navigation.findNavController(this, R.id.cfgnw_router_setting_help_nav_host_fragment)
        // Returns false when the NavController has no destination to pop, which leaves up handling
        // to the caller.
        return navController.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the shared view model's fields are already set when the
        // base class's creation steps run.
        initCfg()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupUI()
    }

    private fun initCfg() {
        // setupUI reads this value, so setting "dorbevo" here is what makes the themed background
        // apply.
        routerSharedViewModel.platform = "dorbevo"
        routerSharedViewModel.routerConfigureTitle = ""
        routerSharedViewModel.routerConfigureType = 1
    }


    private fun setupUI() {
        // Only "dorbevo" gets the themed background; other values keep the layout's default.
        if (routerSharedViewModel.platform ==  "dorbevo") {
            binding.cfgnwActivityRouterSettingHelpContainer.setBackgroundColor(
                getCompatColor(
                    this,
                    R.color.dorbevo_theme_background_color
                )
            )
        }
    }
}
