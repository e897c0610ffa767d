/*
 * Runs a set-password screen with a password field and a confirmation field. onViewCreated calls
 * initView, which sets up the toolbar and status bar, labels both boxes, hides their clear icons
 * and routes every edit in either box to validateInputs. validateInputs keeps the confirm button
 * and inline errors in step with the trimmed texts, and a click hands off to the inherited
 * setPassword.
 */
package com.braderix.xuser.ui.activity

import android.os.Bundle
import android.view.View
import com.mivizo.base.utils.getCompatColor
import com.mivizo.yruibusiness.ui.toolbar.toolbar
import com.braderix.xuser.R
import com.braderix.xuser.databinding.ActivityYrXuserSetPasswordBinding

class YRSetPasswordActivity: YRBaseSetPasswordActivity<ActivityYrXuserSetPasswordBinding>() {

    private val TAG = YRSetPasswordActivity::class.java.simpleName
    private var onLeftBtnClickListener: (View) -> Unit = {
        finish()
    }

    fun initView() {
        toolbar {
            title(getString(R.string.yr_xuser_login_set_password_title))
            backgroundColor(getCompatColor(this@YRSetPasswordActivity, R.color.theme_background_color))
            leftBtn(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        val color = getCompatColor(this, R.color.theme_background_color)
        window.statusBarColor = color
        binding.editboxPassword.setTitle(getString(R.string.yr_xuser_password))
        binding.editboxPassword.setImgClearVisible(false)
        // Both boxes share one validator, since a change to either can make the pair match or
        // differ.
        binding.editboxPassword.addOnTextChanged { _, _ ->
            validateInputs()
        }
        binding.editboxPassword.setText("")
        binding.editboxConfirmPassword.setTitle(getString(R.string.yr_xuser_confirm_password))
        binding.editboxConfirmPassword.setImgClearVisible(false)
        binding.editboxConfirmPassword.addOnTextChanged { _, _ ->
            validateInputs()
        }
        binding.editboxConfirmPassword.setText("")

        binding.yrSetPasswordConfirmBtn.setOnClickListener {
            setPassword()
        }
    }

    // Passwords must match and be 6 to 20 characters long
    fun validateInputs() {
        // Worked case: "abcde" twice fails the length test, "abcdef" with "abcdeg" fails the
        // match, and "abcdef" twice enables the button; a 21-character password stays disabled.
        val isEnabled = getPasswordText().length > 0 &&
                getConfirmPasswordText().length > 0 &&
                getPasswordText().length > 5 && getPasswordText() == getConfirmPasswordText() &&
                getPasswordText().length <= 20
        binding.yrSetPasswordConfirmBtn.isEnabled = isEnabled
        binding.yrSetPasswordConfirmBtn.alpha = if (isEnabled) 1f else 0.5f
        // The length error shows only once something is typed, so an empty field is not flagged.
        if (getPasswordText().isNotEmpty() && (getPasswordText().length < 6 || getPasswordText().length > 20)) {
            binding.editboxPassword.showError(getString(R.string.yr_xuser_limit_password), false)
        } else {
            binding.editboxPassword.hideError()
        }
        // The mismatch error waits until both fields have text, so typing the first password alone
        // shows no mismatch.
        if (getPasswordText().isNotEmpty() && getConfirmPasswordText().isNotEmpty() && getPasswordText() != getConfirmPasswordText()) {
            binding.editboxConfirmPassword.showError(getString(R.string.yr_xuser_password_inconsistent), false)
        } else {
            binding.editboxConfirmPassword.hideError()
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        initView()
    }

    /**
     * Trimming means " abcdef " counts as six characters and matches "abcdef" in the confirmation
     * box.
     */
    override fun getPasswordText(): String = binding.editboxPassword.text.trim().toString()

    override fun getConfirmPasswordText(): String =  binding.editboxConfirmPassword.text.trim().toString()

    override fun handleViewAction(action: String, params: Map<String, Any>?) {
    }
}
