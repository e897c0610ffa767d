/*
 * Runs the shared sign-in and sign-up flow for the concrete screens, which supply the input texts
 * and the error and dialog UI through the abstract members. The lifecycle hooks register input
 * listeners and choose the country: a default from CountryUtil when the view is created, replaced
 * on each resume by any country left in XUserHelper.countryBean. signIn and signUp read the
 * subclass texts and call YRSignInViewModel. They send the parsed response to the home page, an
 * account-deletion dialog, a verification or auth screen, or refreshResponseErrorUI. The
 * signInIsStarting and signUpIsStarting flags allow one request of each kind at a time and are
 * cleared inside the response callbacks, while remembered accounts are kept through
 * XUserConfigureManager.
 */
package com.braderix.xuser.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.animsh.animatedcheckbox.AnimatedCheckBox
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.NotificationUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.quickui.editbox.YRAutoCompleteEditBox
import com.mivizo.quickui.setMultiSpan
import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.windowInsetsControllerCompat
import com.dorbevo.common.bean.CountryViewBean
import com.dorbevo.common.utils.configure.CountryUtil
import com.braderix.xuser.R
import com.braderix.xuser.ui.helper.XUserConfigureManager
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.ui.viewmodel.YRSignInViewModel
import com.braderix.xuser.utils.YRUserUtil
import com.braderix.yrapputil.AppUtilManager
import java.util.regex.Pattern
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SERVER_BASE_URL_INVALID
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SUCCESS

/**
 * Subclasses bind their own views through VB and implement the account texts and UI callbacks
 * declared below; every request goes through the one view model held by the activity.
 */
abstract class YRBaseSignInActivity<VB: ViewBinding> : YRXUserBaseActivity<VB>() {
    private val TAG = javaClass.simpleName
    /**
     * Action name passed to handleViewAction once restoreSelectedCountry has replaced the country,
     * so the subclass can redraw it.
     */
    val YR_SIGN_IN_VA_REFRESH_COUNTRY = "refresh_country"

    val baseVm: YRSignInViewModel by viewModels()

    /**
     * Upper bound on nickname length in dorbevoCNSignUp: 20 characters pass, 21 are rejected with
     * YR_NICKNAME_TOO_LONG.
     */
    val MAX_NAME_LENGTH = 20
    /**
     * Local error codes that dorbevoCNSignUp's client-side checks hand to refreshResponseErrorUI,
     * in the same parameter that otherwise carries the server resp_code.
     */
    val YR_NICKNAME_TOO_LONG = 1
    val YR_PHONE_NOT_VALID = 2

    /**
     * Re-entry guards: each is set when its request starts and reset only in that request's
     * response callback, so taps made while a request is pending are ignored.
     */
    var signInIsStarting = false
    var signUpIsStarting = false

    var selectRegister = false
    /**
     * Area code source for sign-up and for the privacy-policy link; initDefaultCountry sets it and
     * restoreSelectedCountry overwrites it.
     */
    var selectedCountry: CountryViewBean? = null
    var cancelAccountDeletingDialog: BaseActionSuperDialog? = null

    abstract val signUpAccountText: String
    abstract val signInAccountText: String
    abstract val signInPasswordText: String

    abstract fun rememberPasswordIsSelected(): Boolean
    /**
     * Receives a server resp_code or a local code, plus the remaining attempts: the residue_degree
     * value on sign-in, or 0 for the sign-up paths.
     */
    abstract fun refreshResponseErrorUI(respCode: Int, remainingTimes: Int)
    abstract fun handleViewAction(action: String, params: Map<String, Any?>?)
    abstract fun showCancelAccountDeletingDialog(uid: String, tuyaPassword: String, country: String, callback: ((Boolean) -> Unit)?)

    override fun onCreate(savedInstanceState: Bundle?) {
        YRLog.log(TAG, "-->> onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Listeners registered here are removed in onPause, so they are active only while the
        // screen is in the foreground.
        registerInputListener()
        keyboardInputRequestLayout()
        // Runs on every resume, so a country picked on another screen is applied when the user
        // returns.
        restoreSelectedCountry()
    }

    override fun onPause() {
        super.onPause()
        unRegisterInputListener()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        XLogHelper.e(TAG, "-->> onViewCreated")
        // Use light status bar appearance
        window.decorView.windowInsetsControllerCompat?.setAppearanceLightStatusBars(true)

        // Both bars take the theme background, which suits the light status bar icons set above.
        window.statusBarColor = getCompatColor(R.color.theme_background_color)
        window.navigationBarColor = getCompatColor(R.color.theme_background_color)

        initDefaultCountry()
    }

    fun hideCancelAccountDeletingDialog() {
        // A destroyed activity skips the dismissal; otherwise the dialog is dismissed and the
        // reference is dropped.
        if (isDestroyed) return

        cancelAccountDeletingDialog?.dismiss()
        cancelAccountDeletingDialog = null
    }

    fun saveHistoryAccount() {
        // Without remember-password the account is stored with an empty password, which
        // fillPassword later reads as an unchecked box.
        if (rememberPasswordIsSelected()) {
            XUserConfigureManager.saveHistoryAccount(signInAccountText, signInPasswordText)
        } else {
            XUserConfigureManager.saveHistoryAccount(signInAccountText, "")
        }
    }

    fun deleteHistoryAccount(account: String) {
        XUserConfigureManager.removeHistoryAccount(account)
    }

    fun setupHistoryAccount(ev: YRAutoCompleteEditBox, passwordEv: EditText, rememberPasswordCb: AnimatedCheckBox) {
        val historyAccounts = XUserConfigureManager.getValidHistoryAccounts()
        // A null history list leaves the fields untouched.
        historyAccounts?.let { accounts ->
            val historyAccountList = ArrayList<String>(accounts.size)
            for (item in accounts) {
                historyAccountList.add(item.account)
            }
            // The account passed in the intent wins; otherwise the last history entry is used,
            // e.g. history [a, b] with no extra fills in b.
            var defaultAccount = obtainAccount()
            if (defaultAccount.isEmpty()) {
                defaultAccount = historyAccountList.lastOrNull() ?: ""
            }
            ev.editText.setText(defaultAccount)
            fillPassword(passwordEv, rememberPasswordCb, defaultAccount)
            ev.setAutoCompleteData(historyAccountList)
        }
    }

    /**
     * Does nothing for an account that is not in the history; otherwise it fills the saved
     * password and checks the box only when a password was saved.
     */
    fun fillPassword(passwordEv: EditText, rememberPasswordCb: AnimatedCheckBox, account: String) {
        val fullAccount = XUserConfigureManager.findHistoryAccount(account)
        fullAccount?.let {
            passwordEv.setText(it.password)
            rememberPasswordCb.isChecked = it.password.isNotEmpty()
        }
    }

    fun setupPrivacyView(privacyTv: TextView, tipContentFormatter: String, colorId: Int = R.color.theme_color) {
        val service = getString(R.string.yr_xuser_terms_service)
        val policy = getString(R.string.yr_xuser_privacy_policy)
        // The formatter receives the terms label first and the policy label second, and those same
        // labels become the clickable spans.
        val tipContent = String.format(tipContentFormatter, service, policy)
        val list = listOf(
            mapOf("text" to service, "color" to colorId, "callback" to { text: String ->
                val url = if (XUserHelper.isPushEnabled()) {
                    XUserHelper.getTermsOfServiceUrlCn()
                } else {
                    XUserHelper.getTermsOfServiceUrl()
                }
                XLogHelper.e(TAG, "-->> on click span $text url ${url}")
                XUserHelper.openWebPage(url, service)
            }),
            mapOf("text" to policy, "color" to colorId, "callback" to { text: String ->
                val url = if (XUserHelper.isPushEnabled()) {
                    XUserHelper.getPrivacyPolicyUrlCn()
                } else {
                    XUserHelper.getPrivacyPolicyUrl(selectedCountry?.number ?: "")
                }
                XLogHelper.e(TAG, "-->> on click span $text url ${url}")
                XUserHelper.openWebPage(url, policy)
            })
        )
        privacyTv.setMultiSpan(list, tipContent)
    }

    fun setupCustomerServiceView(customerServiceLinkTv: TextView, colorId: Int = R.color.theme_color) {
        customerServiceLinkTv.paintFlags = customerServiceLinkTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        customerServiceLinkTv.setOnClickListener {
            // The isDestroyed checks before and after the asynchronous network check keep both
            // steps from touching a destroyed activity.
            if (isDestroyed) return@setOnClickListener
            showLoading()
            XUserHelper.checkNetworkConnection { isValid ->
                if (isDestroyed) return@checkNetworkConnection
                hideLoading()
                // Only a failed check is reported; a valid connection just hides the loading
                // indicator.
                if (!isValid) {
                    alertInfo { getString(R.string.key_base_network_error) }
                }
            }
        }
    }

    fun obtainAccount(): String {
        // Returns the "account" intent extra, or an empty string when it is absent.
        return intent?.getStringExtra("account") ?: ""
    }

    fun initDefaultCountry() {
        // Builds the default from the device-derived country key, area code and name.
        val countryCode = CountryUtil.getCountryKey(applicationContext)
        val countryAreaCode = CountryUtil.getCountryNumber(applicationContext)
        val countryName = CountryUtil.getCountryName(applicationContext)
        val defaultCountry = CountryViewBean(
            countryCode,
            countryName,
            countryAreaCode,
            "",
            applicationContext
        )
        selectedCountry = defaultCountry
    }

    fun restoreSelectedCountry() {
        val country = XUserHelper.countryBean
        if (country != null) {
            selectedCountry = CountryViewBean(
                country.key,
                country.countryName,
                country.number,
                "",
                applicationContext
            )
            handleViewAction(YR_SIGN_IN_VA_REFRESH_COUNTRY, null)
        }
        // Cleared after reading, so one pick is applied only once.
        XUserHelper.countryBean = null
    }

    fun signIn() {
        // The flag is set before the asynchronous call, so repeated taps return here until the
        // callback resets it.
        if (signInIsStarting) return
        signInIsStarting = true
        showLoading()
        hideInputMethod()
        NotificationUtil.cancelAllNotification(applicationContext)
        // Sign-in takes the area code from XUserHelper and falls back to CountryUtil, unlike
        // sign-up, which uses selectedCountry.
        var areaCode = XUserHelper.getCountryCode()
        if (areaCode.isEmpty()) {
            areaCode = CountryUtil.getCountryNumber(applicationContext)
        }
        baseVm.signIn(signInAccountText, signInPasswordText, areaCode) { respBody, jsonResult ->
            hideLoading()
            val resultCode = DataFormatUtil.parseParamAsInt(respBody, "result_code")
            val bodyMap = DataFormatUtil.parseParamAsMap(respBody, "result_data")
            val isTuyaLogin = DataFormatUtil.parseParamAsBoolean(respBody, "isTuyaLogin")

            // Success with the isTuyaLogin flag saves the history account and opens the home page,
            // passing finish as its completion callback.
            if (resultCode == YR_RESULT_CODE_SUCCESS && isTuyaLogin) { // sign in tuya
                saveHistoryAccount()
                AppUtilManager.showHomePage {
                    finish()
                }
            } else if (resultCode == YR_RESULT_CODE_SUCCESS) {
                val gotUid = DataFormatUtil.parseParamAsString(bodyMap, "uid")
                val gotCountry = DataFormatUtil.parseParamAsString(bodyMap, "register_country")
                val realPassword = YRUserUtil.normalizePassword(gotUid, signInPasswordText)
                showCancelAccountDeletingDialog(gotUid, realPassword, gotCountry, jsonResult)
            } else { // Sign in failed
                // Any other result logs the user out before the error is examined.
                XUserHelper.logout()
                val gotResponseCode = DataFormatUtil.parseParamAsInt(bodyMap, "resp_code")
                // This resp_code opens YRSignInAuthActivity with the entered credentials and the
                // remember flag, instead of showing an error.
                if (gotResponseCode == 1077) {
                    val signInAuthBundle = bundleOf(
                        "account" to signInAccountText,
                        "password" to signInPasswordText,
                        "remember_password" to rememberPasswordIsSelected()
                    )
                    val intent = Intent(this@YRBaseSignInActivity, YRSignInAuthActivity::class.java).putExtras(signInAuthBundle)
                    startActivity(intent)
                    // Reset here because the return skips the reset at the end of the callback.
                    signInIsStarting = false
                    return@signIn
                }
                // Remaining attempts default to 4 when residue_degree is missing; a value that is
                // present replaces the default.
                var gotRetryTry = 4
                if (bodyMap["residue_degree"] != null) {
                    gotRetryTry = DataFormatUtil.parseParamAsInt(bodyMap, "residue_degree")
                }

                refreshResponseErrorUI(gotResponseCode, gotRetryTry)
            }
            signInIsStarting = false
            XLogHelper.e(TAG, "-->> signIn sign in end")
        }
    }

    fun signUp(isAgreePrivacy: Boolean) {
        if (signUpIsStarting) return

        // Unchecked terms stop here with an alert naming both documents, before the guard flag is
        // set.
        if (!isAgreePrivacy) {
            alertInfo {
                String.format(getString(R.string.yr_xuser_sign_up_terms_unchecked), getString(
                    R.string.yr_xuser_terms_service), getString(R.string.yr_xuser_privacy_policy))
            }
            return
        }

        signUpIsStarting = true
        showLoading()
        hideInputMethod()
        // Falls back to the device area code only when no country is selected.
        val areaCode = selectedCountry?.number ?: CountryUtil.getCountryNumber(applicationContext)
        baseVm.sendCodeToRegister(signUpAccountText, areaCode) { respBody ->
            hideLoading()
            val resultCode = DataFormatUtil.parseParamAsInt(respBody, "result_code")
            if (resultCode == YR_RESULT_CODE_SUCCESS) {
                val signInAuthBundle = bundleOf(
                    "account" to signUpAccountText,
                    "country" to areaCode
                )
                val intent = Intent(this, YRVerifyCodeActivity::class.java).putExtras(signInAuthBundle)
                startActivity(intent)
            } else if (resultCode == YR_RESULT_CODE_SERVER_BASE_URL_INVALID ||
                resultCode == 1999 ||
                resultCode == 5000) { // Send email exception
                alertInfo { getString(R.string.yr_xuser_send_email_fail) }
            } else {
                // Any other failure passes resp_code from result_data along with zero remaining
                // attempts.
                val gotResponseCode = DataFormatUtil.parseParamAsMap(respBody, "result_data").let { bodyMap ->
                    DataFormatUtil.parseParamAsInt(bodyMap, "resp_code")
                }
                refreshResponseErrorUI(gotResponseCode, 0)
            }
            // Reset for every outcome, so the next tap can start a new request.
            signUpIsStarting = false
        }
    }

    /**
     * Accepts digits only, e.g. "12345" gives true and "a1" gives false; the pattern is compiled
     * again on each call.
     */
    fun isNumber(number: String): Boolean {
        return try {
            val pattern = Pattern.compile("^[0-9]*$")
            val match = pattern.matcher(number)
            match.matches()
        } catch (e: Exception) {
            false
        }
    }

    fun dorbevoCNSignUp(isAgreePrivacy: Boolean, nickName: String, account: String) {
        if (signUpIsStarting) return

        if (!isAgreePrivacy) {
            alertInfo {
                String.format(getString(R.string.yr_xuser_sign_up_terms_unchecked), getString(
                    R.string.yr_xuser_terms_service), getString(R.string.yr_xuser_privacy_policy))
            }
            return
        }
        // The client-side checks run in order, each stopping with its own local code: nickname
        // length first, then phone length.
        if (nickName.length > MAX_NAME_LENGTH) {
            refreshResponseErrorUI(YR_NICKNAME_TOO_LONG, 0)
            return
        }
        // Only all-digit accounts are length-checked: 11 digits pass, "12345" gets
        // YR_PHONE_NOT_VALID, and an account containing letters skips the check.
        if (isNumber(account)) {
            if (account.length != 11) {
                refreshResponseErrorUI(YR_PHONE_NOT_VALID, 0)
                return
            }
        }

        signUpIsStarting = true
        showLoading()
        hideInputMethod()
        val areaCode = selectedCountry?.number ?: CountryUtil.getCountryNumber(applicationContext)
        baseVm.sendCodeToRegister(signUpAccountText, areaCode) { respBody ->
            hideLoading()
            val resultCode = DataFormatUtil.parseParamAsInt(respBody, "result_code")
            // The result handling follows signUp, with the one extra assignment before the
            // verification screen opens.
            if (resultCode == YR_RESULT_CODE_SUCCESS) {
                XUserHelper.baseUrl = nickName
                val signInAuthBundle = bundleOf(
                    "account" to signUpAccountText,
                    "country" to areaCode
                )
                val intent = Intent(this, YRVerifyCodeActivity::class.java).putExtras(signInAuthBundle)
                startActivity(intent)
            } else if (resultCode == YR_RESULT_CODE_SERVER_BASE_URL_INVALID ||
                resultCode == 1999 ||
                resultCode == 5000) { // 发送邮件异常
                alertInfo { getString(R.string.yr_xuser_send_email_fail) }
            } else {
                val gotResponseCode = DataFormatUtil.parseParamAsMap(respBody, "result_data").let { bodyMap ->
                    DataFormatUtil.parseParamAsInt(bodyMap, "resp_code")
                }
                refreshResponseErrorUI(gotResponseCode, 0)
            }
            // Reset for every outcome, as in signUp.
            signUpIsStarting = false
        }
    }

}
