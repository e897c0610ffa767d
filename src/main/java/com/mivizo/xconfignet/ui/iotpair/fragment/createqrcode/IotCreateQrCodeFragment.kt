/*
 * Shows a QR code that encodes the Wi-Fi SSID, password and a device register code, used for
 * pairing an IoT device. Setup first clears the register code and requests a new one, with results
 * posted into a fragment-owned LiveData. A SUCCESS result with non-empty data stores the code in
 * the shared view model and asks the QR view model to encode the credentials. The encoded string
 * is then drawn into a small and a full-screen image. All three view models are activity-scoped,
 * so state carries over between the pairing screens.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.createqrcode

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import coil.load
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentCreateQrcodeBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgnwViewModel
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.xconfignet.utils.toQRCodeBitmap
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.application

class IotCreateQrCodeFragment : BaseComponentFragment<CfgnwFragmentCreateQrcodeBinding>() {

    private val viewModel: IotCreateQrCodeViewModel by activityViewModels()
    private val cfgSharedViewModel: IotCfgSharedViewModel by activityViewModels()
    private val cfgnwViewModel: IotCfgnwViewModel by activityViewModels()
    /**
     * Handed to createDeviceRegisterCode as its result sink, so only this fragment observes the
     * register-code outcome.
     */
    private var createRegisterCodeLoadingState :MutableLiveData<ScopeTaskResult<String>> = MutableLiveData()

    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }


    private fun setupUI() {

        setToolbar {
            title(getString(R.string.key_confignet_input_wifi_title))
            navIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        // 计算二维码图片宽高
        val qrCodeSize = (application.resources.displayMetrics.widthPixels) -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt() * 2

        binding.cfgnwFragmentCreateQrcodeContent.text =
            cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_CONTENT"] ?: ""
        binding.cfgnwFragmentCreateQrcodeContent1.text =
            cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_CONTENT_1"] ?: ""
        // Makes the thumbnail square at the same size the bitmap is rendered, so it is not scaled.
        binding.cfgnwFragmentCreateQrcodeFrame.layoutParams.apply {
                width = qrCodeSize
                height = qrCodeSize
            }

        binding.cfgnwFragmentCreateQrcodeNextBtn.setOnClickListener {
            navigate(R.id.cfgnw_action_cfgnw_iotcreateqrcodefragment_to_cfgnw_iotwaitingonlinefragment)
        }

        binding.cfgnwFragmentCreateQrcodeHelpLink.setOnClickListener {
            navigate(R.id.cfgnw_action_cfgnw_iotcreateqrcodefragment_to_cfgnw_iotcreatecodehelpfragment)
        }


        // Tapping the thumbnail shows the enlarged overlay, and tapping the overlay hides it
        // again.
        binding.cfgnwFragmentCreateQrcodeFrame.setOnClickListener {
            binding.cfgnwFragmentCreateQrcodeFrameFullContainer.visibility = View.VISIBLE
        }

        binding.cfgnwFragmentCreateQrcodeFrameFullContainer.setOnClickListener {
            binding.cfgnwFragmentCreateQrcodeFrameFullContainer.visibility = View.GONE
        }



        viewModel.wifiEncodeString.observe(viewLifecycleOwner) { qrCodeContent ->
            val bitmap = qrCodeContent.toQRCodeBitmap(qrCodeSize, qrCodeSize)
            binding.cfgnwFragmentCreateQrcodeFrame.load(bitmap)
            binding.cfgnwFragmentCreateQrcodeFrameFull.load(bitmap)
        }

        createRegisterCodeLoadingState.observe(viewLifecycleOwner) {
            // Any state other than SUCCESS or ERROR leaves the spinner shown. A SUCCESS with empty
            // data hides it without producing a QR code.
            if (it?.state == "SUCCESS" || it?.state == "ERROR") {
                hideLoading()
            }
            if (it?.state == "SUCCESS") {
                if (!it?.data.isNullOrEmpty()) {
                    cfgSharedViewModel.cfgnwRegisterCode = it?.data ?: ""
                    viewModel.createQrCode( cfgSharedViewModel.cfgnwSsid ?: "",
                    cfgSharedViewModel.cfgnwPassword ?: "", it?.data ?: "")
                }
            }
        }

        showLoading()
        // Cleared before the request, so a code from an earlier pass is not kept while the new one
        // is pending.
        cfgSharedViewModel.cfgnwRegisterCode = ""
        cfgnwViewModel.createDeviceRegisterCode(
            viewLifecycleOwner,
            createRegisterCodeLoadingState
        )
    }
    override fun onViewCreated(root: View) {
        setupUI()
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

    }
}
