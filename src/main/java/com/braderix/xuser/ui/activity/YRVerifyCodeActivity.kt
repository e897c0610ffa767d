/*
 * Runs the verification-code screen: it shows the account, watches the code field, and submits
 * through the base class's verifyCode. It also drives a resend countdown on the resend label. The
 * label text doubles as state, because resending is only accepted once it reads the resend string.
 * Countdowns start when the view is created and on a restart view action, and each start or
 * teardown first cancels the running task.
 */
package com.braderix.xuser.ui.activity

import android.os.Bundle
import android.view.View
import com.mivizo.base.utils.CountDownTask
import com.mivizo.base.utils.addTextChangedListener
import com.mivizo.base.utils.getCompatColor
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.braderix.xuser.R
import com.braderix.xuser.constant.countdownFormat
import com.braderix.xuser.constant.countdownSeconds
import com.braderix.xuser.databinding.ActivityYrXuserVerifyCodeBinding

class YRVerifyCodeActivity : YRBaseVerifyCodeActivity<ActivityYrXuserVerifyCodeBinding>() {
    /**
     * Used as the toolbar's left-icon handler, so the back arrow closes the screen.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        finish()
    }
    /**
     * Holds the single running countdown so a restart or teardown can cancel it; null until the
     * first start.
     */
    private var countdownTask: CountDownTask? = null

    fun onResendClicked(view: View) {
        // The label only equals the resend string after a countdown reaches its end, so taps
        // during the countdown, or after stopCountDown blanks it, do nothing.
        if (binding.yrVerifyCodeResendTv.text == getString(R.string.yr_xuser_resend)) {
            resendCode()
        }
    }

    override fun handleViewAction(action: String, params: Map<String, Any?>?) {
        when (action) {
            YR_VERIFY_CODE_VA_RESTART_COUNT_DOWN -> {
                startResendCountdown()
            }
            YR_VERIFY_CODE_VA_STOP_COUNT_DOWN -> {
                stopCountDown()
            }
        }
    }

    fun initView() {
        setToolbar {
            title = getString(R.string.yr_xuser_code)
            titleTextColor = getCompatColor(R.color.theme_background_color)
            leftIcon(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        val compatColor = getCompatColor(R.color.theme_background_color)
        window.statusBarColor = compatColor

        binding.yrVerifyCodeAccountTv.text = obtainAccount()
        // On each edit it returns early if destroyed, then refreshes the button, then auto-submits
        // once the trimmed code is six characters long, unless a submission is already under way.
        binding.yrVerifyCodeCodeEv.addTextChangedListener(afterTextChange = {
            if (isDestroyed) return@addTextChangedListener

            updateConfirmButton()

            if (submitIsStarting) return@addTextChangedListener

            val inputCode = verifyCodeText
            if (inputCode.isNotEmpty() && inputCode.length == 6) {
                verifyCode()
            }
        })

        // Starts the field empty so the code and the button state begin from nothing.
        binding.yrVerifyCodeCodeEv.setText("")

        binding.yrVerifyCodeResendTv.setOnClickListener { onResendClicked(it) }

        // The screen opens as if a code was just sent, so resend stays locked until this first
        // countdown ends.
        startResendCountdown()
        toastVerifyCodeSentSuccess()

        binding.yrVerifyCodeConfirmBtn.setOnClickListener { verifyCode() }
    }

    fun updateConfirmButton() {
        val confirmAvailable = verifyCodeText.isNotEmpty()
        binding.yrVerifyCodeConfirmBtn.apply {
            isEnabled = confirmAvailable
            alpha = if (confirmAvailable) 1.0f else 0.5f
        }
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        stopCountDown()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        initView()
    }

    fun startResendCountdown() {
        val timeLength = countdownSeconds
        val countdownFormat = countdownFormat
        val ending = getString(R.string.yr_xuser_resend)
        val normalColor = getCompatColor(R.color.theme_subtext_color)
        val endingColor = getCompatColor(R.color.theme_color)
        startCountDown(timeLength, countdownFormat, ending, normalColor, endingColor)
    }

    fun startCountDown(
        timeLength: Int,
        countdownFormat: String,
        ending: String,
        normalColor: Int,
        endingColor: Int
    ) {
        // Cancels any earlier task first so two timers never write to the same label.
        stopCountDown()

        // Shows the full length at once instead of waiting for the first tick; the format receives
        // the resend text and a number.
        binding.yrVerifyCodeResendTv.text = String.format(countdownFormat, ending, timeLength)
        val task = CountDownTask()
        countdownTask = task

        task.startCountdown(timeLength * 1000L, 1000) { millisUntilFinished ->
            val state = if (millisUntilFinished < 1000) {
                binding.yrVerifyCodeResendTv.setTextColor(endingColor)
                ending
            } else {
                binding.yrVerifyCodeResendTv.setTextColor(normalColor)
                // Integer division floors, so with 59400 ms left the label shows 59.
                val secondsLeft = millisUntilFinished / 1000
                String.format(countdownFormat, ending, secondsLeft)
            }
            binding.yrVerifyCodeResendTv.text = state
        }
    }

    fun stopCountDown() {
        countdownTask?.cancelCountdown()
        // Blanking the label also keeps resend disabled until a new countdown finishes.
        binding.yrVerifyCodeResendTv.text = ""
    }

    /**
     * Trimmed, so spaces around the code neither count toward the six characters nor get
     * submitted.
     */
    override val verifyCodeText: String
        get() = binding.yrVerifyCodeCodeEv.text.toString().trim()
}
