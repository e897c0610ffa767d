/*
 * Runs the shared verification-code step: it reads account, country, type and code from the
 * launching Intent, sends or checks the code through YRVerifyViewModel, and reacts to the returned
 * map. Subclasses supply the entered code text and handle the countdown actions this class emits.
 * Both requests show a loading state, hide the keyboard and set submitIsStarting, so only one
 * request runs at a time. The flag is cleared at the end of each callback. On a successful check
 * it forwards the same extras to YRSetPasswordActivity.
 */
package com.braderix.xuser.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.mainThread
import com.mivizo.quickui.alerter.alertInfo
import com.dylanc.longan.getCompatColor
import com.braderix.xuser.R
import com.braderix.xuser.ui.viewmodel.YRVerifyViewModel
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SERVER_BASE_URL_INVALID
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SUCCESS

abstract class YRBaseVerifyCodeActivity<VB : ViewBinding> : YRXUserBaseActivity<VB>() {

    private val TAG = javaClass.simpleName
    /**
     * Action keys passed to handleViewAction: restart runs after a successful resend, and stop
     * runs after a successful verification.
     */
    val YR_VERIFY_CODE_VA_RESTART_COUNT_DOWN: String = "restart_count_down"
    val YR_VERIFY_CODE_VA_STOP_COUNT_DOWN: String = "stop_count_down"
    abstract val verifyCodeText: String
    val baseVm: YRVerifyViewModel by viewModels()
    /**
     * Set before a request starts and reset at the end of its callback, so taps during a request
     * are ignored.
     */
    var submitIsStarting: Boolean = false

    /**
     * The input listener is registered in onResume and removed here, so it is only active while
     * the screen is resumed.
     */
    override fun onPause() {
        super.onPause()
        unRegisterInputListener()
    }

    override fun onResume() {
        super.onResume()
        registerInputListener()
        keyboardInputRequestLayout()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val color = getCompatColor(R.color.theme_background_color)
        window.navigationBarColor = color
    }

    /**
     * Each obtain method reads an Intent extra and falls back to an empty string, or to 0 for
     * type, when the Intent or the extra is missing.
     */
    fun obtainAccount(): String {
        return intent?.getStringExtra("account") ?: ""
    }

    fun obtainCode(): String {
        return intent?.getStringExtra("code") ?: ""
    }

    fun obtainCountry(): String {
        return intent?.getStringExtra("country") ?: ""
    }

    fun obtainType(): Int {
        return intent?.getIntExtra("type", 0) ?: 0
    }

    fun resendCode() {
        if (submitIsStarting) {
            return
        }
        submitIsStarting = true
        showLoading()
        hideInputMethod()
        baseVm.sendCode(
            obtainAccount(),
            obtainCountry(),
            obtainType()
        ) { dataMap ->
            hideLoading()
            // The result code is read from the top-level map, and error details are read from
            // result_data only in the else branch.
            val result = DataFormatUtil.parseParamAsInt(dataMap, "result_code")
            when (result) {
                YR_RESULT_CODE_SUCCESS -> {
                    toastVerifyCodeSentSuccess()
                    handleViewAction(YR_VERIFY_CODE_VA_RESTART_COUNT_DOWN, null)
                }

                // The invalid base URL constant, 1999 and 5000 all show the same send-failure
                // alert instead of a mapped server message.
                YR_RESULT_CODE_SERVER_BASE_URL_INVALID,
                1999,
                5000 -> {
                    alertInfo {
                        getString(R.string.yr_xuser_send_email_fail)
                    }
                }

                else -> {
                    val dataMapDetails =
                        DataFormatUtil.parseParamAsMap(
                            dataMap, "result_data"
                        )
                    val respCode =DataFormatUtil.parseParamAsInt(
                        dataMapDetails, "resp_code"
                    )
                    alertInfo {
                        convertErrorMsg(respCode, 0)
                    }
                    // For resp_code 1051 the input method is shown again via mainThread(500) after
                    // the error alert.
                    if (respCode==1051) {
                        mainThread(500) {
                            showInputMethod()
                        }
                    }
                }
            }
            // This runs after every branch, so the next resend or verify is unblocked whatever the
            // outcome.
            submitIsStarting = false
        }
    }

    fun verifyCode() {
        if (submitIsStarting) {
            return
        }
        submitIsStarting = true
        showLoading()
        hideInputMethod()
        // verifyCodeText is the subclass's current input, not the code extra read by obtainCode.
        baseVm.verifyCode(obtainAccount(), verifyCodeText, obtainType()) { dataMap ->
            hideLoading()
            val result = DataFormatUtil.parseParamAsInt(dataMap, "result_code")
            when (result) {
                YR_RESULT_CODE_SUCCESS -> {
                    handleViewAction(YR_VERIFY_CODE_VA_STOP_COUNT_DOWN, null)
                    // These use the same keys the obtain methods read, so the next screen can read
                    // them the same way.
                    val bundle = bundleOf(
                        "account" to this@YRBaseVerifyCodeActivity.obtainAccount(),
                        "country" to obtainCountry(),
                        "code" to verifyCodeText,
                        "type" to obtainType()
                    )
                    startActivity(
                        Intent(
                            this@YRBaseVerifyCodeActivity,
                            YRSetPasswordActivity::class.java
                        )
                            .putExtras(bundle)
                    )
                }
                else  -> {
                    val dataMapDetails =
                        DataFormatUtil.parseParamAsMap(
                            dataMap, "result_data"
                        )
                    val respCode =DataFormatUtil.parseParamAsInt(
                        dataMapDetails, "resp_code"
                    )
                    alertInfo {
                        convertErrorMsg(respCode, 0)
                    }
                    if (respCode==1051) {
                        mainThread(500) {
                            showInputMethod()
                        }
                    }
                }
            }

            submitIsStarting = false
        }
    }

    fun toastVerifyCodeSentSuccess() {
        alertInfo {
            // Type 1 selects the reset-code message, and any other value, including the default 0,
            // selects the generic one.
            if (obtainType() == 1) {
                getString(R.string.yr_xuser_reset_code_send_success)
            } else {
                getString(R.string.yr_xuser_verification_code_send_success)
            }
        }
    }

    abstract fun handleViewAction(action: String, params: Map<String, Any?>?)

}
