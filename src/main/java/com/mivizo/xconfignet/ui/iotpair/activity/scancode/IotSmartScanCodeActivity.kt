/*
 * Drives the QR scan step of device pairing. setupUI sets the toolbar, registers the scan delegate
 * and then starts scanning. A decoded text is parsed into an IotQRCodeModel. A valid model is
 * stored on the shared config object and the screen hands off to the BLE connection screen. An
 * invalid one shows an alert and rescans after three seconds. The add-device button takes the same
 * hand-off with no scan result. Before every hand-off, any pending BLE connection is cancelled and
 * a live link is disconnected.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.scancode

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.mivizo.lib.yriotcore.bean.IotQRCodeModel
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController
import com.mivizo.lib.yriotcore.util.IotCoreHelper
import com.mivizo.lib.yriotcore.util.launchDelayed
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartScanCodeBinding
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBleConnectionActivity
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel
import com.mivizo.xconfignet.widget.AbstractScanCodeActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.mainThread
import com.braderix.yrqrcode.core.QRCodeView
import com.braderix.yrqrcode.zxing.ZXingView

class IotSmartScanCodeActivity : AbstractScanCodeActivity<CfgnwActivityIotSmartScanCodeBinding>() {


    /**
     * This refers to a singleton object rather than a scoped ViewModel, so the scan result written
     * here outlives this activity.
     */
    private val cfgSharedViewModel = IotSmartCfgSharedViewModel

    private var onLeftBtnClickListener: (View) -> Unit = {
        finish()
    }

    override fun setupCustomConfigure() {
        showScanFrame = true
    }

    /**
     * The default of null is used by the add-device button, and it clears any result stored by an
     * earlier scan.
     */
    private fun gotoAddBleDevice(result: IotQRCodeModel? = null) {
        cfgSharedViewModel.cfgnwScanResult = result
        BluetoothController.cancelPendingConnection()
        // With a live link, the hand-off waits 1000 ms after disconnecting. Without one, it starts
        // at once.
        if (BluetoothController.isConnected()) {
            IotSmartBleViewModel.disconnectBle()
            // Give the BLE link time to close before opening the connection screen
            mainThread(1_000L) {
                this@IotSmartScanCodeActivity.startActivity(
                        Intent(
                                this@IotSmartScanCodeActivity,
                                IotSmartBleConnectionActivity::class.java
                        ).putExtras(bundleOf())
                )
                this@IotSmartScanCodeActivity.finish()
            }
        } else {
            startActivity(
                    Intent(
                            this@IotSmartScanCodeActivity,
                            IotSmartBleConnectionActivity::class.java
                    ).putExtras(bundleOf())
            )
            this@IotSmartScanCodeActivity.finish()
        }
    }

    private fun setupCamera(activity: FragmentActivity) {
        setDelegate(object : QRCodeView.Delegate {
            override fun onScanQRCodeSuccess(result: String?) {
                Log.d("dd", "-->> debug IotSmartScanCodeActivity onScanQRCodeSuccess result ${result}")
                // Beep and vibration play before the code is checked, so an invalid code also
                // gives this feedback.
                this@IotSmartScanCodeActivity.playBeepSoundAndVibrate()
                handleScanResult(result)
            }

            override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
            }

            override fun onScanQRCodeOpenCameraError() {
            }
        })
    }

    private fun handleScanResult(result: String?) {
        // A null or empty result returns without an alert and without scheduling a rescan.
        if (result.isNullOrEmpty()) {
            return
        }

        val qrCodeModel = IotCoreHelper.convertIotQRCodeMessage(result.orEmpty())
        // Only a model that passes IotCoreHelper's check leads to the BLE connection screen.
        if (IotCoreHelper.isValidQRCodeModel(qrCodeModel)) {
            gotoAddBleDevice(qrCodeModel)
            finish()
        } else {
            alertInfo(
                    hostActivity = this,
                    alerterLayoutId = R.layout.cfgnw_layout_normal_alerter,
            ) {
                getString(R.string.key_confignet_iot_smart_scan_code_invalid)
            }

            // Resume scanning after the invalid-code alert has been shown
            lifecycleScope.launchDelayed(
                    3_000L,
                    {},
                    dispatchTask = { startScanCode() },
            )
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        setToolbar(this) {
            setTitle(getString(R.string.key_confignet_iot_smart_scan_code_title))
            setBackgroundColor(getCompatColor(R.color.dorbevo_theme_background_color))
            setLeftButton(R.drawable.common_dorbevo_ic_public_arrow_left_on, onLeftBtnClickListener)
        }
        // The status bar uses the same color as the toolbar background.
        window.statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)


        binding.cfgnwIotIotSmartScanCodeAddDevice.setOnClickListener {
            gotoAddBleDevice()
        }

        // The delegate is registered before startScanCode so that the first decoded code reaches
        // handleScanResult.
        setupCamera(this)

        startScanCode()
    }

    /**
     * The base class gets its scanner view from here, taken from the view binding.
     */
    override fun obtainScanCodeView(): ZXingView {
        return binding.cfgnwIotSmartScanCodeView
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
