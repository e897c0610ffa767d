/*
 * Displays a Wi-Fi QR code built from the SSID and password held in the activity-scoped shared
 * view model. setupUI, run from onViewCreated, sizes a square frame to the screen, fills two
 * labels from the shared string map and wires navigation and a tap-to-enlarge overlay. It then
 * requests the encoding, and each emitted value is drawn into both image views.
 */
package com.mivizo.xconfignet.ui.pair.fragment.createqrcode

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.activityViewModels
import coil.imageLoader
import coil.request.ImageRequest
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentCreateQrcodeBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.xconfignet.utils.toQRCodeBitmap
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.application

class CreateQrCodeFragment :
    BaseComponentFragment<CfgnwFragmentCreateQrcodeBinding>() {
    /**
     * Scoped to the activity, so a string encoded earlier survives re-creation of this fragment
     * and is redelivered to the observer below.
     */
    private val viewModel by activityViewModels<CreateQrCodeViewModel>()

    private val cfgSharedViewModel by activityViewModels<CfgSharedViewModel>()

    private fun setupUI() {
        setToolbar {
            setTitle(getString(R.string.key_confignet_input_wifi_title))
            setNavigationIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        val screenWidth = application.resources.displayMetrics.widthPixels
        // 15dp margin on each side of the QR code frame
        val frameWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
        ).toInt() * 2
        // Example: a 1080px-wide screen at density 3 gives 1080 - 90 = 990px, used both as the
        // frame's side and as the bitmap size.
        val frameContent = screenWidth - frameWidth

        // A missing key yields null and so an empty label; the cast expects any present value to
        // be a String.
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_CONTENT"]
            .let { it as String? }
            .let { binding.cfgnwFragmentCreateQrcodeContent.text = it ?: "" }
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_CONTENT_1"]
            .let { it as String? }
            .let { binding.cfgnwFragmentCreateQrcodeContent1.text = it ?: "" }



        // Forces a square frame of frameContent pixels, so the bitmap generated below fits it
        // one-to-one.
        binding.cfgnwFragmentCreateQrcodeFrame.layoutParams.apply {
            width = frameContent
            height = frameContent
        }

        binding.cfgnwFragmentCreateQrcodeNextBtn.setOnClickListener {
            navigate(R.id.cfgnw_action_cfgnw_createqrcodefragment_to_cfgnw_waitingonlinefragment)
        }
        binding.cfgnwFragmentCreateQrcodeHelpLink.setOnClickListener {
            navigate(R.id.cfgnw_action_cfgnw_createqrcodefragment_to_cfgnw_createcodehelpfragment)
        }

        binding.cfgnwFragmentCreateQrcodeFrame.setOnClickListener {
            binding.cfgnwFragmentCreateQrcodeFrameFullContainer.visibility = View.VISIBLE
        }
        binding.cfgnwFragmentCreateQrcodeFrameFullContainer.setOnClickListener {
            binding.cfgnwFragmentCreateQrcodeFrameFullContainer.visibility = View.GONE
        }

        // Registered before createQrCode is called so the freshly set value reaches it; the same
        // bitmap is enqueued to Coil for both the small and the full-size view.
        viewModel.wifiEncodeString.observe(viewLifecycleOwner) { value ->
            val bitmap = value.toQRCodeBitmap(frameContent, frameContent)
            binding.cfgnwFragmentCreateQrcodeFrame.let {
                it.context.imageLoader.enqueue(
                    ImageRequest.Builder(it.context)
                        .data(bitmap).target(it).build()
                )
            }
            binding.cfgnwFragmentCreateQrcodeFrameFull.let {
                it.context.imageLoader.enqueue(
                    ImageRequest.Builder(it.context)
                        .data(bitmap).target(it).build()
                )
            }
        }

        (cfgSharedViewModel.cfgnwSsid ?: "").let { ssid ->
            (cfgSharedViewModel.cfgnwPassword ?: "").let { password ->
                viewModel.createQrCode(ssid, password)
            }
        }
    }


    /**
     * Set when the fragment is constructed, so it already exists when setupUI passes it to the
     * toolbar; it ignores its View receiver and navigates up from this fragment.
     */
    private var onLeftBtnClickListener: (View.() -> Unit) = { this@CreateQrCodeFragment.navigateUp() }

    // <editor-fold desc="BaseComponentFragment">
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }
    // </editor-fold>
}
