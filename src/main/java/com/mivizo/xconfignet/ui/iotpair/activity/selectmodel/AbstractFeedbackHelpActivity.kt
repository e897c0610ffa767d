/*
 * Shows a device-feedback bottom sheet on top of a BLE pairing activity and routes what the sheet
 * reports back into the activity. The dialog and its DeviceFeedbackView are built on the first
 * show, reused on later shows, and cleared by releaseDeviceFeedbackDialog. The view's close,
 * submit and album callbacks lead to hideDeviceFeedback, handleFeedbackResult and
 * handleOpenAlbumCallback. The album path asks the middle service for picked media and sends the
 * parsed URIs back into the view.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.selectmodel

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBaseBleActivity
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgnwViewModel
import com.mivizo.xconfignet.utils.PanelHelper
import com.mivizo.xconfignet.webapi.FeedbackProductResult
import com.mivizo.xconfignet.widget.DeviceFeedbackView
import com.mivizo.yruibusiness.utils.LoadingEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken

/**
 * Subclasses supply the view model whose loading state observeOpenFeedbackHelp watches.
 */
abstract class AbstractFeedbackHelpActivity<VB : ViewBinding> : IotSmartBaseBleActivity<VB>() {

    private var feedbackHelpDialog: BottomSheetDialog? = null

    private var deviceFeedbackView: DeviceFeedbackView? = null

    var requestPanel = false

    /**
     * Dismissing on collapse means the sheet is either fully expanded or gone.
     * releaseDeviceFeedbackDialog nulls this field, so a sheet rebuilt after release gets no
     * callback.
     */
    var feedbackHelpDialogBehaviorCallback: BottomSheetBehavior.BottomSheetCallback? =
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    feedbackHelpDialog?.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

    abstract fun getIotCfgnwViewModel(): IotCfgnwViewModel

    /**
     * Always passes isCN as false, so the sheet loads the feedback web page.
     */
    fun tryToOpenFeedbackHelp(isCN: Boolean) {
        showDeviceFeedback(isCN = false)
    }


    /**
     * The first call builds and wires the sheet. Every call expands and shows it, then either
     * loads the web page with the stored nickname, the account and the fixed value 2, or, when
     * isCN is true, hands the subject list to the view.
     */
    private fun showDeviceFeedback(
        subjects: List<FeedbackProductResult> = emptyList(),
        isCN: Boolean
    ) {
        // Building only when null keeps one dialog, so the view's callbacks are registered once.
        // After a release both fields are null and the sheet is rebuilt.
        if (feedbackHelpDialog == null) {
            val rootView = LayoutInflater.from(this)
                .inflate(R.layout.cfgnw_layout_device_feedback_dialog, null, false)

            if (deviceFeedbackView == null) {
                deviceFeedbackView = rootView.findViewById(R.id.cfgnw_device_feedback_dialog_view)
            }

            deviceFeedbackView?.let { deviceFeedbackView ->
                deviceFeedbackView.init(lifecycleScope)

                deviceFeedbackView.setCloseFeedbackCallback {
                    hideDeviceFeedback()
                }

                deviceFeedbackView.setSubmitFeedbackCallback {
                    handleFeedbackResult(it)
                }

                deviceFeedbackView.setOpenAlbumCallback {
                    // 这里进行处理
                    handleOpenAlbumCallback()
                }
            }

            feedbackHelpDialog = BottomSheetDialog(this)
            feedbackHelpDialog?.setContentView(rootView)
            // The user cannot drag the sheet down, so the collapse callback only fires on state
            // changes made from code.
            feedbackHelpDialog?.behavior?.isDraggable = false
            // 对Dialog添加监听事件
            feedbackHelpDialogBehaviorCallback?.let {
                feedbackHelpDialog?.behavior?.addBottomSheetCallback(it)
            }
        }


        // Setting the state before show makes the sheet open fully expanded.
        feedbackHelpDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        feedbackHelpDialog?.show()

        if (!isCN) {
            deviceFeedbackView?.loadFeedbackWebPage(
                CfgnwConfigureManager.obtainNickName(),
                CfgnwConfigureManager.obtainAccount(), 2
            )
        } else {
            deviceFeedbackView?.updateSubjects(subjects)
        }
    }

    /**
     * Only "SUCCESS" and "ERROR" are handled. Any other state, or a null result, changes nothing,
     * so a shown loading indicator stays up. Null data becomes an empty list.
     */
    fun observeOpenFeedbackHelp() {
        getIotCfgnwViewModel().feedbackProductLoadingState.observe(this) { result ->
            when (result?.state) {
                "SUCCESS" -> {
                    dismissLoading()
                    showDeviceFeedback(result.data ?: emptyList(), isCN = false)
                }

                "ERROR" -> {
                    dismissLoading()
                    alertInfo(
                        R.layout.cfgnw_layout_normal_alerter
                    ) { resources.getString(R.string.key_base_network_error) }
                }
            }
        }
    }


    fun hideDeviceFeedback() {
        feedbackHelpDialog?.dismiss()
    }


    /**
     * The three known codes close the sheet before alerting. Any other string leaves the sheet
     * open and shows a network error.
     */
    fun handleFeedbackResult(result: String) {
        when (result) {
            "success" -> {
                hideDeviceFeedback()
                alertInfo(
                    R.layout.cfgnw_layout_normal_alerter
                ) { resources.getString(R.string.key_base_success) }
            }

            "feedback_type_id_error" -> {
                hideDeviceFeedback()
                alertInfo(R.layout.cfgnw_layout_normal_alerter) {
                    resources.getString(R.string.key_confignet_device_feedback_submit_type_id_error)
                }
            }

            "feedback_too_much" -> {
                hideDeviceFeedback()
                alertInfo(
                    R.layout.cfgnw_layout_normal_alerter
                ) {
                    resources.getString(R.string.key_confignet_device_feedback_submit_too_much)
                }
            }

            else -> {
                alertInfo(
                    R.layout.cfgnw_layout_normal_alerter
                ) { resources.getString(R.string.key_base_network_error) }
            }
        }
    }

    /**
     * requestPanel stops a second request while one is pending. It is reset before the isDestroyed
     * check, so the flag clears even if the activity is gone. Only dismissLoading is skipped in
     * that case.
     */
    fun openHelpActivity() {
        if (requestPanel) return

        requestPanel = true
        showLoading()
        PanelHelper.openHelpPanel {
            requestPanel = false
            if (isDestroyed) return@openHelpPanel
            dismissLoading()
        }
    }

    /**
     * The callback is removed while the dialog reference still exists, then every reference is
     * dropped so the next show rebuilds the sheet.
     */
    fun releaseDeviceFeedbackDialog() {
        feedbackHelpDialogBehaviorCallback?.let {
            feedbackHelpDialog?.behavior?.removeBottomSheetCallback(it)
        }
        feedbackHelpDialogBehaviorCallback = null
        feedbackHelpDialog?.dismiss()

        deviceFeedbackView = null

        feedbackHelpDialog = null
    }

    /**
     * On CODE_OK the response map's "data" entry is parsed as a JSON array of strings. Empty
     * entries are dropped and the rest become Uri values. For example, a two-element array with
     * one empty string yields one Uri.
     */
    fun handleOpenAlbumCallback() {
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrxhome/open_select_album",
            emptyMap<String, String>()
        ) {
            val data = if (it?.code == YRMiddleServiceResponse.CODE_OK) {
                val dataObj = it?.responsed as? Map<*, *>
                DataFormatUtil.parseParamAsString(dataObj, "state")
                val dataUriStr = DataFormatUtil.parseParamAsString(dataObj, "data")
                val uriList =
                    JsonConvertUtil.convertData<List<String>>(dataUriStr, object :
                        TypeToken<List<String>>() {})
                uriList?.filter {
                    it.isNotEmpty()
                }?.map {
                    Uri.parse(it)
                }
            } else {
                null
            }
            // Failures and parse results of null still send an empty list, so the view always gets
            // a reply to its album request.
            deviceFeedbackView?.updateMediaOnFeedbackWeb(data ?: emptyList())
        }
    }
}
