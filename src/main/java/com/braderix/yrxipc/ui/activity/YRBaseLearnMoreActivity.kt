/*
 * Base activity for a camera device's "learn more" screens, reading device id, model, renewal and
 * owner flags from intent extras. On view creation it shows the CB201-only view when the model
 * matches, then builds help text whose clickable phrase opens the help panel through the view
 * model. Device removal goes through a confirm dialog that picks unsubscribe-and-delete or plain
 * delete. Both paths show loading, skip their callback once the activity is destroyed, post a
 * removal event to the main module on result code 100, and finish whatever the result. Subclasses
 * supply the help TextView and the CB201 view.
 */
package com.braderix.yrxipc.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.mivizo.quickui.utils.ToastUtil
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.dylanc.longan.safeIntentExtras
import com.braderix.yrxipc.R
import com.braderix.yripc.bean.IpcType
import com.braderix.yrxhome.helper.OnClickConfirmButtonListener
import com.braderix.yrxipc.helper.YRXIPCDialogHelper
import com.braderix.yrxipc.helper.YRXIPCHelper
import com.braderix.yrxipc.ui.viewmodel.YRXIPCViewModel

abstract class YRBaseLearnMoreActivity<VB : ViewBinding> : BaseComponentActivity<VB>() {
    /**
     * Keys must match those the launching intent puts; isRenewal and isOwner together choose the
     * dialog text and the delete path.
     */
    val deviceId: String by safeIntentExtras("deviceId")

    val model: String by safeIntentExtras("model")

    val isRenewal: Boolean by safeIntentExtras("isRenewal")

    val isOwner: Boolean by safeIntentExtras("isOwner")

    /**
     * Holds at most one confirm dialog: showDeleteDialog replaces it and onDestroySafe dismisses
     * it.
     */
    private var deleteDialog: AlertDialog? = null

    /**
     * Blocks repeated panel requests while one is pending; it is cleared only when the callback
     * runs on a live activity.
     */
    private var isOpenPaneling = false

    val learnMoreViewModel by viewModels<YRXIPCViewModel>()



    /**
     * 返回显示帮助文字的 TextView
     */
    abstract fun getSendMessageView(): TextView

    /**
     * 展示CB201特有页面
     */
    abstract fun setCB201View()

    /**
     * Assignable handler whose default simply closes the activity.
     */
    var onLeftBtnClickListener: (View) -> Unit = {
        finish()
    }

    fun hideDeleteDialog() {
        deleteDialog?.let {
            it.dismiss()
            deleteDialog = null
        }
    }

    fun initView() {
        // Comparison ignores case, so "cb201" selects the CB201 view too.
        if(IpcType.CB201.type.equals(model,true)){
            setCB201View()
        }
    }


    fun openHelpPanel() {
        if (isOpenPaneling) return
        isOpenPaneling = true
        showLoading()
        learnMoreViewModel.openPanel("app_help_center", "", emptyMap()) { result ->
            if (isDestroyed) {
                return@openPanel
            }
            hideLoading()
            isOpenPaneling = false
            // Only code 100 counts as success; any other value, including a missing key, shows the
            // failure toast.
            if (result["result_code"] != 100) {
                ToastUtil.showToast(this, getString(R.string.yr_yrxipc_open_panel_fail_tip))
            }
        }
    }

    fun setupHelpText() {
        val send = getString(R.string.yr_yrxipc_send_us_message)

        val needHelp = getString(R.string.yr_yrxipc_cam_offline_still_need_help_description)
        // The template must contain the send phrase, since the span range comes from indexOf. For
        // example, with send at index 20 and length 4, the span covers 20 to 24.
        val content = String.format(needHelp, send)

        val spannableString = SpannableStringBuilder()
        spannableString.append(content)

        val clickableSpan = object :ClickableSpan(){
            override fun onClick(widget: View) {
                openHelpPanel()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The font is created from assets each time the draw state is updated.
                ds.typeface = loadTypeface(applicationContext,"fonts/manrope-semibold.otf")
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(
            clickableSpan, content.indexOf(send), content.indexOf(send) + send.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        getSendMessageView().text = spannableString

        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.yrxipc_theme_text_color))
        spannableString.setSpan(
            foregroundColorSpan, content.indexOf(send), content.indexOf(send) + send.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // LinkMovementMethod is what routes taps to the ClickableSpan; the text is set again so it
        // carries both spans.
        getSendMessageView().movementMethod = LinkMovementMethod.getInstance()
        getSendMessageView().text = spannableString
    }

    fun mainPostEvent(
        moduleName: String,
        event: String,
        date: Map<String, Any?>,
        callback: ((Boolean) -> Unit)? = null
    ) {
        val ext = mutableMapOf<String, Any>()
        ext["module_name"] = moduleName
        ext["event"] = event
        ext["data"] = date
        // The callback gets true only when the response code is 1000; a null response yields
        // false.
        YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/main_post_event", ext) {
            callback?.invoke(it?.code == 1000)
        }
    }

    /**
     * 发送删除设备命令
     */
    fun sendDeleteCmd() {
        showLoading()
        learnMoreViewModel.deleteDevice(deviceId) { result ->
            if (isDestroyed) return@deleteDevice
            hideLoading()
            // Code 100 means the device was deleted; the screen finishes either way.
            val resultCode = DataFormatUtil.parseParamAsInt(result, "result_code")
            if (resultCode == 100) {
                //删除成功
                notifyDeviceRemoved()
            }
            finish()
        }
    }

    /**
     * 通知主模块设备已移除
     */
    fun notifyDeviceRemoved() {
        mainPostEvent(
            moduleName = "YRXIPC",
            event = "ipc_device_remove",
            date = emptyMap()
        )
    }

    fun setupImageView(ivReset: ImageView){
        // The reset illustration depends on the model.
        ivReset.setImageResource(YRXIPCHelper.getResetIcon(model))
    }

    /**
     * 解除订阅并删除设备
     */
    fun unSubscribeDelete() {
        showLoading()
        learnMoreViewModel.unsubscribeDevice(deviceId) { result ->
            if (isDestroyed) return@unsubscribeDevice
            hideLoading()
            val resultCode = DataFormatUtil.parseParamAsInt(result, "result_code")
            if (resultCode == 100) {
                //删除成功
                notifyDeviceRemoved()
            }
            finish()
        }
    }

    fun showDeleteDialog() {
        // Dismisses any earlier dialog first so the field never loses track of a shown one.
        hideDeleteDialog()
        deleteDialog =
            YRXIPCDialogHelper.showConfirmDialog(this,
                getString(R.string.yr_yrxipc_remove_device_pop_up_title),
                if (isOwner && isRenewal) {
                    getString(R.string.yr_yrxipc_remove_device_pop_up_subscribe_description)
                } else {
                    getString(R.string.yr_yrxipc_remove_device_pop_up_description)
                },
                getString(R.string.yr_yrxipc_cancel),
                getString(R.string.yr_yrxipc_remove),
                object : OnClickConfirmButtonListener {
                    override fun onClickLeft() {

                    }

                    override fun onClickRight() {
                        if (isOwner && isRenewal) {
                            unSubscribeDelete()
                        } else {
                            sendDeleteCmd()
                        }
                    }
                })
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // initView runs before the help text is built, so the CB201 view is in place first.
        initView()
        setupHelpText()
        YRLog.d(
            javaClass.name,
            "-->> deviceId:$deviceId model:$model isRenewal:$isRenewal isOwner:$isOwner"
        )
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        // Dismissing here keeps the dialog from outliving the activity window.
        hideDeleteDialog()
    }

    /**
     * 从assets加载字体
     */
    fun loadTypeface(ctx: Context, path: String?): Typeface? {
        // No caching is done, so each call creates a new Typeface.
        return Typeface.createFromAsset(ctx.assets, path)
    }
}
