package com.mivizo.xconfignet.ui.pair.fragment.savename

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import coil.load
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwFragmentSmartSaveNameBinding
import com.mivizo.xconfignet.ui.pair.viewdelegate.RecommendedNameViewDelegate
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.enableWhenOtherTextNotEmpty

/**
 * Screen where the user names a newly paired device, either by typing a name or by picking a
 * recommended one, then saves it through SaveNameViewModel.
 */
class SmartSaveNameFragment :
    BaseComponentFragment<CfgnwFragmentSmartSaveNameBinding>(), OnItemClickListener<Int> {
    private val cfgSharedViewModel by activityViewModels<CfgSharedViewModel>()
    /**
     * Both view models are scoped to the activity, so the binding uuid and device config set by
     * earlier pairing screens are visible here.
     */
    private val viewModel by activityViewModels<SaveNameViewModel>()
    /**
     * Passed to the view model's rename call, which reports its outcome here; the observer in
     * setupUI reacts to it.
     */
    private val renameLoadingState = MutableLiveData<ScopeTaskResult<Boolean>>()
    private val adapter: MultiTypeAdapter = MultiTypeAdapter().apply {
        // Int items are string resource ids shown by RecommendedNameViewDelegate, and clicks on
        // them come back to onItemClick.
        register(Int::class.javaObjectType, RecommendedNameViewDelegate(this@SmartSaveNameFragment))
    }

    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp(this)
    }

    private fun showUploadNameError() {
    }

    /**
     * When connected, requests boundJumpUrl with the uuid. A null url is sent as an empty string.
     * A null result or any code other than CODE_OK sends the user to the home page.
     */
    private fun gotoNextPage(uuid: String, isConnected: Boolean) {
        if(isConnected){
            //调孵化层等待绑定跳转链接
            val params: MutableMap<String, Any> = mutableMapOf()
            params["uuid"] = uuid
            val url = cfgSharedViewModel.deviceConfigModel.boundJumpUrl
            val result = YRMiddleServiceManager.request(url ?: "", params)
            //未返回1000码时，通知返回主页
            if(!(result != null && result.code == YRMiddleServiceResponse.CODE_OK)){
                CfgnwConfigureManager.gotoHomePage()
            }
        } else {
            //连接失败时，通知返回主页
            CfgnwConfigureManager.gotoHomePage()
        }
        // Runs on every path, so the pairing activity closes whether or not the jump request
        // succeeded.
        activity?.finish()
    }


    private fun onNextBtnClick(uuid: String, name: String) {
        if (name.isEmpty()) {
            return
        }
        viewModel.startRenameTyDevice(uuid, name, renameLoadingState)
    }

    private fun setupUI() {
        setToolbar {
            title = getString(R.string.key_confignet_save_name_title)
            setNavigationIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        val cfgnwIcon = cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_ICON"]
        if (cfgnwIcon != null) {
            binding.cfgnwFragmentSmartSaveNameIcon.load(cfgnwIcon)
        }
        binding.cfgnwFragmentSmartSaveNameEditor.setTitleStatus(false)
        binding.cfgnwFragmentSmartSaveNameNextBtn.enableWhenOtherTextNotEmpty(binding.cfgnwFragmentSmartSaveNameEditor.editText)
        binding.cfgnwFragmentSmartSaveNameNextBtn.setOnClickListener {
            onNextBtnClick(
                cfgSharedViewModel.cfgnwBindingUuid,
                binding.cfgnwFragmentSmartSaveNameEditor.text
            )
        }
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Only data == true counts as success; a null result or false goes to the error branch.
        renameLoadingState.observe(viewLifecycleOwner) { result ->
            if (result?.data == true) {
                gotoNextPage(cfgSharedViewModel.cfgnwBindingUuid, true)
            } else {
                showUploadNameError()
            }
        }

    }

    override fun onItemClick(item: Int, position: Int) {
        // Filling the editor with the chosen name also enables the next button.
        binding.cfgnwFragmentSmartSaveNameEditor.setText(getString(item))
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

}
