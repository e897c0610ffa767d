/*
 * Hosts a device feedback form inside a screen with its own toolbar, and closes the screen when
 * the form is closed or certain submit results arrive. On creation, setupUI hides the form's
 * built-in title bar and tip, adds a back button that finishes, and calls showDeviceFeedback on
 * the web-page path, which wires the form's callbacks. Submit results arrive as strings, and
 * handleFeedbackResult maps each one to finishing, an alert, or a toolbar change. Album picks go
 * through the middle service, and the chosen URIs are passed back to the form.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.selectmodel

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartFeedbackHelpBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairViewModel
import com.mivizo.xconfignet.webapi.FeedbackProductResult
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar
import com.dylanc.longan.getCompatColor
import com.google.gson.reflect.TypeToken

class IotSmartFeedbackHelpActivity :
    BaseComponentActivity<CfgnwActivityIotSmartFeedbackHelpBinding>() {

    private val viewModel by viewModels<IotPairViewModel>()
    /**
     * Shared by the toolbar's left button and, after "feeback_submit_success", by its right
     * button, so both of them finish the activity.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        finish()
    }

    private fun setupUI() {
        binding.run {
            cfgnwIotSmartDeviceFeedbackView.displayTitleBar(false)
            cfgnwIotSmartDeviceFeedbackView.displayFeedbackTip(false)
        }
        setToolbar {
            setTitle(getString(R.string.key_confignet_device_feedback_title))
            setBackgroundColor(
                this@IotSmartFeedbackHelpActivity.getCompatColor(
                    R.color.dorbevo_theme_background_color
                )
            )
            setLeftButton(
                R.drawable.common_dorbevo_ic_public_arrow_left_on,
                onLeftBtnClickListener
            )
        }
        window.statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)
        // With isCN false the web page is loaded and subjects keep their empty default.
        showDeviceFeedback(isCN = false)
    }

    private fun showDeviceFeedback(subjects: List<FeedbackProductResult> = emptyList(), isCN: Boolean) {
        binding.cfgnwIotSmartDeviceFeedbackView.run {
            // The view gets the activity's lifecycleScope before its callbacks are set and the
            // page or subjects are loaded.
            init(lifecycleScope)
            setCloseFeedbackCallback { state ->
                hideDeviceFeedback()
            }
            setSubmitFeedbackCallback { result ->
                handleFeedbackResult(result)
            }
            setOpenAlbumCallback {
                handleOpenAlbumCallback()
            }
            setFeedbackWebViewCallback {
                // Loading events arrive as strings and are moved onto the UI thread with
                // runOnUiThread. Any string other than the start and stop values is ignored.
                when (it) {
                    "DEVICE_FEEDBACK_LOADING_START" -> {
                        runOnUiThread {
                            showLoading()
                        }
                    }
                    else -> {
                        if (it == "DEVICE_FEEDBACK_LOADING_STOP") {
                            runOnUiThread {
                                hideLoading()
                            }
                        }
                    }
                }
            }
            // The non-CN path loads the page with the nickname, the account and the literal 2. The
            // CN path only pushes the given subjects into the view.
            if (!isCN) {
                loadFeedbackWebPage(
                    CfgnwConfigureManager.obtainNickName(),
                    CfgnwConfigureManager.obtainAccount(),
                    2
                )
            } else {
                binding.cfgnwIotSmartDeviceFeedbackView.updateSubjects(subjects)
            }
        }
    }


    /**
     * "success", "feedback_type_id_error" and "feedback_too_much" close the screen, and the last
     * two also show an alert. Any unmatched string leaves the screen open with a network error
     * alert.
     */
    fun handleFeedbackResult(result: String) {
        when (result) {
            //Feedback submitted successfully
            "success" -> {
                hideDeviceFeedback()
            }

            //This type of device does not exist, please check the product id and retry.
            "feedback_type_id_error" -> {
                hideDeviceFeedback()
                alertInfo(this, R.layout.cfgnw_layout_normal_alerter) {
                    getString(R.string.key_confignet_device_feedback_submit_type_id_error)
                }
            }

            "feeback_submit_success" -> {
                // The screen stays open here: the left button becomes an empty drawable with a
                // no-op click, and closing moves to a right cancel button.
                updateToolbar {
                    setLeftButton(R.drawable.cfgnw_empty_bg) {

                    }
                    setRightButton(
                        R.drawable.common_dorbevo_ic_public_cancel_on,
                        onLeftBtnClickListener
                    )
                }
                window.statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)
                alertInfo(this, R.layout.cfgnw_layout_normal_alerter) {
                    getString(R.string.key_base_success)
                }
            }

            "feedback_too_much" -> {
                hideDeviceFeedback()
                alertInfo(this, R.layout.cfgnw_layout_normal_alerter) {
                    getString(R.string.key_confignet_device_feedback_submit_too_much)
                }
            }

            //Other errors
            else -> alertInfo(this, R.layout.cfgnw_layout_normal_alerter) {
                getString(R.string.key_base_network_error)
            }
        }
    }

    fun handleOpenAlbumCallback() {
        // Uris are built only for a CODE_OK response. Its "data" entry is read as a JSON string
        // array, and empty entries are dropped, so ["a",""] yields one Uri.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxhome/open_select_album",
            emptyMap()
        ) { response ->
            val uris: List<Uri>? =
                if (response?.code == YRMiddleServiceResponse.CODE_OK) {
                    val data = response?.responsed as? Map<String, Any>
                    val state = DataFormatUtil.parseParamAsString(data, "state")
                    val result = DataFormatUtil.parseParamAsString(data, "data")
                    val uris: List<String>? =
                        JsonConvertUtil.convertData(result, object : TypeToken<List<String>>() {})
                    uris?.filter { it.isNotEmpty() }?.map { Uri.parse(it) }
                } else null
            // A failed request or a failed parse still sends an empty list, so the form always
            // gets a reply.
            binding?.cfgnwIotSmartDeviceFeedbackView?.updateMediaOnFeedbackWeb(uris ?: listOf())
        }
    }

    fun hideDeviceFeedback() {
        finish()
    }

    fun observeOpenFeedbackHelp() {
        // "SUCCESS" hides loading and rebuilds the form on the CN path with the returned subjects,
        // or an empty list. "ERROR" hides loading and shows an alert. For any other state the
        // loading indicator stays.
        viewModel.feedbackProductLoadingState.observe(this) { result ->
            if (result?.state == "SUCCESS") {
                hideLoading()
                showDeviceFeedback(result?.data ?: emptyList(), true)
            } else if (result?.state == "ERROR") {
                hideLoading()
                alertInfo(this, R.layout.cfgnw_layout_normal_alerter) {
                    getString(R.string.key_base_network_error)
                }
            }
        }
    }

    /**
     * Only setupUI runs here, so the screen starts on the web-page path.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupUI()
    }
}
