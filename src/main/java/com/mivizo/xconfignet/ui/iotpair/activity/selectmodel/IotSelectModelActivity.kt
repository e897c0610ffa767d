/*
 * Shows the device models that can be paired, narrowed to the current country code, and sends the
 * chosen model into one of three pairing flows. onViewCreated fills a fixed map from country-code
 * keys to model lists before setupUI loads the adapter from it. A "show all" link appears while
 * the filtered list is shorter than the full catalogue. Tapping a row writes the pairing config
 * through the shared view model helper, then opens the scan-code screen (after a camera permission
 * check), opens the BLE connection screen, or sends a middle-service request. The BLE view model
 * is initialised on creation and released in onDestroy.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.selectmodel

import android.Manifest.permission.CAMERA
import android.annotation.SuppressLint
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSelectModelBinding
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBleConnectionActivity
import com.mivizo.xconfignet.ui.iotpair.activity.scancode.IotSmartScanCodeActivity
import com.mivizo.xconfignet.ui.iotpair.viewdelegate.IotPairDeviceModel
import com.mivizo.xconfignet.ui.iotpair.viewdelegate.IotPairDeviceModelViewDelegate
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartBleViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModelHelper
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.addUnderline
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForLaunchAppSettingsResult
import com.dylanc.longan.activityresult.registerForRequestPermissionResult
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.startActivity

class IotSelectModelActivity : BaseComponentActivity<CfgnwActivityIotSelectModelBinding>(), OnItemClickListener<IotPairDeviceModel> {

    /**
     * This holds the IotSmartCfgSharedViewModel object reference itself, since no constructor is
     * called; initCfg fills it before each pairing flow starts.
     */
    private val cfgSharedViewModel = IotSmartCfgSharedViewModel

    /**
     * The delegate gets this activity as its OnItemClickListener, so row taps come back through
     * onItemClick.
     */
    private val adapter = MultiTypeAdapter().apply {
        this.register(IotPairDeviceModel::class.java, IotPairDeviceModelViewDelegate(this@IotSelectModelActivity))
    }
    /**
     * 是否临时摄像头权限被拒绝，用来跳转首选项
     */
    private var isPermissionTemporaryDenied = false
    /**
     * This is the toolbar back-arrow callback, and it only closes this screen.
     */
    @SuppressLint("NotifyDataSetChanged")
    private var onLeftBtnClickListener: ((v: View) -> Unit) = { finish() }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The map must be filled before setupUI, because setupUI builds the list and the total
        // count from pairDeviceModelMap; in the reverse order both would see an empty map.
        initIotPairDeviceModelList()
        setupUI()

        // This pairs with IotSmartBleViewModel.release() in onDestroy.
        IotSmartBleViewModel.init(this)

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupUI() {
        // 工具栏设置
        setToolbar(this) {
            title(getString(R.string.key_confignet_iot_select_model_title))
            backgroundColor(this@IotSelectModelActivity.getCompatColor(R.color.dorbevo_theme_background_color))
            navIcon(R.drawable.common_dorbevo_ic_public_arrow_left_on, onLeftBtnClickListener)
        }
        window.setStatusBarColor(this@IotSelectModelActivity.getCompatColor(R.color.dorbevo_theme_background_color))

        binding.run {
            // 提示帮助
            cfgnwIotSelectModelTip.setupSpanClickableTv(
                R.color.dorbevo_theme_link_color, getString(R.string.key_confignet_iot_select_model_tip_help_tag),
                getString(R.string.key_confignet_iot_select_model_tip)
            ) {
                startActivity<IotSelectModelHelpActivity> {}
            }
            // 显示所有型号
            cfgnwIotSelectModelShowAll.run {
                addUnderline()
                // An empty country code skips the filter and returns every model, so after a click
                // itemCount equals the total and the link hides itself. For example, country "1"
                // shows 3 of 8 models (link visible), and clicking raises it to 8 (link gone).
                setOnClickListener {
                    adapter.items = createIotPairDeviceModelList("")
                    adapter.notifyDataSetChanged()
                    visibility = if (adapter.itemCount < getIotPairDeviceModelSize()) View.VISIBLE else View.GONE
                }
            }
            // 列表
            cfgnwIotSelectModelList.run {
                // Inside run, a bare adapter would mean the RecyclerView's own property, so the
                // activity's adapter is named with this@.
                adapter = this@IotSelectModelActivity.adapter
            }
        }

        // The first load is filtered by the configured country code, and the link's visibility
        // uses the same less-than-total test as the click handler.
        adapter.items = createIotPairDeviceModelList(CfgnwConfigureManager.obtainCountryCode())
        binding.cfgnwIotSelectModelShowAll.visibility =
            if (adapter.itemCount < getIotPairDeviceModelSize()) View.VISIBLE else View.GONE
    }

    /**
     * Each key is split on "_" and matched by whole component, so "39" matches "33_34_39_49" and
     * gives NSP11 and PE10 (sortId 101, 201), while "3" matches nothing. A non-empty code that
     * matches no key, such as "86", falls back to every model.
     */
    private fun createIotPairDeviceModelList(countryCode: String): MutableList<IotPairDeviceModel> {
        val list = mutableListOf<IotPairDeviceModel>()
        if (countryCode.isEmpty()) {
            pairDeviceModelMap.forEach {
                list.addAll(it.value)
            }
            // sortBy is stable and ascending, so the scan-code entry (0) comes first, then the BLE
            // models (100s), then the EZ/AP models (200s).
            if (list.size > 1) {
                list.sortBy {
                    it.sortId
                }
            }
            return list
        }
        pairDeviceModelMap.filter {
            it.key.split("_").contains(countryCode)
        }.also {
            if (it.isEmpty()) {
                // default
                // 添加其他支持的通用设备型号
                pairDeviceModelMap.forEach {
                    list.addAll(it.value)
                }

            } else {
                it.forEach {
                    list.addAll(it.value)
                }
            }
        }
        // 结果排序
        if (list.size > 1) {
            list.sortBy {
                it.sortId
            }
        }
        return list
    }

    /**
     * Each model appears under exactly one key in the current map, so this sum equals the number
     * of distinct models, 8.
     */
    private fun getIotPairDeviceModelSize(): Int {
        var totalSize = 0
        pairDeviceModelMap.forEach {
            totalSize += it.value.size
        }
        return totalSize
    }

    /**
     * This builds the full filtered list just to return its length.
     */
    private fun computeIotPairDeviceModelSize(countryCode: String): Int {
        return createIotPairDeviceModelList(countryCode).size
    }

    /**
     * The map is keyed by country code, and several codes can share one key joined by underscores;
     * assignment by key means a second init overwrites entries instead of duplicating them.
     */
    private var pairDeviceModelMap = mutableMapOf<String, List<IotPairDeviceModel>>()
    private fun initIotPairDeviceModelList() {
        val imgRes = R.drawable.cfgnw_ic_device_socket_single
        // This is the only entry with protocol "iot", which handleSelectedModel sends to the
        // camera scan-code flow.
        val smartScanCodeModel = IotPairDeviceModel(
            imgRes,
             "NSP11E, NSP01E",
            R.drawable.cfgnw_ic_device_scan_code,
            getString(R.string.key_confignet_iot_select_model_scan_code),
            protocol = "iot",
            cfgnwMode = "smart_iot_scan_code_ble",
            functionType = "plug", deviceModels = setOf("NSP01E", "NSP11E"), sortId = 0)

        // The mode "smart_iot_ble" with a non-"iot" protocol routes to
        // IotSmartBleConnectionActivity.
        val smartIotBleA = IotPairDeviceModel(imgRes, "NSP01, NSP01 PRO", cfgnwMode =  "smart_iot_ble", protocol = "tuya", deviceModels = setOf("NSP01","NSP01 PRO"), sortId = 100, functionType = "plug")
        val smartIotBleB = IotPairDeviceModel(imgRes, "NSP11, NSP11 PRO", cfgnwMode =  "smart_iot_ble", protocol = "tuya", deviceModels = setOf("NSP11","NSP11 PRO"), sortId = 101, functionType = "plug")
        val smartIotBleC = IotPairDeviceModel(imgRes, "NSP21, NSP21 PRO", cfgnwMode =  "smart_iot_ble", protocol = "tuya", deviceModels = setOf("NSP21","NSP21 PRO"), sortId = 102, functionType = "plug")

        // The mode "smart_ez_ap" matches neither earlier branch, so these models end in the
        // middle-service request.
        val smartEza = IotPairDeviceModel(imgRes, "PA10", cfgnwMode =  "smart_ez_ap", protocol = "tuya", deviceModels = setOf("PA10"), sortId = 200, functionType = "plug")
        val smartEzb = IotPairDeviceModel(imgRes, "PE10", cfgnwMode =  "smart_ez_ap", protocol = "tuya", deviceModels = setOf("PE10"), sortId = 201, functionType = "plug")
        val smartEzc = IotPairDeviceModel(imgRes, "PU13", cfgnwMode =  "smart_ez_ap", protocol = "tuya", deviceModels = setOf("PU13"), sortId = 202, functionType = "plug")
        val smartEzd = IotPairDeviceModel(imgRes, "PJ10", cfgnwMode =  "smart_ez_ap", protocol = "tuya", deviceModels = setOf("PJ10"), sortId = 203, functionType = "plug")

        pairDeviceModelMap["1"] = listOf(
            smartScanCodeModel,
            smartIotBleA,
            smartEza,
        )
        pairDeviceModelMap["44"] = listOf(
            smartIotBleC,
            smartEzc,
        )
        pairDeviceModelMap["81"] = listOf(
            smartEzd,
        )
        pairDeviceModelMap["33_34_39_49"] = listOf(
            smartIotBleB,
            smartEzb,
        )
    }

    override fun onItemClick(item: IotPairDeviceModel, position: Int) {
        handleSelectedModel(item)
    }

    /**
     * initCfg runs first so the shared config is set before any of the three flows starts.
     * Protocol is checked before cfgnwMode.
     */
    private fun handleSelectedModel(pairModel: IotPairDeviceModel) {
        initCfg(pairModel)
        if (pairModel.protocol == "iot") {
            checkAndStartScanCode()
        } else {
            if (pairModel.cfgnwMode == "smart_iot_ble") {
                gotoAddBleDevice()
            } else {
                val mapEntry = mutableMapOf<String, Any>(
                    "product_type" to "tuya_socket_v1"
                )
                // The payload is a fixed product_type whatever model was picked; the model itself
                // reaches later steps only through the shared view model set in initCfg.
                YRMiddleServiceManager.request("yrcx://yrtuya/config_net", mapEntry)
            }
        }
    }

    private fun gotoAddBleDevice() {
        startActivity<IotSmartBleConnectionActivity> {}
    }

    private fun checkAndStartScanCode() {
        // With permission already granted, the scan screen opens at once; otherwise the
        // explanation dialog comes first and the system request starts only from its positive
        // button.
        if(ContextCompat.checkSelfPermission(application, CAMERA) != PERMISSION_GRANTED) {
            showCameraPermissionDialog()
        } else {
            startActivity<IotSmartScanCodeActivity> {}
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()

        // This ends the BLE view model lifecycle started in onViewCreated.
        IotSmartBleViewModel.release()
    }

    /**
     * shouldShowRequestPermissionRationale is an API 23 Activity method.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun showCameraPermissionDialog() {
        SmartDialog
            .build(supportFragmentManager, this@IotSelectModelActivity)
            .setTitle(getString(R.string.key_confignet_iot_smart_permission_camera_title))
            .setContentText(getString(R.string.key_confignet_iot_smart_permission_camera_content))
            .setPositiveTextName(getString(R.string.key_confignet_iot_smart_permission_allow))
            .setNegativeTextName(getString(R.string.key_base_cancel))
            .setOnPositive {
                it.dismiss()
                // The rationale flag is read before requesting. If it is false (never asked, or
                // "don't ask again"), a denial opens app settings in onDenied. If it is true
                // (denied once before), a denial just closes the prompt.
                val shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(CAMERA)
                YRLog.i { "-->> IotSelectModelActivity requestPermissionLauncher showCameraPermissionDialog shouldShowRequestPermissionRationale=$shouldShowRequestPermissionRationale" }
                isPermissionTemporaryDenied = shouldShowRequestPermissionRationale
                requestPermissionLauncher.launch(CAMERA)
            }
            .setOnNegative {
                it.dismiss()
            }.show()
    }

    private fun initCfg(pairModel: IotPairDeviceModel) {
        IotSmartCfgSharedViewModelHelper.createCfg(cfgSharedViewModel, this, pairModel)
    }

    /**
     * The launcher is registered as a property initializer so that registration happens before the
     * activity starts, as the Activity Result API needs; onShowRequestRationale only logs.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private val requestPermissionLauncher = registerForRequestPermissionResult(
        onGranted = {
            YRLog.i { "-->> IotSelectModelActivity requestPermissionLauncher onGranted" }
            startActivity<IotSmartScanCodeActivity> {  }
        }, onDenied = {
            val shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(CAMERA)
            YRLog.i { "-->> IotSelectModelActivity requestPermissionLauncher onDenied shouldShowRequestPermissionRationale=$shouldShowRequestPermissionRationale" }
            if (!isPermissionTemporaryDenied) {
                // 首次被拒绝或者 不再询问
                // 跳转到权限设置页
                appSettingLauncher.launch()
            }
        }, onShowRequestRationale = {
            val shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(CAMERA)
            YRLog.i { "-->> IotSelectModelActivity requestPermissionLauncher onShowRequestRationale shouldShowRequestPermissionRationale=$shouldShowRequestPermissionRationale" }
        }
    )
    /**
     * 启动系统首选项 结果接收
     */
    private val appSettingLauncher = registerForLaunchAppSettingsResult {
    }
}
