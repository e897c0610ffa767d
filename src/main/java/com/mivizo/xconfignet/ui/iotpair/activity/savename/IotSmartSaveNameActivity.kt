/*
 * Lets the user name a device that was just bound, uploads that name, then leaves the page.
 * setupUI sets up the toolbar and the name editor, and fills in a default name and icon from the
 * shared IotSmartCfgSharedViewModel. The toolbar's right button and the bottom button both call
 * onNextBtnClick with the shared uuid and the editor text. For the "iot" protocol the upload
 * result comes through LiveData; for other protocols it comes through a callback. Each result path
 * ends by finishing the activity, either through gotoNextPage or by going to the home page.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.savename

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartSaveNameBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotSmartCfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.viewdelegate.RecommendedNameViewDelegate
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.enableWhenOtherTextNotEmpty
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.hideKeyboard
import com.braderix.YRCXSDK

/**
 * 绑定成功 - 保存设备别名
 * 包含：
 *    1. 设置标题
 *    2. 设置右侧文案并绑定点击事件
 *    3. 设置设备别名，并进行初始化
 *    4. 设置下一步按钮，并绑定点击事件，并绑定LiveData
 * @property cfgSharedViewModel Iot smart cfg shared view model
 * @property viewModel 该功能对应的主viewModel
 * @property adapter 该功能对应的Adapter
 */
class IotSmartSaveNameActivity: BaseComponentActivity<CfgnwActivityIotSmartSaveNameBinding>(), OnItemClickListener<Int> {
    /**
     * Refers to a shared object rather than an activity-scoped ViewModel. It holds the binding
     * uuid, the product id, the device config model and the icon and string maps that setup and
     * navigation read.
     */
    private val cfgSharedViewModel = IotSmartCfgSharedViewModel
    private val viewModel: IotSmartSaveNameViewModel by viewModels()
    /**
     * Maps Int items to RecommendedNameViewDelegate, with this activity as its listener, so clicks
     * arrive in onItemClick as string resource ids.
     */
    private val adapter = MultiTypeAdapter()
        .apply {
            register(Int::class.javaObjectType, RecommendedNameViewDelegate(this@IotSmartSaveNameActivity))
        }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupUI()
    }

    /**
     * 关闭该Activity
     */
    private fun closeSaveNamePage() {
        // Goes to the home page first, then finishes this page.
        CfgnwConfigureManager.gotoHomePage()
        finish()
    }

    private var onLeftBtnClickListener: (View) -> Unit = {
        closeSaveNamePage()
    }

    /**
     * Does the same as the bottom next button, so both entry points go through the same
     * validation.
     */
    private var onSaveNameBtnClickListener: (View) -> Unit = {
        onNextBtnClick(cfgSharedViewModel.cfgnwBindingUuid, binding.cfgnwFragmentSaveNameEditor.text)
    }

    /**
     * 跳转下一页
     * @param uuid：设备uuid
     * @param isConnected：是否已连接
     */
    private fun gotoNextPage(uuid: String, isConnected: Boolean) {
        XLogHelper.log("${IotSmartSaveNameActivity::class.java.name}", "-->> SaveNameFragment gotoNextPage uuid $uuid isConnected $isConnected url ${cfgSharedViewModel.deviceConfigModel.boundJumpUrl}")
        // With an empty uuid no request is sent, and the user goes straight home.
        if (uuid.isNotEmpty()) {
            // For "iot" the request sends deviceId, type 1 and the SDK uid. It goes home only when
            // the response code is not CODE_OK, which includes a null response. In every case it
            // then finishes.
            if(cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
                val params = mutableMapOf<String, Any?>()
                params["deviceId"] = uuid
                params["type"] = 1
                params["identifier"] = YRCXSDK.getUid()
                // A null boundJumpUrl is sent as an empty string.
                YRMiddleServiceManager.requestAsync(cfgSharedViewModel.deviceConfigModel.boundJumpUrl ?: "", params) {
                    XLogHelper.log("${IotSmartSaveNameActivity::class.java.name}", "-->> SaveNameFragment gotoNextPage response $it")
                    if (it?.code != YRMiddleServiceResponse.CODE_OK) {
                        CfgnwConfigureManager.gotoHomePage()
                    }
                    finish()
                }
            } else {
                // Other protocols send only product_id, and they go home and finish whatever the
                // response is.
                val params = mutableMapOf<String, Any?>()
                params["product_id"] = cfgSharedViewModel.cfgnwBindingProductId
                YRMiddleServiceManager.requestAsync(cfgSharedViewModel.deviceConfigModel.boundJumpUrl ?: "", params) {
                    XLogHelper.log("${IotSmartSaveNameActivity::class.java.name}", "-->> SaveNameFragment gotoNextPage response $it")
                    CfgnwConfigureManager.gotoHomePage()
                    finish()
                }
            }
        } else {
            CfgnwConfigureManager.gotoHomePage()
            finish()
        }
    }


    /**
     * 点击下一步
     * @param uuid：设备uuid
     * @param name：设备名称
     */
    private fun onNextBtnClick(uuid: String, name: String) {
        // An empty name is ignored without any message.
        if (name.isEmpty()) {
            return
        }
        // count() counts UTF-16 chars, so 50 chars pass and 51 chars show the over-length alert.
        if (name.count() > 50) {
            alertInfo(R.layout.cfgnw_layout_normal_alerter) {
                getString(R.string.key_confignet_iot_smart_save_name_over_length)
            }
            return
        }
        binding?.cfgnwFragmentSaveNameEditor?.hideKeyboard()
        if (cfgSharedViewModel.deviceConfigModel.protocol == "iot") {
            showLoading()
            // The status string is split on ":", so "upload_name:connect" gives ["upload_name",
            // "connect"] and goes on to the next page. A null status becomes an empty list and
            // goes to the error path. contains() matches whole parts only, so "upload_name_x" does
            // not count as a match.
            viewModel.startUploadNameAndConnection(uuid, name).observe(this) {
                hideLoading()
                val status = it?.split(":") ?: arrayListOf()
                if (status.contains("upload_name")) {
                    gotoNextPage(uuid, true)
                } else {
                    showUploadNameError()
                }
            }
            // Any value from the exception LiveData hides loading and leaves through the error
            // path.
            viewModel.exception.observe(this) {
                hideLoading()
                showUploadNameError()
            }
        } else {
            showLoading()
            // For non-iot protocols the name goes through the tuya update, and its callback string
            // is parsed the same way as the iot status.
            viewModel.updateTuyaDeviceName(uuid, name) {
                hideLoading()
                val status = it.split(":") ?: arrayListOf()
                if (status.contains("upload_name")) {
                    gotoNextPage(uuid, true)
                } else {
                    showUploadNameError()
                }
            }
        }
    }

    private fun setupUI() {
        setToolbar {
            title(getString(R.string.key_confignet_iot_smart_save_name_title))
            backgroundColor(getCompatColor(com.mivizo.xconfignet.R.color.dorbevo_theme_background_color))
            leftButton(com.mivizo.xconfignet.R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
            rightButton(txtId = R.string.key_confignet_iot_smart_save_name_next_btn, txtColor = com.mivizo.xconfignet.R.color.dorbevo_theme_sub_text_color, onRightBtnClickListener = onSaveNameBtnClickListener)
        }
        window.statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)
        // The icon is set only when the shared map has this key; otherwise the layout's own image
        // stays.
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"]?.let {
            binding.cfgnwFragmentSaveNameIcon.setImageResource(it)
        }
        binding.cfgnwFragmentSaveNameEditor.setTitleStatus(false)
        binding.cfgnwFragmentSaveNameEditor.setTitle(getString(R.string.key_confignet_iot_smart_save_name_editor_title))
        // The right toolbar text uses the theme colour while text is present and the sub-text
        // colour while empty, so it looks disabled. The status bar colour is set again after each
        // change.
        binding.cfgnwFragmentSaveNameEditor.addOnTextChanged { editBox, text ->
            updateToolbar { rightButtonTextColor(txtColor = if (text.isNullOrEmpty()) com.mivizo.xconfignet.R.color.dorbevo_theme_sub_text_color else com.mivizo.xconfignet.R.color.dorbevo_theme_color) }
            window.statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)
        }
        // Prefilling the default name also enables the next button through the text watcher below.
        cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"]?.let {
            binding.cfgnwFragmentSaveNameEditor.setText(it)
        }
        binding.cfgnwFragmentSaveNameNextBtn.enableWhenOtherTextNotEmpty(binding.cfgnwFragmentSaveNameEditor.editText)
        binding.cfgnwFragmentSaveNameNextBtn.setOnClickListener {
            onNextBtnClick(cfgSharedViewModel.cfgnwBindingUuid, binding.cfgnwFragmentSaveNameEditor.text)
        }
        // Runs after the default name is set, so it syncs that prefilled name.
        updateTuyaDeviceName()
    }

    /**
     * A failed upload does not keep the user on this page; it goes home and finishes.
     */
    private fun showUploadNameError() {
        CfgnwConfigureManager.gotoHomePage()
        finish()
    }

    /**
     * 涂鸦空气净化器：直接同步编辑框中的名称
     */
    private fun updateTuyaDeviceName() {
        // Uses the same guards as onNextBtnClick plus a non-empty uuid. Only tuya air purifiers
        // sync at once, and the empty callback drops the result.
        if (cfgSharedViewModel.cfgnwBindingUuid.isEmpty() || binding.cfgnwFragmentSaveNameEditor.text.isEmpty() || binding.cfgnwFragmentSaveNameEditor.text.count() > 50) {
            return
        }
        if (cfgSharedViewModel.deviceConfigModel.protocol == "tuya"
            && cfgSharedViewModel.deviceConfigModel.productType == "air_purifier"
        ) {
            viewModel.updateTuyaDeviceName(cfgSharedViewModel.cfgnwBindingUuid, binding.cfgnwFragmentSaveNameEditor.text) {
            }
        }
    }

    /**
     * Lets the normal back handling run first, then goes home like the left toolbar button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeSaveNamePage()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.cfgnwFragmentSaveNameEditor?.hideKeyboard()
    }

    override fun onItemClick(item: Int, position: Int) {
        // item is a string resource id taken from the recommended-name list.
        binding.cfgnwFragmentSaveNameEditor.setText(getString(item))
    }
}
