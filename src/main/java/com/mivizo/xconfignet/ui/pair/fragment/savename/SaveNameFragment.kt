/*
 * Lets the user name a freshly configured device, uploads that name together with the connection
 * step, and then leaves the pairing flow. The Next button, enabled only while the editor has text,
 * passes the shared binding uuid and the typed name to the activity-scoped SaveNameViewModel. The
 * returned LiveData carries a colon-separated list of completed steps. If the name step succeeded,
 * the bound jump URL is requested through the middle service; otherwise, or on failure, the home
 * page opens. The activity is finished afterwards. Tapping a recommended name copies its string
 * resource into the editor.
 */
package com.mivizo.xconfignet.ui.pair.fragment.savename

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import coil.load
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwFragmentSaveNameBinding
import com.mivizo.xconfignet.ui.pair.viewdelegate.RecommendedNameViewDelegate
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.enableWhenOtherTextNotEmpty

class SaveNameFragment : BaseComponentFragment<CfgnwFragmentSaveNameBinding>(),
    OnItemClickListener<Int> {

    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()
    /**
     * Activity-scoped, so its exception LiveData keeps its last value across clicks, which is why
     * onNextBtnClick screens out an already-present exception.
     */
    private val viewModel: SaveNameViewModel by activityViewModels()
    private val adapter = MultiTypeAdapter().apply {
        register(
            Int::class.javaObjectType,
            RecommendedNameViewDelegate(this@SaveNameFragment)
        )
    }

    /**
     * Keeps the previous attempt's LiveData so a repeated click can detach it first; otherwise an
     * older result could also navigate.
     */
    private var uploadResultLiveData: LiveData<*>? = null

    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    /**
     * With isConnected true the uuid is posted to boundJumpUrl. A null response also falls back
     * home, since null compares unequal to CODE_OK.
     */
    private fun gotoNextPage(uuid: String, isConnected: Boolean) {
        XLogHelper.debug(javaClass.name,
            "-->> SaveNameFragment gotoNextPage uuid $uuid isConnected $isConnected url ${cfgSharedViewModel.deviceConfigModel.boundJumpUrl}")

        if (isConnected) {
            val params = LinkedHashMap<String, Any>()
            params["uuid"] = uuid
            val url = cfgSharedViewModel.deviceConfigModel.boundJumpUrl ?: ""
            val response = YRMiddleServiceManager.request(url, params)
            XLogHelper.debug(javaClass.name,
                "-->> SaveNameFragment gotoNextPage response $response")
            if (response?.code != YRMiddleServiceResponse.CODE_OK) {
                CfgnwConfigureManager.gotoHomePage()
            }
        } else {
            CfgnwConfigureManager.gotoHomePage()
        }
        // Runs on every branch, after whichever navigation was chosen.
        activity?.finish()
    }

    private fun onNextBtnClick(uuid: String, newName: String) {

        // Guards direct calls even though the button is disabled on empty text.
        if (newName.isEmpty()) {
            return
        }

        uploadResultLiveData?.removeObservers(viewLifecycleOwner)
        viewModel.exception.removeObservers(viewLifecycleOwner)
        val uploadLiveData = viewModel.startUploadNameAndConnection(uuid, newName)
        uploadResultLiveData = uploadLiveData
        uploadLiveData.observe(viewLifecycleOwner) { uploadResult ->
            // The result lists the completed steps separated by ':'
            val results = uploadResult?.split(":") ?: emptyList()
            if (results.contains("upload_name")) {
                gotoNextPage(uuid, results.contains("connect"))
            } else {
                showUploadNameError()
            }
        }
        // LiveData hands its current value to a new observer at once, so the value from an earlier
        // attempt is captured and skipped by reference, reacting only to a new exception.
        val staleException = viewModel.exception.value
        viewModel.exception.observe(viewLifecycleOwner) {
            if (it !== staleException) {
                showUploadNameError()
            }
        }

    }

    private fun showUploadNameError() {
    }


    private fun setupUI() {
        setToolbar {
            title(getString(R.string.key_confignet_save_name_title))
            navIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        // The icon is loaded only when the shared map holds this key; otherwise the layout's
        // default stays.
        val deviceIcon = cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_DEVICE_ICON"]
        if (deviceIcon != null) {
            binding.cfgnwFragmentSaveNameIcon.load(deviceIcon)
        }
        binding.cfgnwFragmentSaveNameEditor.apply {
            setTitleStatus(false)
            setHint(getString(R.string.key_confignet_save_name_hint))
        }
        binding.cfgnwFragmentSaveNameNextBtn.enableWhenOtherTextNotEmpty(binding.cfgnwFragmentSaveNameEditor.editText)
        binding.cfgnwFragmentSaveNameNextBtn.setOnClickListener {
            onNextBtnClick(cfgSharedViewModel.cfgnwBindingUuid, binding.cfgnwFragmentSaveNameEditor.text)
        }
    }

    /**
     * Items are string resource ids, matching the Int delegate registered on the adapter.
     */
    override fun onItemClick(item: Int, position: Int) {
        binding.cfgnwFragmentSaveNameEditor.apply {
            setText(getString(item))
        }
    }

}
