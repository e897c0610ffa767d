/*
 * Shows a screen for a device flagged as wrong and lets the user remove it, then asks another
 * module to open the home page. start() launches the screen from the current top activity and
 * passes the device id in the "device_id" extra, which deviceIdDelegate later reads back.
 * onViewCreated wires the toolbar and the remove button. The remove button runs dealWithRemove,
 * which shows loading while the SDK removes the device. On error the loading hides and the error
 * text appears as a toast. On success openHomeActivity requests the home page and finishes this
 * activity only when the response code is 1000.
 */
package com.braderix.yrxtuya.ui.devicewrong

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.utils.ToastUtil
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.TAG
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.braderix.yrxtuya.R
import com.braderix.yrxtuya.databinding.YrxtuyaActivityWrongDeviceBinding

class YRXTuyaWrongDeviceActivity: BaseComponentActivity<YrxtuyaActivityWrongDeviceBinding>() {

    /**
     * Lazily reads the id under the same "device_id" key that start() writes, and resolves on the
     * first getWrongDeviceId call.
     */
    private val deviceIdDelegate: Lazy<String> = safeIntentExtras("device_id")

    /**
     * Back navigation only closes the screen and leaves the device in place.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        finish()
    }


    private fun dealWithRemove() {
        // Both SDK callbacks hide this loading, so it never outlives the request.
        showLoading()
        ThingHomeSdk.newDeviceInstance(getWrongDeviceId()).removeDevice(object : IResultCallback {
            override fun onError(
                code: String,
                error: String
            ) {
                XLogHelper.logger.debug(javaClass.name, "-->> removeDevice deviceId:${getWrongDeviceId()} code ${code}  error ${error}")
                hideLoading()
                // The activity stays open after a failure, so the user can press remove again.
                ToastUtil.showToast(this@YRXTuyaWrongDeviceActivity, error)
            }

            override fun onSuccess() {
                hideLoading()
                // The activity is not finished here; openHomeActivity decides that from the
                // response code.
                openHomeActivity()
            }
        })
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        setToolbar {
            setTitle(getString(R.string.yr_yrxtuya_device_wrong))
            setBackgroundColor(
                getCompatColor(
                    this@YRXTuyaWrongDeviceActivity,
                    com.mivizo.resource.R.color.theme_background_color
                )
            )
            setNavigationIcon(com.mivizo.resource.R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        binding.btnRemove.setOnClickListener {
            dealWithRemove()
        }
    }

    private fun openHomeActivity() {
        val uri = "yrcx://yrxhome/open_page"
        val maps = mutableMapOf<String, Any>()
        maps["pageKey"] = "home_page"
        // Sends the page key "home_page" plus a nested data map with type 2 as the request
        // payload.
        maps["data"] = mapOf("type" to 2)
        YRMiddleServiceManager.requestAsync(uri, maps) { response ->
            YRLog.logger.debug(TAG, "-->> YRXTuyaWrongDeviceActivity open home response ${response}")
            // Any other code leaves this screen open on top of whatever opened.
            if (response.code == 1000) {
                finish()
            }
        }
    }

    private fun getWrongDeviceId(): String {
        return deviceIdDelegate.value
    }
    companion object {
        fun start(deviceId: String) {
            // topActivity serves as the context, so the new screen starts from whichever activity
            // is currently in front.
            val context: Context = topActivity
            Intent(
                context,
                YRXTuyaWrongDeviceActivity::class.java
            ).putExtras(bundleOf("device_id" to deviceId))
                .also { context.startActivity(it)}
        }
    }
}
