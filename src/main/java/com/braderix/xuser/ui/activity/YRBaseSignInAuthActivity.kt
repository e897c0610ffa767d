/*
 * Runs the sign-in verification step for screens that collect an auth code. Subclasses supply the
 * code text, the view actions and the account-deletion dialog, while this class reads the account,
 * password and remember flag from the launching intent. resendCode and signInAuth share the
 * submitIsStarting flag, so only one request runs at a time. Each shows loading, resolves a
 * country code, calls YRSignInViewModel and clears the flag in its callback. Results are routed by
 * result_code to countdown actions, the home page, the deletion dialog or an error alert.
 */
package com.braderix.xuser.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.NotificationUtil
import com.mivizo.base.utils.mainThread
import com.mivizo.logger.YRLog
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.dylanc.longan.getCompatColor
import com.dorbevo.common.utils.configure.CountryUtil
import com.braderix.xuser.R
import com.braderix.xuser.ui.helper.XUserConfigureManager
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.ui.viewmodel.YRSignInViewModel
import com.braderix.xuser.utils.YRUserUtil
import com.braderix.yrapputil.AppUtilManager
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SERVER_BASE_URL_INVALID
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SUCCESS

abstract class YRBaseSignInAuthActivity<VB : ViewBinding> : YRXUserBaseActivity<VB>() {

    /** log tag */
    private val TAG = this::class.java.simpleName

    /** key action on restart count down */
    val YR_SIGN_IN_AUTH_VA_RESTART_COUNT_DOWN = "restart_count_down"

    /** key action on stop count down */
    val YR_SIGN_IN_AUTH_VA_STOP_COUNT_DOWN = "stop_count_down"

    /**
     * Activity-scoped view model from viewModels(), so resendCode and signInAuth use the same
     * instance.
     */
    val baseVm: YRSignInViewModel by viewModels()
    var cancelAccountDeletingDialog: BaseActionSuperDialog? = null
    /**
     * Set at the start of resendCode or signInAuth and cleared only inside their callbacks, so a
     * second tap while a request runs returns early.
     */
    var submitIsStarting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        YRLog.i(TAG, "-->> onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // The input listener is registered in onResume and removed here, so it is active only
        // while the screen is in the foreground.
        unRegisterInputListener()
    }

    override fun onResume() {
        super.onResume()
        registerInputListener()
        keyboardInputRequestLayout()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val navigationBarColor = getCompatColor(R.color.theme_background_color)
        window.navigationBarColor = navigationBarColor
    }

    fun resendCode() {
        if (submitIsStarting) {
            return
        }
        submitIsStarting = true

        showLoading()
        hideInputMethod()
        val countryCode = XUserHelper.getCountryCode()
        // An empty stored country code falls back to the device default from CountryUtil, so the
        // request never carries an empty code from XUserHelper.
        val tempCountryCode = if (countryCode.isEmpty()) {
            CountryUtil.getDefaultCountryCode(applicationContext)
        } else {
            countryCode
        }
        val account = obtainAccount()

        baseVm.sendCodeToAuth(account, tempCountryCode) { resultMap: Map<String, Any>? ->
            hideLoading()
            val resultCode = DataFormatUtil.parseParamAsInt(resultMap, "result_code")

            when (resultCode) {
                YR_RESULT_CODE_SUCCESS -> {
                    alertInfo { getString(R.string.yr_xuser_verification_code_send_success) }
                    // Asks the subclass to restart its resend countdown, and only after a
                    // successful send.
                    handleViewAction(YR_SIGN_IN_AUTH_VA_RESTART_COUNT_DOWN, null)
                }
                // These three result codes share one generic send-failure message instead of a
                // message mapped from resp_code.
                YR_RESULT_CODE_SERVER_BASE_URL_INVALID, 1999, 5000 -> {
                    alertInfo { getString(R.string.yr_xuser_send_email_fail) }
                }
                else -> {
                    val resultData = DataFormatUtil.parseParamAsMap(resultMap, "result_data")
                    val respCode = DataFormatUtil.parseParamAsInt(resultData, "resp_code")
                    alertInfo { convertErrorMsg(respCode, 0) }

                    // For resp_code 1051 the keyboard is reopened on the main thread 500 ms later,
                    // after the alert has been shown.
                    if (respCode == 1051) {
                        mainThread(500L) {
                            showInputMethod()
                        }
                    }
                }
            }

            // Cleared after every branch, so the next resend or sign-in tap is accepted.
            submitIsStarting = false
        }
    }

    fun signInAuth() {
        if (submitIsStarting) {
            return
        }
        submitIsStarting = true

        showLoading()
        hideInputMethod()

        NotificationUtil.cancelAllNotification(applicationContext)

        val countryCode = XUserHelper.getCountryCode()
        val tempCountryCode = if (countryCode.isEmpty()) {
            CountryUtil.getDefaultCountryCode(applicationContext)
        } else {
            countryCode
        }
        val account = obtainAccount()
        val password = obtainPassword()

        baseVm.signInAuth(account, password, tempCountryCode, authCodeText) { resultData: Map<String, Any?>, callback: ((isCancel: Boolean) -> Unit)? ->
            hideLoading()
            val resultCode = DataFormatUtil.parseParamAsInt(resultData, "result_code")
            val authResultData = DataFormatUtil.parseParamAsMap(resultData, "result_data")

            val resultIsTuyaLogin =
                DataFormatUtil.parseParamAsBoolean(resultData, "isTuyaLogin")
            // Branch order matters: the isTuyaLogin check comes first, so a success without that
            // flag set to true falls through to the deletion-dialog branch below.
            if (resultCode == YR_RESULT_CODE_SUCCESS && resultIsTuyaLogin) {
                handleViewAction(YR_SIGN_IN_AUTH_VA_STOP_COUNT_DOWN, null)
                saveHistoryAccount()
                // The activity finishes only in the callback given to showHomePage.
                AppUtilManager.showHomePage { finish() }
            } else if (resultCode == YR_RESULT_CODE_SUCCESS) {
                val uid = DataFormatUtil.parseParamAsString(authResultData, "uid")
                val country = DataFormatUtil.parseParamAsString(authResultData, "register_country")
                // The password passed to the dialog is derived from the returned uid and the
                // intent password, not the raw intent value.
                val tuyaPassword = YRUserUtil.normalizePassword(uid, obtainPassword())
                // The view model's callback is passed on unchanged, so the subclass dialog can
                // report whether the user cancelled.
                showCancelAccountDeletingDialog(uid, tuyaPassword, country, callback)
            } else {
                //error code的值其实占在 resp_code 中
                val respCode = DataFormatUtil.parseParamAsInt(authResultData, "resp_code")
                alertInfo { convertErrorMsg(respCode, 0) }

                if (respCode == 1051) {
                    mainThread(500L) {
                        showInputMethod()
                    }
                }
            }

            submitIsStarting = false
            YRLog.e(TAG, "-->> signInAuth sign in end")
        }
    }

    fun saveHistoryAccount() {
        // With remember_password false, the account is still saved, but with an empty password.
        if (obtainRememberPassword()) {
            XUserConfigureManager.saveHistoryAccount(obtainAccount(), obtainPassword())
        } else {
            XUserConfigureManager.saveHistoryAccount(obtainAccount(), "")
        }
    }

    abstract val authCodeText: String

    fun obtainAccount(): String {
        // A missing intent or extra yields an empty string rather than null, and obtainPassword
        // behaves the same way.
        return intent?.getStringExtra("account") ?: ""
    }

    fun obtainPassword(): String {
        return intent?.getStringExtra("password") ?: ""
    }

    fun obtainRememberPassword() : Boolean {
        // Defaults to false when the extra or the intent is absent.
        return intent?.getBooleanExtra("remember_password", false) ?: false
    }

    /**
     * method to deal with related UI and action
     * @param action action key
     * @param params action params map
     *
     */
    abstract fun handleViewAction(action: String, params: Map<String, Any?>?)

    /**
     * method to deal with account is canceling.
     */
    abstract fun showCancelAccountDeletingDialog(uid: String, tuyaPassword: String, country: String, callback: ((isCancel: Boolean) -> Unit)?)

    fun hideCancelAccountDeletingDialog() {
        // Skips dismissal once the activity has been destroyed.
        if (isDestroyed) {
            return
        }

        cancelAccountDeletingDialog?.dismiss()
        // Cleared after dismissal, so no reference to the closed dialog is kept.
        cancelAccountDeletingDialog = null
    }
}
