/*
 * Runs a forgot-password screen where the user enters an account or email and requests a code.
 * onViewCreated calls initView, which sets up the toolbar and status bar, labels and prefills the
 * input, recomputes the confirm button on each edit and hands a click to the inherited sendCode.
 * refreshResponseErrorUI maps failed responses to an inline field error or an alert.
 */
package com.braderix.xuser.ui.activity

import android.os.Bundle
import android.view.View
import com.mivizo.base.utils.getCompatColor
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.yruibusiness.ui.toolbar.toolbar
import com.braderix.xuser.R
import com.braderix.xuser.databinding.ActivityYrXuserForgetPasswordBinding
import com.braderix.xuser.ui.helper.XUserHelper
import kotlin.text.Regex

class YRForgetPasswordActivity: YRBaseForgetPasswordActivity<ActivityYrXuserForgetPasswordBinding>() {

    private var onLeftBtnClickListener: (View) -> Unit = {
        finish()
    }

    fun initView() {
        toolbar {
            title(getString(R.string.yr_xuser_forgot_password))
            backgroundColor(getCompatColor(this@YRForgetPasswordActivity, R.color.theme_background_color))
            leftBtn(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        val color = getCompatColor(this, R.color.theme_background_color)
        window.statusBarColor = color
        // The field label depends on the push setting: account when enabled, email otherwise.
        if (XUserHelper.isPushEnabled()) {
            binding.editboxAccount.setTitle(getString(R.string.yr_xuser_account))
        } else {
            binding.editboxAccount.setTitle(getString(R.string.yr_xuser_email))
        }
        binding.editboxAccount.enableSpace(false)
        // Any edit re-evaluates the button and clears a field error set by refreshResponseErrorUI.
        binding.editboxAccount.addOnTextChanged { _, _ ->
            updateConfirmButton()
            binding.editboxAccount.hideError()
        }
        binding.editboxAccount.setText(obtainAccount())

        binding.yrForgetPasswordConfirmBtn.setOnClickListener {
            sendCode()
        }
    }

    fun updateConfirmButton() {
        // Uses the cleaned text, so input of only spaces such as "   " trims to empty and leaves
        // the button disabled at half alpha.
        val isEnabled = getAccountText().isNotEmpty()
        binding.yrForgetPasswordConfirmBtn.isEnabled = isEnabled
        binding.yrForgetPasswordConfirmBtn.alpha = if (isEnabled) 1.0f else 0.5f
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        initView()
    }

    // Trimmed input with all special characters removed
    override fun getAccountText(): String {
        val input = binding.editboxAccount.text.trim()
        // The specialChars entries are joined into one regex alternation, so each entry is matched
        // as a pattern and every match is deleted.
        return input.replace(Regex(specialChars.joinToString("|")), "")
    }

    override fun refreshResponseErrorUI(respCode: Int, remainingTimes: Int) {
        // Codes 1055 and 1052 mark the account field with the not-exist or limit message; any
        // other code becomes an alert built by convertErrorMsg with the remaining attempts.
        when (respCode) {
            1055 -> {
                binding.editboxAccount.showError(getString(R.string.yr_xuser_accout_not_exist), true)
            }

            1052 -> {
                binding.editboxAccount.showError(getString(R.string.yr_xuser_limit_account), true)
            }

            else -> {
                alertInfo {
                    convertErrorMsg(respCode, remainingTimes)
                }
            }
        }
    }

    override fun handleViewAction(action: String, params: Map<String, Any>?) {
    }
}
