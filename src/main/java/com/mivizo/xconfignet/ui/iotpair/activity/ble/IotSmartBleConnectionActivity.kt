/*
 * Guides the user through permission, location-service and Bluetooth checks, then scans for a BLE
 * device and hands it to the Wi-Fi input screen. Each onResume re-registers the scan observer and
 * runs checkBluetoothDevice, which shows a permission or location dialog, launches the
 * Bluetooth-enable request or calls startScanDevice. The launcher callbacks and the resume that
 * follows them drive the next pass. For the "iot" protocol, scan results are matched against the
 * shared QR result in checkFoundDevice; other protocols watch the view model's device-data
 * LiveData set up in initData. A counter LiveData drives the countdown label and, at the scan
 * limit, opens the help page when nothing usable was found, while the flag fields stop a resume
 * from repeating a step its launcher callback already handled.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.ParcelUuid
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.mivizo.lib.yriotcore.bluetooth.BluetoothController
import com.mivizo.lib.yriotcore.util.IotCoreHelper
import com.mivizo.logger.YRLog
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartBleConnectionBinding
import com.mivizo.xconfignet.repository.IotPairRepository
import com.mivizo.xconfignet.ui.iotpair.activity.devicetip.IotSmartAddDeviceHelpActivity
import com.mivizo.xconfignet.ui.iotpair.activity.inputwifi.IotSmartInputWifiActivity
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel
import com.mivizo.xconfignet.utils.CfgnwHelper
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForEnableBluetoothResult
import com.dylanc.longan.activityresult.registerForLaunchAppSettingsResult
import com.dylanc.longan.activityresult.registerForRequestMultiplePermissionsResult
import com.dylanc.longan.activityresult.registerForStartActivityResult
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.requestPermissionLauncher
import com.dylanc.longan.topActivity
import no.nordicsemi.android.support.v18.scanner.ScanResult

class IotSmartBleConnectionActivity :
    IotSmartBaseBleActivity<CfgnwActivityIotSmartBleConnectionBinding>() {
    /**
     * Refers to a Kotlin object rather than a lifecycle-scoped view model, so the protocol, string
     * and icon maps and QR scan result it exposes outlive this activity; viewModel below is
     * created per activity and owns the scan counter and device-data LiveData.
     */
    private val cfgSharedViewModel = IotSmartCfgSharedViewModel
    private val viewModel: IotPairViewModel by viewModels()

    //是否临时拒绝BLE权限
    private var isBlePermissionTemporaryDenied = false

    //是否临时拒绝定位权限
    private var isPermissionTemporaryDenied = false

    //弹框引导去开位置Dialog
    private var locationServiceDialog: SmartDialog? = null

    //弹框引导开启定位权限Dialog
    private var locationPermissionDialog: SmartDialog? = null

    //弹框引导开启BLE的权限Dialog
    private var bleScanAndConnectPermissionDialog: SmartDialog? = null

    //标记是否正在请求BLE权限
    private var isRequestingBlePermission: Boolean = false

    //标记是否正在请求定位权限
    private var isRequestingLocationPermission: Boolean = false

    //标记是否正在开启蓝牙中
    private var isTurningOnBluetooth: Boolean = false

    override fun getTargetClassName(): String {
        return IotSmartBleConnectionActivity::class.java.name
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupUI()
        initData()
    }

    /**
     * Stops everything this screen may have started: open dialogs, the scan observer, any pending
     * BLE connection, the countdown and the non-"iot" scan, so none of them keep calling back into
     * a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideLocationEnableDialog()
        hideLocationPermissionDialog()
        hideBleScanAndConnectPermissionDialog()
        unregisterIotConnectionCallback()
        //释放连接方案
        BluetoothController.cancelPendingConnection()
        viewModel.stopBleDeviceScanCounting()
        viewModel.stopScanTuyaBleDevice()
    }

    /**
     * Back-arrow handler: marks the page as left and drops the scan observer before finishing. It
     * also calls the shared IotSmartBleViewModel reset, because that object, not this activity,
     * holds currentBleDevice, which checkFoundDevice only sets while it is null.
     */
    private var onLeftBtnClickListener: (View) -> Unit = label@{ view ->
        leavePage { }
        unregisterIotConnectionCallback()
        IotSmartBleViewModel.resetBleSetting()
        finish()
        return@label
    }

    /**
     * Runs on first show and after every return from a system prompt, a settings screen or the
     * help page, so the observer is registered again and the whole permission and Bluetooth chain
     * is re-evaluated each time.
     */
    override fun onResume() {
        super.onResume()
        registerIotConnectionCallback()
        checkBluetoothDevice()
    }

    private fun setupUI() {
        setToolbar {
            title(getString(R.string.key_confignet_iot_smart_ble_connection_title))
            bgCr(getCompatColor(R.color.dorbevo_theme_background_color))
            leftBtnIcon(
                R.drawable.common_dorbevo_ic_public_arrow_left_on,
                onLeftBtnClickListener
            )
        }
        window.statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)
        binding.cfgnwIotSmartBleConnectionTipStep1.setupConfigure(this@IotSmartBleConnectionActivity)
        // Step cards take their text and icon from the shared maps; a missing key gives an empty
        // string or resource id 0 instead of throwing.
        binding.cfgnwIotSmartBleConnectionTipStep1.update {
            it.number = "1"
            it.content =
                cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_1"] ?: ""
            it.icon =
                cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_ICON_1"] ?: 0
        }
        binding.cfgnwIotSmartBleConnectionTipStep2.setupConfigure(this@IotSmartBleConnectionActivity)
        binding.cfgnwIotSmartBleConnectionTipStep2.update {
            it.number = "2"
            it.content =
                cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_2"] ?: ""
            it.icon =
                cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_ICON_2"] ?: 0
        }
        // The scanning animation is optional: a missing key gives 0, and only a positive resource
        // id makes the view visible and loads the animation.
        val scanningAnimationRes =
            cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_SCANNING_ANIMATION"] ?: 0
        if (scanningAnimationRes > 0) {
            binding.cfgnwIotSmartBleConnectionTipIcon.isVisible = true
            binding.cfgnwIotSmartBleConnectionTipIcon.setAnimation(scanningAnimationRes)
        } else {
            binding.cfgnwIotSmartBleConnectionTipIcon.isVisible = false
        }
        // The counter drives both the countdown label and the timeout decision; null emissions are
        // ignored after logging.
        viewModel.bleDeviceScanCount.observe(this@IotSmartBleConnectionActivity) { count ->
            YRLog.d(javaClass.name, "-->> debug IotSmartBleConnectionActivity count $count")
            count ?: return@observe
            // Shows the remaining time: if the limit were 60, a count of 15 would display "45 s".
            refreshScanningUI(IotPairRepository.BLE_SCANNING_TIME_LIMIT - count)
            // At or past the limit, the help page opens only when nothing usable was found: for
            // "iot", no stored device or one BluetoothController does not report ready; otherwise,
            // no address in the latest device data.
            if (count >= IotPairRepository.BLE_SCANNING_TIME_LIMIT) {
                if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
                    if (IotSmartBleViewModel.currentBleDevice == null || !BluetoothController.isDeviceReady(
                            IotSmartBleViewModel.currentBleDevice!!
                        )
                    ) {
                        gotoDeviceNotFoundHelpPage()
                    }
                } else {
                    val tuyaDeviceData = viewModel.currentTuyaBleDeviceData.value
                    if (tuyaDeviceData?.address.isNullOrEmpty()) {
                        gotoDeviceNotFoundHelpPage()
                    }
                }
            }
        }
    }

    /**
     * Only non-"iot" protocols observe device data here; the "iot" path is fed by the scan
     * observer registered in onResume instead.
     */
    private fun initData() {
        if (cfgSharedViewModel.deviceConfigModel.protocol != "iot") {
            //涂鸦per扫描BLE数据
            viewModel.currentTuyaBleDeviceData.observe(this@IotSmartBleConnectionActivity) { data ->
                if (isLeavePage()) return@observe
                // A null emission or one with an empty address keeps the scan going; the first one
                // with an address switches the label to the found state and moves on.
                data ?: return@observe
                if (!data.address.isNullOrEmpty()) {
                    binding.cfgnwIotSmartBleConnectionTipTime.isVisible = false
                    binding.cfgnwIotSmartBleConnectionTipDeviceFound.isVisible = true
                    gotoInputWifiPage()
                }
            }
        }
    }

    private fun refreshScanningUI(scanningSeconds: Int) {
        binding ?: return
        binding.cfgnwIotSmartBleConnectionTipTime.text = "$scanningSeconds s"
    }

    /**
     * Returns early once destroyed or once isLeavePage() is true, which keeps the scan-match and
     * device-data callbacks from opening the next screen twice. The observer is unregistered and
     * the counter stopped before the next activity starts, so no timeout fires after leaving.
     */
    private fun gotoInputWifiPage(device: BluetoothDevice? = null) {
        if (isDestroyed || isLeavePage()) return
        unregisterIotConnectionCallback()
        leavePage { }
        viewModel.stopBleDeviceScanCounting()
        // For "iot" only the device address is passed, or an empty string when called without a
        // device.
        if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
            val param = bundleOf(
                "address" to (device?.address ?: "")
            )
            val intent =
                Intent(
                    this@IotSmartBleConnectionActivity,
                    IotSmartInputWifiActivity::class.java
                ).putExtras(param)
            startActivity(intent)
            // Finishing after starting the next screen keeps Back from returning to this scan
            // page.
            finish()
        } else {
            // Other protocols ignore the argument and pass type, uuid, address and mac from the
            // latest device data, using 0 or "" for any missing value.
            val tuyaDeviceData = viewModel.currentTuyaBleDeviceData.value
            val param = bundleOf(
                "device_type" to (tuyaDeviceData?.deviceType ?: 0),
                "uuid" to (tuyaDeviceData?.uuid ?: ""),
                "address" to (tuyaDeviceData?.address ?: ""),
                "mac" to (tuyaDeviceData?.mac ?: "")
            )
            val intent =
                Intent(
                    this@IotSmartBleConnectionActivity,
                    IotSmartInputWifiActivity::class.java
                ).putExtras(param)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Unregistering comes before the destroyed check, so the observer is dropped even when the
     * activity is already gone. The help page is launched for a result; this screen stays
     * underneath and re-runs its checks in onResume when the user returns.
     */
    private fun gotoDeviceNotFoundHelpPage() {
        unregisterIotConnectionCallback()
        if (this@IotSmartBleConnectionActivity.isDestroyed) return
        viewModel.stopBleDeviceScanCounting()
        // The intent uses topActivity as its context and carries an empty bundle.
        startActivityLauncher.launch(
            Intent(
                topActivity,
                IotSmartAddDeviceHelpActivity::class.java
            ).putExtras(bundleOf())
        )
    }

    /**
     * Called on every resume; only the "iot" protocol uses this scan feed, and results that arrive
     * after the page has been left are ignored.
     */
    private fun registerIotConnectionCallback() {
        if (cfgSharedViewModel.deviceConfigModel.protocol != "iot") return
        registerBleScanObserver { scannedDevices: MutableMap<String, ScanResult> ->
            if (isLeavePage()) return@registerBleScanObserver
            checkFoundDevice(scannedDevices)
        }
    }

    private fun unregisterIotConnectionCallback() {
        unregisterBleScanObserver()
    }

    /**
     * Picks the device to pair from the scanner's map of results. With a valid QR model, a result
     * qualifies only when its service data under the fixed UUID parses into a key equal, ignoring
     * case, to the key built from the QR result. Without a valid QR model, every result qualifies.
     * The first qualifying entry in the map's iteration order is taken.
     */
    private fun checkFoundDevice(devices: MutableMap<String, ScanResult>) {
        // Empty scan batches are ignored.
        if (devices.isEmpty()) return
        val foundTargetDeviceMap = devices.toList()

        val validQrCode = IotCoreHelper.isValidQRCodeModel(cfgSharedViewModel.cfgnwScanResult)

        val filteredFoundTargetDeviceMap = if (validQrCode) {
            foundTargetDeviceMap.filter { iotItem ->
                val scanResultValue = iotItem.second
                val serviceDataValue = scanResultValue.scanRecord?.serviceData
                // Results without service data under this UUID give a null model, which is still
                // passed on to buildBleServiceKey.
                val bleServiceData =
                    serviceDataValue?.get(ParcelUuid.fromString("3e3d1158-5656-4217-b715-266f37eb5000"))
                // The bytes are reversed before parsing, so the parser receives them in the
                // opposite order from the advertisement.
                val serviceDataModel = if (bleServiceData != null) {
                    //解析广播数据
                    IotCoreHelper.parseBleServiceData(
                        "3e3d1158-5656-4217-b715-266f37eb5000",
                        bleServiceData.reversedArray()
                    )
                } else null
                val bleName = IotCoreHelper.buildBleServiceKey(serviceDataModel)
                val targetDevice = cfgSharedViewModel.cfgnwScanResult
                val isBleDeviceMatched = if (targetDevice != null) {
                    YRLog.d(javaClass.name, "-->> debug IotSmartBleConnectionActivity checkFoundDevice bleName $bleName iotDeviceName ${
                        IotCoreHelper.buildQRCodeKey(targetDevice)
                    } serviceDataModel ")
                    // An empty advertised key never matches, even when the QR key is also empty.
                    bleName.isNotEmpty() && bleName.equals(
                        IotCoreHelper.buildQRCodeKey(targetDevice),
                        ignoreCase = true
                    )
                } else {
                    // With no QR result stored, no device can match on this path.
                    false
                }
                isBleDeviceMatched
            }
        } else {
            foundTargetDeviceMap
        }
        val filterFinalDevice = filteredFoundTargetDeviceMap.firstOrNull()
        // currentBleDevice is set only while it is null, so the first match wins and later scan
        // callbacks change nothing. The timeout check in setupUI reads the same field.
        if (filterFinalDevice?.second?.device != null && IotSmartBleViewModel.currentBleDevice == null) {
            IotSmartBleViewModel.currentBleDevice = filterFinalDevice.second.device
            binding.cfgnwIotSmartBleConnectionTipTime.isVisible = false
            binding.cfgnwIotSmartBleConnectionTipDeviceFound.isVisible = true
            // Any pending connection is cancelled before the device is handed to the next screen.
            BluetoothController.cancelPendingConnection()
            gotoInputWifiPage(filterFinalDevice.second.device)
        }
    }

    private fun startConnectDevice(result: ScanResult) {
        IotSmartBleViewModel.checkAndConnectBleDevice(
            this@IotSmartBleConnectionActivity,
            result.device
        ) { status, device ->
            if (isLeavePage()) return@checkAndConnectBleDevice
            if ("DEVICE_READY" == status) {
                gotoInputWifiPage(device)
            }
        }
    }

    /**
     * Any earlier dialog is dismissed and its field cleared first, so the null check always builds
     * a fresh one. The API 23 requirement covers shouldShowRequestPermissionRationale.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun showLocationPermissionDialog() {
        hideLocationPermissionDialog()
        if (locationPermissionDialog == null) {
            locationPermissionDialog = SmartDialog.build(supportFragmentManager, this)
            locationPermissionDialog
                ?.setTitle(getString(R.string.key_confignet_iot_smart_permission_location_title))
                ?.setContentText(getString(R.string.key_confignet_iot_smart_permission_location_ble_content))
                ?.setPositiveTextName(getString(R.string.key_confignet_iot_smart_permission_allow))
                ?.setNegativeTextName(getString(R.string.key_base_cancel))
                ?.setOnPositive {
                    it.dismiss()
                    // The rationale flag is stored before the request so the denied callback can
                    // compare the state from before the system prompt with the result.
                    val shouldShowRationale =
                        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    YRLog.d(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog shouldShowRequestPermissionRationale=$shouldShowRationale")
                    isPermissionTemporaryDenied = shouldShowRationale
                    requestPermissionLauncherOfLocation.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
                ?.setOnNegative {
                    // Cancel goes straight to the help page, like the other two dialogs.
                    it.dismiss()
                    gotoDeviceNotFoundHelpPage()
                }
        }
        locationPermissionDialog?.show()
    }

    /**
     * Rebuilt on every call, like the permission dialogs. Confirming opens the system location
     * settings; when the user comes back, onResume checks the location service again.
     */
    private fun showLocationEnableDialog() {
        hideLocationEnableDialog()
        if (locationServiceDialog == null) {
            locationServiceDialog = SmartDialog.build(supportFragmentManager, this)
            locationServiceDialog
                ?.setTitle(getString(R.string.key_confignet_iot_smart_service_location_title))
                ?.setContentText(getString(R.string.key_confignet_iot_smart_service_location_ble_content))
                ?.setPositiveTextName(getString(R.string.key_confignet_iot_smart_permission_setting))
                ?.setNegativeTextName(getString(R.string.key_base_cancel))
                ?.setOnPositive {
                    it.dismiss()
                    CfgnwHelper.launchLocationSettings()
                }?.setOnNegative {
                    it.dismiss()
                    gotoDeviceNotFoundHelpPage()
                }
        }
        locationServiceDialog?.show()
    }

    /**
     * 显示获取BLE权限的Dialog
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun showBleScanAndConnectPermissionDialog() {
        // Requests BLUETOOTH_SCAN and BLUETOOTH_CONNECT together, but only the BLUETOOTH_SCAN
        // rationale is recorded for the denied callback.
        hideBleScanAndConnectPermissionDialog()
        if (bleScanAndConnectPermissionDialog == null) {
            bleScanAndConnectPermissionDialog = SmartDialog.build(supportFragmentManager, this)
            bleScanAndConnectPermissionDialog
                ?.setTitle(getString(R.string.key_confignet_iot_smart_permission_bluetooth_title))
                ?.setContentText(getString(R.string.key_confignet_iot_smart_permission_bluetooth_content))
                ?.setPositiveTextName(getString(R.string.key_confignet_iot_smart_permission_allow))
                ?.setNegativeTextName(getString(R.string.key_base_cancel))
                ?.setOnPositive {
                    it.dismiss()
                    val isTemporaryDenied =
                        shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)
                    YRLog.d(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher showLocationPermissionDialog shouldShowRequestPermissionRationale=$isTemporaryDenied")
                    isBlePermissionTemporaryDenied = isTemporaryDenied
                    requestPermissionLauncherOfBle.launch(
                        arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    )
                }
                ?.setOnNegative {
                    it.dismiss()
                    gotoDeviceNotFoundHelpPage()
                }
        }
        bleScanAndConnectPermissionDialog?.show()
    }

    /**
     * Clearing the field after dismissing lets the show methods and onDestroy call this safely
     * when no dialog exists.
     */
    private fun hideLocationEnableDialog() {
        locationServiceDialog?.dismiss()
        locationServiceDialog = null
    }

    private fun hideLocationPermissionDialog() {
        locationPermissionDialog?.dismiss()
        locationPermissionDialog = null
    }

    /**
     * 隐藏获取BLE权限的Dialog
     */
    private fun hideBleScanAndConnectPermissionDialog() {
        bleScanAndConnectPermissionDialog?.dismiss()
        bleScanAndConnectPermissionDialog = null
    }

    /**
     * Decides the next step on each resume. Above API R (31 and up), it needs BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT. Below that, it needs fine location plus an enabled location service. With
     * those in place, it either asks to turn Bluetooth on or starts scanning.
     */
    private fun checkBluetoothDevice() {
        val permissionsOfLocation = Manifest.permission.ACCESS_FINE_LOCATION
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            val hasScanPermission = ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
            val hasConnectPermission = ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
            if (hasScanPermission && hasConnectPermission) {
                // isTurningOnBluetooth is true only on the resume right after the enable-Bluetooth
                // result, whose callback already scanned or opened help; skipping here avoids a
                // second start, and the flag is then cleared for later resumes.
                if (!isTurningOnBluetooth) {
                    val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    // A device with no adapter is treated like one with Bluetooth off and gets the
                    // enable request.
                    if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                        bluetoothEnableLauncher.launch()
                        return
                    } else {
                        startScanDevice()
                    }
                }
                isTurningOnBluetooth = false
            } else {
                // isRequestingBlePermission is set by the denied and rationale callbacks, which
                // already sent the user to settings or help. The resume that follows skips the
                // dialog once, then clears the flag.
                if (!isRequestingBlePermission) {
                    showBleScanAndConnectPermissionDialog()
                }
                isRequestingBlePermission = false
            }
        } else {
            val hasPermission = ContextCompat.checkSelfPermission(
                application,
                permissionsOfLocation
            ) == PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                // On this path the location service must be on before scanning; otherwise only the
                // location-settings dialog is shown on this pass.
                if (!CfgnwHelper.checkLocationEnable()) {
                    //如果服务未开启，请求先打开服务
                    showLocationEnableDialog()
                    return
                }
                //用户已经允许该权限
                if (!isTurningOnBluetooth) {
                    val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                    if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                        bluetoothEnableLauncher.launch()
                        return
                    } else {
                        startScanDevice()
                    }
                }
                isTurningOnBluetooth = false
            } else {
                // Same one-resume skip as the BLE branch, using the location-request flag.
                if (!isRequestingLocationPermission) {
                    showLocationPermissionDialog()
                }
                isRequestingLocationPermission = false
            }
        }
    }

    /**
     * For "iot", it clears any pending connection and earlier scan state, then scans for the limit
     * times 1000 milliseconds. The scan timeout only logs, since the counter handles the timeout
     * UI. Other protocols stop any running scan and start a new one from the stop callback.
     */
    private fun startScanDevice() {
        if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
            //释放连接方案
            BluetoothController.cancelPendingConnection()
            IotSmartBleViewModel.releaseBeforeScanning()
            BluetoothController.startScan(IotPairRepository.BLE_SCANNING_TIME_LIMIT * 1000L, 3000L) {
                YRLog.d(javaClass.name, "-->> startScanDevice timeout")
            }
        } else {
            viewModel.stopScanTuyaBleDevice() {
                viewModel.startScanTuyaBleDevice()
            }
        }
        // The counter is started only when checkBleDeviceScanCounting() returns false, so a second
        // call does not restart the countdown.
        if (!viewModel.checkBleDeviceScanCounting()) {
            viewModel.startBleDeviceScanCounting()
        }
    }

    /**
     * Granting only logs; the resume after the system prompt finds the permission and continues.
     * On denial, a false pre-request rationale opens app settings and a true one opens help. A
     * rationale callback also opens help. Each branch sets isRequestingLocationPermission so the
     * next resume does not reopen the dialog.
     */
    private val requestPermissionLauncherOfLocation =
        requestPermissionLauncher(
            onGranted = {
                YRLog.d(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onGranted")
            },
            onDenied = {
                val shouldShowRationale =
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                YRLog.d(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onDenied shouldShowRequestPermissionRationale=$shouldShowRationale")
                if (!isPermissionTemporaryDenied) {
                    isRequestingLocationPermission = true
                    appSettingLauncher.launch()
                } else {
                    isRequestingLocationPermission = true
                    gotoDeviceNotFoundHelpPage()
                }
            },
            onShowRequestRationale = {
                val shouldShowRationale =
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                YRLog.d(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale shouldShowRequestPermissionRationale=$shouldShowRationale")
                isRequestingLocationPermission = true
                gotoDeviceNotFoundHelpPage()
            }
        )

    /**
     * Sets isTurningOnBluetooth before anything else so the following onResume skips its own
     * start. Acceptance starts the scan; refusal opens the help page.
     */
    private val bluetoothEnableLauncher =
        registerForEnableBluetoothResult { result ->
            isTurningOnBluetooth = true
            if (result) {
                //打开了BLE
                startScanDevice()
            } else {
                gotoDeviceNotFoundHelpPage()
            }
        }

    /**
     * Same flow as the location launcher, for the two Bluetooth permissions, with
     * isRequestingBlePermission as the one-resume skip flag.
     */
    private val requestPermissionLauncherOfBle =
        registerForRequestMultiplePermissionsResult(
            onGranted = {
                YRLog.d(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onGranted")
            },
            onDenied = { permissions ->
                val shouldShowRationale =
                    shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)
                YRLog.d(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onDenied shouldShowRequestPermissionRationale=$shouldShowRationale")
                if (!isBlePermissionTemporaryDenied) {
                    isRequestingBlePermission = true
                    appSettingLauncher.launch()
                } else {
                    isRequestingBlePermission = true
                    gotoDeviceNotFoundHelpPage()
                }
            },
            onShowRequestRationale = { permissions ->
                val shouldShowRationale =
                    shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)
                YRLog.d(javaClass.name, "-->> InputWifiFragment requestPermissionLauncher onShowRequestRationale shouldShowRequestPermissionRationale=$shouldShowRationale")
                isRequestingBlePermission = true
                gotoDeviceNotFoundHelpPage()
            }
        )

    /**
     * The callback is empty: on return from app settings, onResume checks the permissions again.
     */
    private val appSettingLauncher =
        registerForLaunchAppSettingsResult() {
        }

    /**
     * Result from the help page. Only RESULT_OK with result_action "go_to_home_fail" closes this
     * screen; any other result leaves it open, and onResume restarts the checks.
     */
    private val startActivityLauncher =
        registerForStartActivityResult {
            YRLog.d(javaClass.name, "-->> debug start help activity result code ${it.resultCode} result_action ${it.data?.getStringExtra("result_action")}")
            if (it.resultCode == RESULT_OK) {
                when (it.data?.getStringExtra("result_action")) {
                    "go_to_home_fail" -> {
                        finish()
                    }
                }
            }
        }
}
