/*
 * Lists the devices whose ids arrive in the launching intent, lets the user choose among them, and
 * passes the chosen device ids on to the Wi-Fi password screen. The ids become adapter items
 * through the SDK's device beans. The adapter's selection callback then keeps the activate
 * button's enabled state, label count and background in step with the current selection.
 */
package com.dorbevo.home.tuya.device.activity

import android.content.Intent
import android.os.Bundle
import com.mivizo.base.utils.JsonConvertUtil
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.topActivity
import com.google.gson.reflect.TypeToken
import com.dorbevo.home.tuya.device.adapter.ActivateDevice
import com.dorbevo.home.tuya.device.adapter.ActivateDeviceAdapter
import com.dorbevo.home.tuya.scan.activity.BaseBindingActivity
import com.dorbevo.home.tuya.scan.activity.InputWiFiPsdActivity
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.braderix.yrxtuya.R
import com.braderix.yrxtuya.databinding.ActivityDeviceActivationBinding
import androidx.core.os.bundleOf

//设备激活页面
class DeviceActivationActivity : BaseBindingActivity<ActivityDeviceActivationBinding>() {
    private val adapter = ActivateDeviceAdapter()

    @Suppress("UNCHECKED_CAST")
    private fun getDeviceIds(): Array<String> {
        // The array extra is tried first, as written by start. When "ids" holds something other
        // than a string array, getStringArrayExtra gives null, and the same key is read as a
        // string and parsed as a JSON array. An empty array is the final fallback, which yields an
        // empty list.
        return intent?.getStringArrayExtra("ids")?.takeIf { it.isNotEmpty() }
            ?: JsonConvertUtil.convertData(intent.getStringExtra("ids"), object : TypeToken<Array<String>>(){})
            ?: emptyArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.activatedevice_device_activation)
        window.navigationBarColor = getCompatColor(R.color.yrxtuya_theme_background)
        binding.apply {
            recyclerView.adapter = adapter
            val deviceIds = getDeviceIds()
            // An id with no device bean, or no data instance at all, is left out of the list. Each
            // device found starts out selected.
            adapter.submitList(deviceIds.mapNotNull { ThingHomeSdk.getDataInstance()?.getDeviceBean(it)?.let { device ->
                ActivateDevice(device, true)
            }})
            val text = getString(R.string.activatedevice_activate)
            // The callback's argument is the current selection. With none selected, the button is
            // disabled and shows the bare label. With two selected, it is enabled and reads
            // "$text(2)".
            adapter.doOnItemSelected {
                when {
                    it.isEmpty() -> {
                        btnActivate.isEnabled = false
                        btnActivate.text = text
                        btnActivate.setBackgroundResource(R.drawable.button_gray_home_state_list_radius_22)
                    }
                    else -> {
                        btnActivate.isEnabled = true
                        btnActivate.text = "$text(${it.size})"
                        btnActivate.setBackgroundResource(R.drawable.button_blue_state_list_radius_22)
                    }
                }
            }
            // The initial label counts every listed device, matching each item starting out selected.
            btnActivate.isEnabled = true
            btnActivate.text = "$text(${adapter.currentList.size})"
            // Only the ids of the checked items are forwarded, together with the fixed values 1
            // and "add_device".
            btnActivate.setOnClickListener {
                InputWiFiPsdActivity.toInputWiFiPsdActivity(
                    this@DeviceActivationActivity,
                    1,
                    "add_device",
                    adapter.getCheckedItems().map { it.deviceBean.devId }.toTypedArray()
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(ids: List<String>) {
            // Ids are packed as a String array, so getDeviceIds takes its first branch.
            // topActivity serves as both the launching context and the starter.
            val bundle = bundleOf("ids" to ids.toTypedArray())
            topActivity.startActivity(Intent(topActivity, DeviceActivationActivity::class.java).putExtras(bundle))
        }
    }
}
