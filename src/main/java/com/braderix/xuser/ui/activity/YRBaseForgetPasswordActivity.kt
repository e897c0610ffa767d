/*
 * Base screen for requesting a password-reset code. sendCode posts the account and a country code
 * through baseVm. On success it opens YRVerifyCodeActivity with the account, the country and type
 * 1; other result codes show an alert or go to the subclass's error UI. Input listeners are
 * registered in onResume and removed in onPause. submitIsStarting stops repeat sends until the
 * callback clears it.
 */
package com.braderix.xuser.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.quickui.alerter.alertInfo
import com.dylanc.longan.getCompatColor
import com.dorbevo.common.utils.configure.CountryUtil
import com.braderix.xuser.R
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.ui.viewmodel.YRForgetPasswordViewModel
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SERVER_BASE_URL_INVALID
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SUCCESS

abstract class YRBaseForgetPasswordActivity<VB : ViewBinding>: YRXUserBaseActivity<VB>() {

    /**
     * True from the start of sendCode until its callback ends; while it is true, further sendCode
     * calls return at once.
     */
    var submitIsStarting = false

    val baseVm by viewModels<YRForgetPasswordViewModel>()

    val specialChars = listOf("\u0010")

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val statusBarColor = getCompatColor(R.color.theme_background_color)
        window.navigationBarColor = statusBarColor
    }

    abstract fun handleViewAction(action: String, params: Map<String, Any>?)

    abstract fun getAccountText(): String

    override fun onResume() {
        super.onResume()
        registerInputListener()
        keyboardInputRequestLayout()
    }

    override fun onPause() {
        super.onPause()
        unRegisterInputListener()
    }

    fun obtainAccount(): String {
        // Returns the account passed in the launching intent under "account", or an empty string
        // when there is no intent or no extra.
        return intent?.getStringExtra("account") ?: ""
    }

    fun sendCode() {
        if (submitIsStarting) {
            return
        }
        submitIsStarting = true
        showLoading()
        hideInputMethod()
        // Takes the country picked through XUserHelper; when that is empty, it falls back to the
        // default from CountryUtil for this context.
        var countryCode = XUserHelper.getCountryCode()
        if (countryCode.isEmpty()) {
            countryCode = CountryUtil.getDefaultCountryCode(applicationContext)
        }
        baseVm.sendCodeToReset(getAccountText(), countryCode) {
            dismissLoading()
            // The branch is chosen by the integer result_code read from the response map.
            val resultCode = DataFormatUtil.parseParamAsInt(it, "result_code")
            when (resultCode) {
                YR_RESULT_CODE_SUCCESS -> {
                    val data = bundleOf(
                        "account" to getAccountText(),
                        "country" to countryCode,
                        "type" to 1
                    )
                    startActivity(Intent(this@YRBaseForgetPasswordActivity, YRVerifyCodeActivity::class.java).putExtras(data))
                }

                // These three codes share one generic send-failure alert and do not reach the
                // subclass.
                5000, 1999, YR_RESULT_CODE_SERVER_BASE_URL_INVALID -> {
                    alertInfo { getString(R.string.yr_xuser_send_email_fail) }
                }

                else -> {
                    // Any other code is handled as a server-side error. resp_code is read from the
                    // nested result_data map and handed to the subclass with 0 remaining times.
                    val result = DataFormatUtil.parseParamAsMap(it, "result_data")
                    val respCode = DataFormatUtil.parseParamAsInt(result, "resp_code")
                    refreshResponseErrorUI(respCode, 0)
                }
            }
            // Cleared only here, so until this callback runs every new send request is ignored.
            submitIsStarting = false
        }
    }

    abstract fun refreshResponseErrorUI(respCode: Int, remainingTimes: Int)
}
