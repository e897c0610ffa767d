/*
 * Home screen on top of YRBaseHomeActivity: it supplies four tabs, each a ViewPager page with a
 * matching bottom-navigation item, and sets what each tab does when selected. Entries in
 * homeViewModel.dialogMap are handled one per dealWithDialog call, in a fixed priority, and most
 * are marked shown before their dialog opens. Events posted with module "YRXHome" can hide or show
 * the bottom bar. The companion start launches this screen with a "type" extra, and onNewIntent
 * acts on that extra when it reaches a running instance. The status bar style is reapplied on view
 * creation, on each tab selection and 1.5 s after every resume.
 */
package com.braderix.yrxhome.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.mivizo.base.utils.CompatUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.utils.ToastUtil
import com.braderix.yrxhome.R
import com.braderix.yrxhome.databinding.YrxhomeActivityHomeBinding
import com.braderix.yrxhome.helper.CommonUtil
import com.braderix.yrxhome.helper.YRPermissionHelper
import com.braderix.yrxhome.helper.YRXHomeHelper
import com.braderix.yrxhome.helper.setStatusBarStyle
import com.braderix.yrxhome.ui.adapter.YRFixedFragmentPagerAdapter
import com.braderix.yrxhome.ui.fragment.YRSmartDeviceFragment
import com.braderix.yrxhome.ui.fragment.YRSmartMeFragment
import com.braderix.yrxhome.ui.fragment.YRSmartStoreFragment
import com.braderix.yrxhome.ui.fragment.YRSmartTyFragment

class YRHomeActivity : YRBaseHomeActivity<YrxhomeActivityHomeBinding>() {

    // 是否需要继承YRPanelFragment来实现
    override fun isInheritYRPanelFragment(index: Int): Boolean {
        // Index 3 is the Me page, so it is the only tab treated as panel-based; it must agree with
        // getYRSmartMeFragmentPosition and with the fragment order in setupViewPager.
        return index == 3;
    }

    /**
     * Also used as offscreenPageLimit, and must equal the four fragments added and the four
     * navigation items built.
     */
    override fun getTabCount(): Int = 4

    override fun getYRSmartMeFragmentPosition(): Int {
        // Me 的下标
        return 3;
    }

    // 校验ble的设备名称
    override fun validBleDeviceName(): String {
        // The same literal is also returned by checkAppUpdateKey.
        return "dorbevo"
    }

    override fun findBlePopRootView(): ConstraintLayout {
        // The root view from the binding (rootAlias) hosts the BLE popup.
        return binding.rootAlias;
    }

    override fun dealWithDialog() {
        // A null map value becomes an empty map, so no dialog key matches and nothing is shown;
        // the cast to a nullable-value map is unchecked.
        val resultValue = (homeViewModel.dialogMap().value ?: mutableMapOf<String, Any>()) as MutableMap<String, Any?>
        XLogHelper.log(TAG,"-->> dealDialog resultValue:$resultValue")
        // When the helper's check on the map succeeds, this call only logs and shows no dialog.
        if(YRXHomeHelper.hasBooleanParam(resultValue)){
            XLogHelper.log(TAG,"-->> dealDialog isHomeDialogShowing");
        }else{
            // only one dialog is handled per call, in this order of priority
            if(resultValue.containsKey("dialog_home_notification_permission")){
                XLogHelper.e(TAG,"-->> dialogMap DIALOG_HOME_NOTIFICATION_PERMISSION false $resultValue")
                // Marked shown before the asynchronous permission request; the entry is dismissed
                // only from the request's callback.
                homeViewModel.setDialogShown("dialog_home_notification_permission",true);
                YRPermissionHelper.requestPermissions(YRPermissionHelper.permissions()){
                    XLogHelper.e(TAG,"-->> permission request callback")
                    homeViewModel.dismissDialog("dialog_home_notification_permission");
                }
                return
            }else if(resultValue.containsKey("dialog_home_notification")){
                XLogHelper.e(TAG,"-->> dialogMap DIALOG_HOME_NOTIFICATION false $resultValue")
                homeViewModel.setDialogShown("dialog_home_notification",true);
                showNotificationEnableDialog()
                return
            }else if(resultValue.containsKey("dialog_home_ad_message")){
                XLogHelper.e(TAG,"-->> dialogMap DIALOG_HOME_AD_MESSAGE false $resultValue")
                homeViewModel.setDialogShown("dialog_home_ad_message",true);
                showActiveMsgDialog()
                return
            }else if(resultValue.containsKey("dialog_home_could_detect")){
                // The detect dialog is allowed only on page 0; on any other page control falls
                // through to the later checks. For example, {could_detect, survey} on page 2 shows
                // the survey dialog.
                if(binding.viewPage.currentItem == 0){
                    XLogHelper.e(TAG,"-->> dialogMap DIALOG_HOME_COULD_DETECT $resultValue")
                    homeViewModel.setDialogShown("dialog_home_could_detect",true);
                    showDetectDialog()
                    return
                }
            }
            if(resultValue.containsKey("dialog_home_baby_cam")){
                if(binding.viewPage.currentItem == 0){
                    // Unlike the other entries, baby cam is not marked shown here; it is only
                    // forwarded as a showHomeDialog event, and only on page 0.
                    YRXHomeHelper.sendMainPostEvent("YRXHome","showHomeDialog", mapOf("type" to "dialog_home_baby_cam"))
                    return
                }
            }
            if(resultValue.containsKey("dialog_home_survey")){
                XLogHelper.e(TAG,"-->> dialogMap DIALOG_HOME_SURVEY false $resultValue")
                homeViewModel.setDialogShown("dialog_home_survey",true);
                showSurveyDialog()
                return
            }

            if(resultValue.containsKey("dialog_home_google_play_rate")){
                XLogHelper.e(TAG,"-->> dialogMap DIALOG_HOME_GOOGLE_PLAY_RATE false $resultValue")
                homeViewModel.setDialogShown("dialog_home_google_play_rate",true);
                showGooglePlayRateDialog(this)
                return
            }

            // Lowest priority and the last check, so no return follows it.
            if(resultValue.containsKey("dialog_home_ble_search")){
                XLogHelper.e(TAG,"-->> dialogMap DIALOG_HOME_BLE_SEARCH false $resultValue")
                homeViewModel.setDialogShown("dialog_home_ble_search",true);
                showBleSearchDialog()
            }
        }
    }

    override fun checkAppUpdateKey(): String {
        return "dorbevo";
    }

    override fun dealWithMainPostEvent(map: Map<String, Any?>) {
        val moduleName = DataFormatUtil.parseParamAsString(map, "module_name")
        val event = DataFormatUtil.parseParamAsString(map, "event")
        // Module name and event are both compared without regard to case.
        if ("YRXHome".equals(moduleName, true)) {
            if ("canGoBack".equals(event, ignoreCase = true)) {
                try {
                    val  dataParams = DataFormatUtil.parseParamAsMap(map, "data")
                    val canGoBack = DataFormatUtil.parseParamAsBoolean(dataParams, "canGoBack")
                    // The bar is hidden while the page can go back: data {"canGoBack": true} gives
                    // GONE. A parse exception is printed and leaves visibility unchanged.
                    binding.navBottomBar.visibility = if(canGoBack) View.GONE else View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun setupViewPager() {
        // With the limit equal to the tab count, the pager keeps every page alive instead of
        // recreating fragments when tabs change.
        binding.viewPage.offscreenPageLimit = tabCount
        mPagerAdapter = YRFixedFragmentPagerAdapter(supportFragmentManager)
        mPagerAdapter?.run {
            // This order fixes the page indices: 0 device, 1 Ty, 2 store, 3 me. The navigation
            // items, the badge index and the cases in onTabSelectedEvent all depend on it.
            addFragments(
                YRSmartDeviceFragment.newInstance(),
                YRSmartTyFragment.newInstance(),
                YRSmartStoreFragment.newInstance(),
                YRSmartMeFragment.newInstance()
            )
        }
        binding.viewPage.adapter = mPagerAdapter
    }

    override fun setupNavBottomBar() {
        // The four items follow the page order; setupWithViewPager below links item selection to
        // the pager pages.
        mNavigationController = binding.navBottomBar.material()
            .addItem(
                R.drawable.yrxhome_tab_camera_gray,
                R.drawable.yrxhome_tab_camera_active,
                getString(R.string.yr_yrxhome_home_tab_label_camera),
                CompatUtil.getColor(application,R.color.yrxhome_theme_blue),
            )
            .addItem(
                R.drawable.yrxhome_tab_home_gray,
                R.drawable.yrxhome_tab_home_active,
                getString(R.string.yr_yrxhome_home_tab_label_family),
                CompatUtil.getColor(application,R.color.yrxhome_theme_blue),
            )
            .addItem(
                R.drawable.yrxhome_tab_message_gray,
                R.drawable.yrxhome_tab_message_active,
                getString(R.string.yr_yrxhome_home_tab_label_shop),
                CompatUtil.getColor(application,R.color.yrxhome_theme_blue),
            )
            .addItem(
                R.drawable.yrxhome_tab_person_gray,
                R.drawable.yrxhome_tab_person_active,
                getString(R.string.yr_yrxhome_home_tab_label_me),
                CompatUtil.getColor(application,R.color.yrxhome_theme_blue),
            )
            .setDefaultColor(CompatUtil.getColor(application,R.color.theme_text_color))
            .enableAnimateLayoutChanges()
            .build()
        mNavigationController?.setupWithViewPager(binding.viewPage)
    }

    override fun updateMessageStatus() {
        // The badge goes on item 3 (Me). The !! throws if the unread count LiveData has no value
        // yet.
        mNavigationController?.setHasMessage(
            3,
            homeViewModel.unreadMessageCount().value!! > 0
        )
    }

    fun selectTab(position: Int) {
        val currentTheme = position;
        // The position is passed through unchanged. Called from onViewCreated, onTabSelectedEvent
        // and the delayed resume task, so the status bar follows the current tab.
        setStatusBarStyle(
            R.color.yrxhome_theme_background,
            currentTheme, 3
        )
    }

    override fun onTabSelectedEvent(position: Int) {
        selectTab(position)
        // Only page 0 runs the Bluetooth pre-scan check; pages 1 to 3 stop any running scan first.
        when (position) {
            0 -> {
                checkBeforeScanningBluetooth()
                // event refresh ipc
                YRXHomeHelper.sendMainPostEvent("YRXHome", "ipc_device_refresh", mapOf<String, Any>())
            }
            1 -> {
                yrBluetoothScanStop()
                YRXHomeHelper.sendMainPostEvent("YRXHome", "tuya_device_refresh", mapOf<String, Any>())
            }
            2 -> {
                yrBluetoothScanStop()
            }
            3 -> {
                yrBluetoothScanStop()
                YRXHomeHelper.sendMainPostEvent(
                    "YRXHome",
                    "loadPanel",
                    mapOf<String, Any>("panel" to "YRMePanel")
                )
                // The refresh callback is empty; only the refresh request matters here.
                YRXHomeHelper.refreshMe {
                }
                YRXHomeHelper.sendMainPostEvent(
                    "YRXHome",
                    "tabChange",
                    mapOf<String, Any>("position" to 3)
                )
            }
        }
    }

    companion object {

        @JvmStatic
        fun start(type: Int): Boolean {
            // Set to true only after a startActivity call returns. Any exception is swallowed, so
            // the method returns false.
            var isOpen = false;
            val data = arrayOf<Pair<String, Any?>>("type" to type)
            try {
                // When an activity is current, it is used as the context, and no new-task flag is
                // needed.
                if (YRActivityManager.getCurrentActivity() != null) {
                    YRActivityManager.getCurrentActivity()?.run {
                        this?.startActivity(Intent(this, YRHomeActivity::class.java).putExtras(bundleOf(*data)))
                        XLogHelper.e(YRActivityManager.TAG,"-->> startActivity with activity params ${data.toMap()}")
                        isOpen = true;
                    }
                } else {
                    YRActivityManager.getApplication()?.run {
                        val intent = Intent(
                            this,
                            YRHomeActivity::class.java
                        ).putExtras(bundleOf(*data));
                        // Starting an activity from the application context, which is not an
                        // activity, requires FLAG_ACTIVITY_NEW_TASK.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent);
                        XLogHelper.e(YRActivityManager.TAG,"-->> startActivity with application params ${data.toMap()}")
                        isOpen = true;
                    }
                }
            } catch (e: Exception) {
            }
            return isOpen
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        YRLog.log(TAG,"-->> YRHomeActivity onViewCreated ")
        // The first status bar style is applied for page 0 before any tab event arrives.
        selectTab(0)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A missing extra defaults to 0, which matches no branch.
            val type = intent.getIntExtra("type", 0);
            when(type){
                1 -> ToastUtil.showToast(
                        this,R.string.yr_yrxhome_upgrade_success
                )
                // The type value itself is sent as the position: type 3 posts tyTabNeedChange with
                // position 3.
                2, 3, 4 -> {
                    YRXHomeHelper.sendMainPostEvent(
                        "YRXHome",
                        "tyTabNeedChange",
                        mapOf<String, Any>("position" to type)
                    )
                }
                // Type 5 jumps straight to page 2 (store) without the scroll animation.
                5 -> binding.viewPage.setCurrentItem(2,false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After 1500 ms the style is reapplied for the current tab. The isDestroyed check avoids
        // touching a finished activity if it was destroyed during the delay.
        CommonUtil.runDelayed(1500) {
            if (!isDestroyed) {
                selectTab(currentTabSelectedIndex)
            }
        }
    }


}
