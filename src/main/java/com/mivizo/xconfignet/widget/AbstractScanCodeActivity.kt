/*
 * Base activity that runs a QR code scanner on a ZXingView supplied by the subclass and ties it to
 * the activity lifecycle. When the view is created, it obtains the scan view, limits decoding to
 * QR codes inside the scan box, turns on beep and vibration, lets the subclass adjust settings and
 * starts the camera. Resume starts scanning and pause stops it. Destroy stops scanning and the
 * camera, clears the delegate, closes the flashlight and destroys the view. showScanFrame chooses
 * which start and stop calls are used.
 */
package com.mivizo.xconfignet.widget

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.braderix.yrqrcode.core.BarcodeType
import com.braderix.yrqrcode.core.QRCodeView
import com.braderix.yrqrcode.zxing.ZXingView
import java.util.ArrayList
import java.util.EnumMap

abstract class AbstractScanCodeActivity<VB : ViewBinding> : BaseComponentActivity<VB>() {
    lateinit var scanCodeView: ZXingView
    private var flashLightOn = false
    private var delegate: QRCodeView.Delegate? = null

    var showScanFrame: Boolean = true

    /***
     * 获取自定义的扫码视图
     */
    abstract fun obtainScanCodeView(): ZXingView

    /**
     * Order matters here. scanCodeView must be assigned first because every other method reads it.
     * setupCustomConfigure runs after the defaults, so a subclass can change them before the
     * camera starts.
     */
    private fun prepareScanCode() {
        scanCodeView = obtainScanCodeView()
        val hints: MutableMap<DecodeHintType, Any?> =
            EnumMap(DecodeHintType::class.java)
        val formats: MutableList<BarcodeFormat> = ArrayList()
        formats.add(BarcodeFormat.QR_CODE)
        hints[DecodeHintType.POSSIBLE_FORMATS] = formats
        hints[DecodeHintType.TRY_HARDER] = true
        hints[DecodeHintType.CHARACTER_SET] = "utf-8"
        // The same hint map is stored on the view and also passed with BarcodeType.CUSTOM, so
        // QR_CODE is the only format decoded.
        scanCodeView.hints = hints
        scanCodeView.setType(BarcodeType.CUSTOM, hints)
        scanCodeView.getScanBoxView().setOnlyDecodeScanBoxArea(true)
        scanCodeView.hiddenScanRect()

        enableBeepSoundAndVibrate(true)

        setupCustomConfigure()

        startCameraPreview()
    }

    abstract fun setupCustomConfigure()

    fun tryFocusScanArea() {
        scanCodeView.getScanBoxView().setOnlyDecodeScanBoxArea(true)
    }

    fun enableBeepSoundAndVibrate(enable: Boolean) {
        scanCodeView.setPlayBeep(enable)
        scanCodeView.setVibrate(enable)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        prepareScanCode()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseScanCode()
    }

    override fun onPause() {
        super.onPause()
        stopScanCode()
    }

    override fun onResume() {
        super.onResume()
        startScanCode()
    }

    /**
     * Runs from onDestroy after super. Scanning stops before the camera, and the view's delegate
     * is cleared before the view itself is destroyed.
     */
    fun releaseScanCode() {
        stopScanCode()
        stopCameraPreview()
        scanCodeView.setDelegate(null)
        scanCodeView.closeFlashlight()
        scanCodeView.onDestroy()
    }

    fun setDelegate(delegate: QRCodeView.Delegate?) {
        this.scanCodeView.setDelegate(delegate)
        this.delegate = delegate
    }

    fun startScanCode() {
        // If showScanFrame is true, scanning runs with the scan rectangle shown; otherwise it
        // scans without it. stopScanCode makes the matching choice.
        if (showScanFrame) {
            scanCodeView.startSpotAndShowRect()
        } else {
            scanCodeView.startScanning()
        }
    }

    /***
     * 是否仅仅关闭实时扫码
     */
    fun stopScanCode(scanAndPreview: Boolean = false) {
        // Passing true always uses the stop that also hides the rectangle, even when showScanFrame
        // is false.
        if (scanAndPreview || showScanFrame) {
            scanCodeView.stopSpotAndHiddenRect()
        } else {
            scanCodeView.stopScanning()
        }
    }

    fun startCameraPreview() {
        scanCodeView.startCamera()
    }

    fun stopCameraPreview() {
        scanCodeView.stopCamera()
    }

    fun playBeepSoundAndVibrate() {
        scanCodeView.playBeepSoundAndVibrate()
    }

    /**
     * flashLightOn only tracks toggles made through this method. releaseScanCode closes the light
     * without resetting the flag.
     */
    fun toggleFlashLight() {
        if (flashLightOn) {
            flashLightOn = false
            scanCodeView.closeFlashlight()
        } else {
            flashLightOn = true
            scanCodeView.openFlashlight()
        }
    }

    /**
     * Returns the last value given to setDelegate. releaseScanCode clears the view's delegate but
     * not this field.
     */
    fun getQRCodeDelegate() = delegate
}
