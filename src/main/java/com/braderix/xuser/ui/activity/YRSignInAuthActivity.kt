/*
 * Runs the screen where the user types a sign-in verification code for the account that
 * obtainAccount() returns, and can ask for the code to be sent again. onViewCreated calls
 * initView, which wires the input, the confirm action and the resend action, then starts a
 * countdown. The typed code reaches the shared sign-in logic through authCodeText, and signInAuth
 * runs on a tap or on its own once six characters are typed. handleViewAction lets the base class
 * restart or stop the countdown. Only one countdownTask is live at a time, and it is cancelled on
 * destroy. The base class can also call in to show a dialog offering to cancel a pending account
 * deletion.
 */
package com.braderix.xuser.ui.activity

import android.os.Bundle
import android.view.View
import com.mivizo.base.utils.CountDownTask
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.addTextChangedListener
import com.mivizo.base.utils.getCompatColor
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.quickui.superdialog.SmartDialog
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.braderix.xuser.R
import com.braderix.xuser.constant.countdownFormat
import com.braderix.xuser.constant.countdownSeconds
import com.braderix.xuser.databinding.ActivityYrXuserSignInAuthBinding
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.yrapputil.AppUtilManager
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SUCCESS

class YRSignInAuthActivity : YRBaseSignInAuthActivity<ActivityYrXuserSignInAuthBinding>() {

    override fun handleViewAction(action: String, params: Map<String, Any?>?) {
        when(action) {
            YR_SIGN_IN_AUTH_VA_RESTART_COUNT_DOWN -> restartCountDown()
            YR_SIGN_IN_AUTH_VA_STOP_COUNT_DOWN -> stopCountDownTimer()
        }
    }

    fun initView() {

        setToolbar {
            this.setTitle(getString(R.string.yr_xuser_code))
            this.setBackgroundColor(getCompatColor(R.color.theme_background_color))
            this.setLeftIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        val color = getCompatColor(R.color.theme_background_color)
        window.statusBarColor = color

        binding.c.text = obtainAccount()
        binding.e.apply {
            addTextChangedListener {
                // Text-change events that arrive after the activity is destroyed are ignored, so
                // the binding and sign-in are not touched.
                if (this@YRSignInAuthActivity.isDestroyed) return@addTextChangedListener
                updateConfirmButton()
                // Submit automatically once a full 6-digit code is entered
                if (!submitIsStarting && authCodeText.isNotEmpty() && authCodeText.length == 6) {
                    signInAuth()
                }
            }
            setText("")
        }

        binding.b.setOnClickListener {
            // Resend works only while the label equals the resend text, which happens only when
            // the countdown ends; a formatted countdown label or the empty label left by
            // stopCountDownTimer makes taps do nothing.
            if (binding.b.text == getString(R.string.yr_xuser_resend)) {
                resendCode()
            }
        }
        restartCountDown()
        binding.f.apply {
            setOnClickListener { signInAuth() }
        }

    }

    /**
     * A property initializer runs at construction, so this is set before onViewCreated passes it
     * to the toolbar.
     */
    private var onLeftBtnClickListener: (View) -> Unit = { finish() }

    fun updateConfirmButton() {
        binding.f.apply {
            isEnabled = authCodeText.isNotEmpty()
            alpha = if (authCodeText.isNotEmpty()) 1.0f else 0.5f
        }
    }

    /**
     * Cancelling here keeps countdown ticks from writing to views after the screen is gone.
     */
    override fun onDestroySafe() {
        super.onDestroySafe()
        stopCountDownTimer()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        initView()
    }

    private var countdownTask: CountDownTask? = null
    fun restartCountDown() {
        val countdownSeconds = countdownSeconds
        val countdownFormat = countdownFormat
        val text = getString(R.string.yr_xuser_resend)
        val normalColor = getCompatColor(R.color.theme_subtext_color)
        val activeColor = getCompatColor(R.color.theme_color)
        startCountDownTimer(countdownSeconds, countdownFormat,
            text, normalColor, activeColor)
    }

    fun startCountDownTimer(countdownSeconds: Int, countdownFormat: String,
                            countdownEndingText: String, normalColor: Int, activeColor: Int) {
        // Stopping first cancels any running task, so a restart never leaves two timers writing to
        // binding.b.
        stopCountDownTimer()
        // Shows the full duration before the first tick, e.g. countdownSeconds 60 gives
        // format(countdownFormat, resend text, 60).
        binding.b.text = String.format(countdownFormat, countdownEndingText, countdownSeconds)
        countdownTask = CountDownTask().apply {
            startCountdown(countdownSeconds * 1000L, 1000L) { millisUntilFinished ->
                val targetText = if (millisUntilFinished < 1000) {
                    binding.b.setTextColor(activeColor)
                    countdownEndingText
                } else {
                    binding.b.setTextColor(normalColor)
                    String.format(countdownFormat, countdownEndingText, millisUntilFinished / 1000)
                }
                binding.b.text = targetText
            }
        }
    }

    fun stopCountDownTimer() {
        countdownTask?.cancelCountdown()
        // The empty text also stops the resend click check from matching.
        binding.b.text = ""
    }

    /**
     * Trimmed, so spaces around the code do not count toward the six-character auto-submit or
     * enable the confirm button.
     */
    override val authCodeText: String
        get() = binding.e.text.toString().trim()

    override fun showCancelAccountDeletingDialog(
        uid: String,
        tuyaPassword: String,
        country: String,
        callback: ((isConfirm: Boolean) -> Unit)?
    ) {
        // Any dialog already shown is removed first, so only one is open.
        hideCancelAccountDeletingDialog()
        cancelAccountDeletingDialog = SmartDialog.build(supportFragmentManager, this)
            .setTitle(getString(R.string.yr_xuser_delete_account_pop_up_title))
            .setContentText(getString(R.string.yr_xuser_delete_account_pop_up_description))
            .setPositiveTextName(getString(R.string.key_base_confirm))
            .setNegativeTextName(getString(R.string.key_base_cancel))
            .setOnPositive { baseDialog ->
                baseDialog.dismiss()
                showLoading()
                // The callback hears the choice right away, before the cancel-deletion request
                // returns.
                callback?.invoke(true)
                baseVm.cancelDeletingAccount(uid, tuyaPassword, country) { resultMap ->
                    hideLoading()
                    val result = DataFormatUtil.parseParamAsInt(resultMap, "result_code")
                    // On success the account is saved to history and the home page opens before
                    // this screen finishes; any other result_code, or a missing one, shows a
                    // network error and logs out.
                    if (result == YR_RESULT_CODE_SUCCESS) {
                        saveHistoryAccount()
                        AppUtilManager.showHomePage {
                            finish()
                        }
                    } else {
                        alertInfo { getString(R.string.key_base_network_error) }
                        XUserHelper.logout()
                    }
                }
            }
            .setOnNegative { baseDialog ->
                callback?.invoke(false)
                baseDialog.dismiss()
                // Declining to cancel the deletion also logs the user out.
                XUserHelper.logout()
            }
        cancelAccountDeletingDialog?.show()
    }

}
