/*
 * Abstract base activity for the screen where a user sets a password, either resetting an existing
 * one or finishing registration. Subclasses supply the two password fields, and `setPassword`
 * compares them before sending the request through the shared view model. The account, country,
 * type and code all come from the launching intent. On success, a reset returns to sign-in and a
 * registration opens the home page; on failure, the server's response code is turned into an
 * alert.
 */
package com.braderix.xuser.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.NotificationUtil
import com.mivizo.logger.YRLog
import com.mivizo.quickui.alerter.alertInfo
import com.dylanc.longan.getCompatColor
import com.braderix.xuser.R
import com.braderix.xuser.ui.helper.XUserConfigureManager
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.ui.repository.YRUserRepository
import com.braderix.xuser.ui.viewmodel.YRSetPasswordViewModel
import com.braderix.yrapputil.AppUtilManager
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SUCCESS

/**
 * @description 设置密码的基类
 */
abstract class YRBaseSetPasswordActivity<VB : ViewBinding> : YRXUserBaseActivity<VB>() {

    /**
     * Taken from the runtime class, so log lines carry the concrete subclass name.
     */
    private val TAG = javaClass.simpleName

    /**
     * Scoped to this activity, so it outlives configuration changes, and every subclass shares
     * this one instance.
     */
    val baseVm by viewModels<YRSetPasswordViewModel>()

    /**
     * Set before the request is sent and cleared only inside its callback, so repeated taps are
     * ignored until the view model answers.
     */
    var submitIsStarting = false


    abstract fun getPasswordText(): String

    abstract fun getConfirmPasswordText(): String
    override fun onCreate(savedInstanceState: Bundle?) {
        YRLog.info(TAG, "-->> onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()

        // Paired with the registration in onResume, so the input listener is attached only while
        // the screen is in the foreground.
        unRegisterInputListener()
    }

    override fun onResume() {
        super.onResume()

        registerInputListener()
        keyboardInputRequestLayout()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {

        val navigationBarColor = getCompatColor(R.color.theme_background_color)

        this.window.navigationBarColor = navigationBarColor

    }

    abstract fun handleViewAction(action: String, params: Map<String, Any>?)

    //<editor-fold desc="事件">
    fun setPassword() {
        if (submitIsStarting) {
            return
        }

        // On a mismatch this returns before any loading state or flag is set, so nothing needs
        // undoing.
        if (getPasswordText() != getConfirmPasswordText()) {

            return
        }

        submitIsStarting = true

        showLoading()

        hideInputMethod()

        // A `type` extra of 1 selects the reset path; a missing extra reads as 0 and falls through
        // to registration.
        if (obtainType() == 1) {

            baseVm.resetPassword(obtainAccount(), getPasswordText(), obtainCode()) {

                hideLoading()

                val resultCode = DataFormatUtil.parseParamAsInt(it, "result_code")

                val infoMap = DataFormatUtil.parseParamAsMap(it, "result_data")

                if (resultCode == YR_RESULT_CODE_SUCCESS) { //成功后回到登录页

                    XUserConfigureManager.saveHistoryAccount(obtainAccount(), "")

                    val bundle = bundleOf(
                        "account" to obtainAccount()
                    )
                    startActivity(
                        Intent(this, YRSignInActivity::class.java).putExtras(bundle).apply {
                            // Clearing the task makes sign-in the only screen left, so Back cannot
                            // return here.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    )

                    finish()

                } else {
                    // On failure, the response code is read from the nested `result_data` map
                    // rather than from the top-level result.
                    val code = DataFormatUtil.parseParamAsInt(infoMap, "resp_code")
                    alertInfo {
                        convertErrorMsg(
                            code, 0
                        )
                    }
                }

                // Reached on both success and failure, which re-enables submission.
                submitIsStarting = false

                YRLog.e(TAG, "-->> set password end")
            }
        } else {

            // Notifications are cleared only on the registration path, before its request is sent.
            NotificationUtil.cancelAllNotification(this.applicationContext)

            val country = obtainCountry()

            baseVm.registerPassword(
                obtainAccount(),
                getPasswordText(), country,
                obtainCode()
            ) {

                hideLoading()

                val resultCode = DataFormatUtil.parseParamAsInt(it, "result_code")

                val infoMap = DataFormatUtil.parseParamAsMap(it, "result_data")

                if (resultCode == YR_RESULT_CODE_SUCCESS) { //成功后进入首页

                    YRUserRepository.updateNickName(XUserHelper.baseUrl)

                    XUserConfigureManager.saveHistoryAccount(obtainAccount(), "")

                    // This activity finishes only once the home page has been shown.
                    AppUtilManager.showHomePage {
                        finish()
                    }

                } else {
                    val code = DataFormatUtil.parseParamAsInt(infoMap, "resp_code")
                    alertInfo {
                        convertErrorMsg(
                            code, 0
                        )
                    }
                }

                submitIsStarting = false

                YRLog.e(TAG, "-->> set password end")
            }
        }

    }
    //</editor-fold>

    fun obtainAccount() = intent?.getStringExtra("account")
        ?: ""

    fun obtainCountry() = intent?.getStringExtra("country")
        ?: ""

    fun obtainType() =
        intent?.getIntExtra("type", 0) ?: 0

    fun obtainCode() =
        intent?.getStringExtra("code") ?: ""
}
