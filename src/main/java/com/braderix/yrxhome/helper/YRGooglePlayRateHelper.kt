/*
 * Shows and tracks a single in-app rating prompt and sends users to the app's Play Store page. The
 * current dialog is held in one field. showRateDialog closes any previous prompt via
 * hideRateDialog before creating a new one, and the dialog's dismiss hook clears the field. Both
 * the eligibility check and the disabled flag live in YRRateUsDialogCheck.
 */
package com.braderix.yrxhome.helper

import android.content.Intent
import android.net.Uri
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.xlog.XLogHelper
import com.braderix.yrxhome.R
import com.braderix.yrxhome.YRXHomeManager
import com.braderix.yrxhome.ui.activity.YRHomeActivity
import com.braderix.yrxhome.widget.YRGooglePlayRateSmartDialog

object YRGooglePlayRateHelper {
    private val TAG = YRGooglePlayRateHelper::class.java.simpleName
    /**
     * Null when no prompt is showing; cleared on dismiss and by hideRateDialog.
     */
    private var rateDialog: YRGooglePlayRateSmartDialog? = null
    /**
     * 显示Google Play评分弹窗
     * @param activity 用于显示弹窗的Activity
     * @param callback 回调函数，用于处理评分结果
     */
    fun showRateDialog(activity: YRHomeActivity?, callback: ((Boolean) -> Unit)?) {
        // 检查Activity状态
        if (activity == null || activity.isDestroyed) {
            // The callback reports false when nothing was shown, and true once a shown prompt is
            // dismissed, whichever button was pressed.
            callback?.invoke(false)
            return
        }

        // 先关闭已存在的弹窗
        hideRateDialog()
        try {
            // 创建对话框
            rateDialog = YRGooglePlayRateSmartDialog.create(activity.supportFragmentManager)
            // 直接使用链式调用设置所有属性
            rateDialog?.let { dialog ->
                dialog
                    .setTitle(activity.getString(R.string.yr_yrxhome_app_store_rate_app_title))
                    .setContentText(activity.getString(R.string.yr_yrxhome_app_store_rate_content))
                    .setPositiveTextName(activity.getString(R.string.yr_yrxhome_app_store_rate_ok))
                    .setOnPositive {
                        openStoreListing()
                    }
                    .setNegativeTextName(activity.getString(R.string.yr_yrxhome_app_store_rate_remind_later))
                    .setOnNegative { }
                    .addShowOnDialogDismiss {
                        callback?.invoke(true)
                        rateDialog = null
                    }
                    .setCanAbleDismiss(true)
            }

            // 显示弹窗
            rateDialog?.show()
            // Runs as soon as show() returns, so the flag is set even if the user picks
            // remind-later.
            YRRateUsDialogCheck.setRateUsDisabled(true)
        } catch (e: Exception) {
            // 记录错误日志
            XLogHelper.d(TAG, "-->> showGooglePlayRateDialog error:${e.message}")
            // Failures while building or showing the dialog are logged and reported as false
            // instead of being thrown to the caller.
            callback?.invoke(false)
        }
    }

    /**
     * 打开应用商店列表
     */
    fun openStoreListing() {
        val packageName = YRXHomeManager.getApplication().packageName
        val intent: Intent
        // The market: URI pinned to the store app is tried first; if starting it throws, the catch
        // opens the same listing as a web page. With no current activity, neither intent is
        // started.
        try {
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            intent.setPackage("com.android.vending") // Limit to Google Play
            YRActivityManager.getCurrentActivity()?.startActivity(intent)
        } catch (e: Exception) {
            // If Google Play is not installed, open the website
            YRActivityManager.getCurrentActivity()?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }


    fun hideRateDialog() {
        try {
            rateDialog?.dismiss()
            // Cleared only after dismiss returns normally; if dismiss throws, the error is logged
            // and the field keeps the old dialog.
            rateDialog = null
        } catch (e: Exception) {
            XLogHelper.d(TAG, "-->> hideGooglePlayRateDialog error:${e.message}")
        }
    }

    /**
     * 检查是否符合评分弹窗显示条件
     * @param callback 回调函数，返回是否符合条件
     */
    fun checkRateUsEligibility(callback: ((Boolean) -> Unit)?) {
        // Answers synchronously on the calling thread, passing the check's result straight to the
        // callback.
        val shouldShowDialog = YRRateUsDialogCheck.shouldShowRateUsDialog()
        callback?.invoke(shouldShowDialog)
    }
}
