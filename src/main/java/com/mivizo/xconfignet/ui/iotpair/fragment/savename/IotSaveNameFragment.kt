/*
 * Screen where the user names a newly paired device and then leaves the pairing flow. The Next
 * button is enabled only while the editor has text. A click uploads the name through
 * IotSaveNameViewModel and watches the colon-joined step result. Success goes on to gotoNextPage,
 * which either asks the middle service to open the bound jump URL or falls back to the home page,
 * and then finishes the activity. The device uuid, icon map and config model come from
 * IotCfgSharedViewModel, which is shared at activity scope.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.savename

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import coil.Coil
import coil.request.ImageRequest
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwFragmentSaveNameBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.viewdelegate.RecommendedNameViewDelegate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.enableWhenOtherTextNotEmpty
import android.view.View

class IotSaveNameFragment : BaseComponentFragment<CfgnwFragmentSaveNameBinding>(),
    OnItemClickListener<Int> {
    private val cfgSharedViewModel: IotCfgSharedViewModel by activityViewModels()
    /**
     * This model is scoped to the activity, so its exception LiveData keeps its last value across
     * visits to this fragment.
     */
    private val viewModel: IotSaveNameViewModel by activityViewModels()
    private var onLeftBtnClickListener: ((View) -> Unit) = { navigateUp() }
    private val adapter = MultiTypeAdapter()

    private var uploadResultLiveData: LiveData<*>? = null

    /**
     * Registers Int items, which are string resource ids, and passes this fragment as the listener
     * so a tapped item reaches onItemClick.
     */
    init {
        adapter.register(Int::class.javaObjectType, RecommendedNameViewDelegate(this))
    }

    private fun gotoNextPage(uuid: String, isConnected: Boolean) {
        XLogHelper.debug(
            this::class.java.name,
            "-->> SaveNameFragment gotoNextPage uuid $uuid " +
                "isConnected $isConnected " +
                "url ${cfgSharedViewModel.deviceConfigModel.boundJumpUrl}"
        )
        // Only a connected device tries the bound jump URL. A null URL is sent as an empty string.
        if (isConnected) {
            val params: MutableMap<String, Any> = mutableMapOf()
            params["uuid"] = uuid
            val result = YRMiddleServiceManager.request(
                cfgSharedViewModel.deviceConfigModel.boundJumpUrl ?: "", params
            )
            XLogHelper.debug(this::class.java.name, "-->> SaveNameFragment gotoNextPage response $result")

            val code = result?.code
            // Only CODE_OK keeps the middle-service navigation. A null result or any other code
            // falls back to the home page.
            if (code != null && code == YRMiddleServiceResponse.CODE_OK) {
                // do nothing;
            } else {
                // goto home;
                CfgnwConfigureManager.gotoHomePage()
            }
        } else {
            // goto home simply;
            CfgnwConfigureManager.gotoHomePage()
        }

        // Runs after every branch, so the pairing activity always closes once a target is chosen.
        activity?.finish()
    }

    private fun onNextBtnClick(uuid: String, name: String) {
        if (name.isEmpty()) {
            return
        }

        // Each click builds a new LiveData, so observers from an earlier click are removed first.
        // Otherwise one result could trigger navigation or errors several times.
        uploadResultLiveData?.removeObservers(viewLifecycleOwner)
        viewModel.exception.removeObservers(viewLifecycleOwner)
        val uploadLiveData = viewModel.startUploadNameAndConnection(uuid, name)
        uploadResultLiveData = uploadLiveData
        uploadLiveData.observe(viewLifecycleOwner) {
            // result steps are joined with ':'
            val result = it?.split(":") ?: emptyList()
            // For example, "upload_name:connect" splits into two elements and calls
            // gotoNextPage(uuid, true). "upload_name" alone gives false, which leads home. A null
            // value gives an empty list and shows the error.
            if (result.contains("upload_name")) {
                gotoNextPage(uuid, result.contains("connect"))
            } else {
                showUploadNameError()
            }
        }

        // LiveData hands its current value to a new observer at once. Snapshotting it lets the
        // reference check ignore an exception left over from an earlier attempt (E1) and react
        // only to a new one (E2).
        val staleException = viewModel.exception.value
        viewModel.exception.observe(viewLifecycleOwner) {
            if (it !== staleException) {
                showUploadNameError()
            }
        }
    }

    private fun showUploadNameError() {
        // TODO: show upload name error;
    }

    private fun setupUI() {
        setToolbar {
            title(getString(R.string.key_confignet_save_name_title))
            navIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_DEVICE_ICON"]?.let {
            val iconView = binding.cfgnwFragmentSaveNameIcon
            Coil.imageLoader(iconView.context).enqueue(
                ImageRequest.Builder(iconView.context).data(it).target(iconView).build()
            )
        }
        binding.cfgnwFragmentSaveNameEditor.setTitleStatus(false)
        binding.cfgnwFragmentSaveNameEditor.setHint(getString(R.string.key_confignet_save_name_hint))
        // Keeps Next disabled while the editor is empty, in addition to the empty-name guard in
        // onNextBtnClick.
        binding.cfgnwFragmentSaveNameNextBtn.enableWhenOtherTextNotEmpty(binding.cfgnwFragmentSaveNameEditor.editText)
        binding.cfgnwFragmentSaveNameNextBtn.setOnClickListener {
            onNextBtnClick(
                cfgSharedViewModel.cfgnwBindingUuid,
                binding.cfgnwFragmentSaveNameEditor.text
            )
        }
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    /**
     * itemData is a string resource id, resolved and put into the editor.
     */
    override fun onItemClick(itemData: Int, position: Int) {
        binding.cfgnwFragmentSaveNameEditor.setText(getString(itemData))
    }
}
