/*
 * Activates the intent's devices one at a time over Wi-Fi through the multi-mode activator and
 * shows each device's result in a list. onCreate starts the first id; each listener callback marks
 * its row, increments activateCount and starts the next id. The stopped flag, set on cancel or
 * destroy, silences later callbacks. After the last id, the toolbar and button switch to a done
 * state that leads home.
 */
package com.dorbevo.home.tuya.scan.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.loadingstateview.NavBtnType
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.dorbevo.common.utils.log.DorbevoLog
import com.dorbevo.home.tuya.scan.adapter.ActivateStatus
import com.dorbevo.home.tuya.scan.adapter.ActivatingDevice
import com.dorbevo.home.tuya.scan.adapter.DeviceActivatingAdapter
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IMultiModeActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorBean
import com.braderix.yrxtuya.R
import com.braderix.yrxtuya.databinding.ActivityDeviceActivatingBinding
import com.mivizo.quickui.utils.DialogNewStyleUtil

class DeviceActivatingActivity : BaseBindingActivity<ActivityDeviceActivatingBinding>() {

    private val TAG = DeviceActivatingActivity::class.java.simpleName

    private val adapter = DeviceActivatingAdapter()

    private val ids: Array<String> by safeIntentExtras("INTENT_KEY_DEVICE_IDS")
    private val ssid: String by safeIntentExtras("INTENT_KEY_SSID")
    private val password: String by safeIntentExtras("INTENT_KEY_PSD")

    /**
     * Index of the next id to activate; it equals ids.size once every id has reported success or
     * failure.
     */
    private var activateCount = 0

    /**
     * Set by the cancel dialog or onDestroy so that callbacks still arriving do nothing.
     */
    private var stopped = false

    private fun activateDevice(id: String) {
        val activateBean = MultiModeActivatorBean().apply {
            devId = id
            ssid = this@DeviceActivatingActivity.ssid
            pwd = password
            timeout = 60000L
        }

        val listener = object : IMultiModeActivatorListener {
            // Captures the row index when the listener is created, so the callback updates its own
            // row even after activateCount moves on.
            private val position = activateCount

            override fun onSuccess(deviceBean: DeviceBean?) {
                changeItem(ActivateStatus.ACTIVATED)
            }

            override fun onFailure(errorCode: Int, errorMsg: String?, obj: Any?) {
                XLogHelper.debug(TAG, "-->> startWifiEnable onFailure code:$errorCode msg:$errorMsg ")
                changeItem(ActivateStatus.ACTIVATE_FAILED)
            }

            private fun changeItem(status: ActivateStatus) {
                // Ignores callbacks after a stop, and any index past the id list, so no further
                // activation starts.
                if (position >= ids.size || stopped) return
                val item = adapter.currentList.find { it.deviceBean.devId == id }
                item?.status = status
                adapter.notifyItemChanged(position)
                activateCount++
                if (position < ids.size - 1) {
                    // Chains the next activation from inside the callback, e.g. with three ids,
                    // position 0 finishing sets activateCount to 1 and starts ids[1].
                    activateDevice(ids[activateCount])
                    binding.btnAction.setText(R.string.yrxipc_cancel)
                    binding.btnAction.setBackgroundResource(R.drawable.button_black_state_list_radius_22)
                    binding.tvTip.visibility = View.VISIBLE
                } else {
                    // Reached for the last id, e.g. position 2 of three; activateCount is now 3,
                    // so the button click goes home.
                    binding.btnAction.setText(R.string.dorbevo_done)
                    updateToolbar {
                        title = getString(R.string.activatedevice__activation_complete)
                        binding.btnAction.setBackgroundResource(R.drawable.button_blue_state_list_radius_22)
                        rightIcon(R.drawable.close_icon_black) {
                            gotoHome()
                        }
                    }
                    binding.tvTip.visibility = View.GONE
                }
            }
        }
        // Exceptions thrown while starting are only logged; no status change or next activation
        // follows.
        try {
            ThingHomeSdk.getActivator().newMultiModeActivator().startWifiEnable(activateBean, listener)
        } catch (e: Exception) {
            DorbevoLog.debug("-->> startWifiEnable error ${e.message} ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.activatedevice_please_wait, NavBtnType.NONE)
        // Ids with no cached device bean are dropped, so the list can hold fewer rows than there
        // are ids.
        val devices = ids.mapNotNull { id ->
            ThingHomeSdk.getDataInstance()?.getDeviceBean(id)?.let {
                ActivatingDevice(it)
            }
        }
        binding.recyclerView.adapter = adapter
        adapter.submitList(devices)
        binding.btnAction.setOnClickListener {
            // All ids have reported, so the button acts as done; otherwise it asks before
            // cancelling.
            if (activateCount == ids.size) {
                gotoHome()
            } else {
                DialogNewStyleUtil.showConfirmWithSubMsgDialog(
                    this,
                    R.string.activatedevice_cancel_activation,
                    R.string.activatedevice_cancel_dialog_msg,
                    R.string.yr_yrxtuya_alert_action_not_now,
                    R.string.yrxipc_cancel,
                    object : DialogNewStyleUtil.OnClickConfirmButtonListener {
                        override fun onClickLeft() {

                        }

                        override fun onClickRight() {
                            // Stops further chaining before leaving, since the running activation
                            // may still call back.
                            stopped = true
                            gotoHome()
                        }
                    }
                )
            }
        }
        activateDevice(ids[activateCount])
    }

    override fun onDestroy() {
        // Keeps late callbacks from touching the binding or starting new activations after the
        // screen is gone.
        stopped = true
        super.onDestroy()
    }

    /**
     * Asks the middle service to open the home page with an empty data map, and finishes this
     * activity in the request callback.
     */
    fun gotoHome() {
        val data = HashMap<String, Any>()
        data["pageKey"] = "home_page"
        data["data"] = HashMap<String, Any>()
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxhome/open_page",
            data
        ) {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(ssid: String, psd: String, ids: Array<String>) {
            // Uses the current top activity as context; the extra keys must match those read by
            // the safeIntentExtras delegates.
            with(topActivity) {
                startActivity(
                    Intent(this, DeviceActivatingActivity::class.java).putExtras(
                        bundleOf(
                            "INTENT_KEY_DEVICE_IDS" to ids,
                            "INTENT_KEY_SSID" to ssid,
                            "INTENT_KEY_PSD" to psd
                        )
                    )
                )
            }
        }
    }
}
