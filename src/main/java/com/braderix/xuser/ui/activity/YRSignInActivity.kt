/*
 * Runs a two-tab sign-in and sign-up screen: the first tab takes an account and password, the
 * second a nickname and account plus a privacy checkbox. Text changes in each field call
 * refreshSignInButtonState or refreshSignUpButtonState to enable the matching confirm button, and
 * the button clicks hand off to the inherited signIn and dorbevoCNSignUp. Response codes come back
 * through refreshResponseErrorUI, which marks the matching field. The selectRegister flag, set by
 * the tab listener, is read there to choose which account field shows a format error. initView
 * runs from onViewCreated after super.onViewCreated.
 */
package com.braderix.xuser.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.getCompatColor
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.quickui.superdialog.SmartDialog
import com.braderix.xuser.R
import com.braderix.xuser.databinding.ActivityYrXuserSignInBinding
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.yrapputil.AppUtilManager
import com.braderix.xuser.ui.repository.YR_RESULT_CODE_SUCCESS

class YRSignInActivity : YRBaseSignInActivity<ActivityYrXuserSignInBinding>() {

    private val TAG = YRSignInActivity::class.java.simpleName

    /**
     * The text is trimmed, so input made only of spaces counts as empty and keeps the sign-in
     * button disabled.
     */
    override val signInAccountText: String get() {
        return binding.yrSignInAccountEv.text.trim().toString()
    }

    override val signInPasswordText: String get() {
        return binding.yrSignInPasswordEv.text.trim().toString()
    }

    override val signUpAccountText: String get() {
        return binding.yrSignInRegisterAccountEv.text.trim().toString()
    }

    override fun rememberPasswordIsSelected(): Boolean {
        return binding.yrSignInRememberPasswordCb.isChecked
    }

    fun initView() {
        setupLabelTabBarView()
        setupContainerView()
    }

    fun refreshSignInButtonState() {
        binding.yrSignInConfirmBtn.apply {
            // Both trimmed fields must be non-empty; for example, account "abc" with password "
            // " leaves the button disabled at alpha 0.5.
            val enabled = signInAccountText.isNotEmpty() && signInPasswordText.isNotEmpty()
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.5f
        }
    }

    fun refreshSignUpButtonState() {
        binding.yrSignInRegisterConfirmBtn.apply {
            // Only the account is required to enable sign-up. The nickname and privacy agreement
            // are passed to dorbevoCNSignUp to judge.
            val enabled = signUpAccountText.isNotEmpty()
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.5f
        }
    }

    override fun handleViewAction(action: String, params: Map<String, Any?>?) {
    }

    fun setupContainerView() {
        binding.yrSignInAccountEv.apply {
            setTitle(getString(R.string.yr_xuser_account))
            enableSpace(false)
            // Emptying the account also empties the password, so a password filled in from a
            // history entry is not left paired with a different account.
            addOnTextChanged { smartEditBox, s ->
                if (s.isEmpty()) {
                    binding.yrSignInPasswordEv.editText.setText("")
                }
                refreshSignInButtonState()
                binding.yrSignInAccountEv.hideError()
            }
            setText("")
            // The listener gets a map, and each key present is handled on its own, so one callback
            // may carry several events.
            setAutoCompleteListener {
                if (it.containsKey("item_size_change")) {
                    DataFormatUtil.parseParamAsInt(it, "item_size_change")
                }
                // Deleting an entry from the suggestion list removes that account from the stored
                // history.
                if (it.containsKey("item_delete_on_click")) {
                    val account = DataFormatUtil.parseParamAsString(
                        it, "item_delete_on_click"
                    )
                    deleteHistoryAccount(account)
                }
                // Picking a history entry fills the password field and the remember checkbox for
                // that account.
                if (it.containsKey("item_content_on_click")) {
                    val account = DataFormatUtil.parseParamAsString(
                        it, "item_content_on_click"
                    )
                    fillPassword(
                        binding.yrSignInPasswordEv.editText, binding.yrSignInRememberPasswordCb, account
                    )
                }
            }
        }
        binding.yrSignInPasswordEv.apply {
            setTitle(getString(R.string.yr_xuser_password))
            setImgClearVisible(false)
            addOnTextChanged { _, _ ->
                refreshSignInButtonState()
                binding.yrSignInPasswordEv.hideError()
            }
            setText("")
        }

        // Loads the stored account history into the account field, password field and remember
        // checkbox; onNewIntent repeats this so a reused instance shows the current history.
        setupHistoryAccount(binding.yrSignInAccountEv, binding.yrSignInPasswordEv.editText,binding.yrSignInRememberPasswordCb)
        setupPrivacyView(binding.yrSignInPrivacyTv,
            getString(R.string.yr_xuser_login_in_terms_agree), R.color.theme_text_color)
        binding.yrSignInConfirmBtn.setOnClickListener {
            XLogHelper.e(TAG, "-->> setupEditView sign in start")
            signIn()
        }
        binding.yrSignInNickNameEv.apply {
            setTitle(getString(R.string.yr_xuser_nick_name))
            enableSpace(false)
            addOnTextChanged { _, _ ->
                refreshSignUpButtonState()
                binding.yrSignInNickNameEv.hideError()
            }
            setText("")
        }
        binding.yrSignInRegisterAccountEv.apply {
            setTitle(getString(R.string.yr_xuser_account))
            enableSpace(false)
            addOnTextChanged { _, _ ->
                refreshSignUpButtonState()
                binding.yrSignInRegisterAccountEv.hideError()
            }
            setText("")
        }

        setupPrivacyView(binding.yrSignInRegisterPrivacyTv,
            getString(R.string.yr_xuser_regist_terms_agree), R.color.theme_text_color)
        binding.yrSignInRegisterConfirmBtn.setOnClickListener {
            // The agreement state is read at click time and passed along instead of gating the
            // button, so the button can be enabled while it is unchecked.
            val isAgreePrivacy = binding.yrSignUpAgreePrivacyCb.isChecked
            XLogHelper.e(TAG,"-->> setupEditView sign up isAgreePrivacy $isAgreePrivacy")
            dorbevoCNSignUp(isAgreePrivacy, binding.yrSignInNickNameEv.text.trim().toString(),
                signUpAccountText)
        }
        binding.yrSignInForgotPasswordTv.apply {
            // The OR keeps the existing paint flags and only adds the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                // Passes the current trimmed sign-in account, which may be an empty string, under
                // the "account" key for the next screen.
                val bundle = bundleOf("account" to signInAccountText)
                val nextIntent = Intent(this@YRSignInActivity, YRForgetPasswordActivity::class.java).putExtras(bundle)
                startActivity(nextIntent)
            }
        }
    }

    fun setupLabelTabBarView() {
        binding.yrSignInTabBar.setTagOneText(getString(R.string.yr_xuser_sign_in))
            .setTagTwoText(getString(R.string.yr_xuser_sign_up))
            .setTagTextColor(getCompatColor(R.color.theme_sub_text_color))
            .setSelectedTagTextColor(getCompatColor(R.color.theme_text_color))
            .setSelectedTagColor(getCompatColor(R.color.theme_background_color))
            .setSelectedTagVisible(true)
        // Starts on tab 1, which matches the visible sign-in container and hidden register
        // container set just below.
        binding.yrSignInTabBar.switchTabBarLabel(1)
        binding.yrSignInContainer.visibility = View.VISIBLE
        binding.yrSignInRegisterContainer.visibility = View.GONE
        binding.yrSignInTabBar.setListener {
            // Only tab index 2 selects register; any other index shows the sign-in views. The flag
            // is read again in refreshResponseErrorUI for code 1052.
            selectRegister = it == 2
            binding.yrSignInContainer.visibility = if (selectRegister) View.GONE else View.VISIBLE
            binding.yrSignInConfirmBtn.visibility = if (selectRegister) View.GONE else View.VISIBLE
            binding.yrSignInRegisterContainer.visibility =
                if (selectRegister) View.VISIBLE else View.GONE
            binding.yrSignInRegisterConfirmBtn.visibility = if (selectRegister) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each recognised code puts an error on one field. Codes that match no branch fall to an alert
     * built by convertErrorMsg, which also receives remainingTimes.
     */
    override fun refreshResponseErrorUI(respCode: Int, remainingTimes: Int) {
        when (respCode) {
            YR_NICKNAME_TOO_LONG -> {
                binding.yrSignInNickNameEv.showError(getString(R.string.yr_xuser_name_too_long),true)
            }

            YR_PHONE_NOT_VALID -> {
                binding.yrSignInRegisterAccountEv.showError(getString(R.string.yr_xuser_phone_number_is_not_valid),true)
            }

            1055 -> {
                binding.yrSignInAccountEv.showError(getString(R.string.yr_xuser_accout_not_exist),true)
            }

            // The same format error goes to whichever account field belongs to the current tab;
            // when selectRegister is true, the register account field shows it.
            1052 -> {
                val errorMsg = getString(R.string.yr_xuser_account_format_invalid)
                if (selectRegister) {
                    binding.yrSignInRegisterAccountEv.showError(errorMsg, true)
                } else {
                    binding.yrSignInAccountEv.showError(errorMsg, true)
                }
            }

            // This code both marks the password field and raises an alert, so the message from
            // convertErrorMsg with remainingTimes is still shown.
            1053 -> {
                binding.yrSignInPasswordEv.showError(getString(R.string.yr_xuser_error_password_incorrect),true)
                alertInfo { convertErrorMsg(respCode, remainingTimes) }
            }

            else -> {
                alertInfo { convertErrorMsg(respCode, remainingTimes) }
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        initView()
    }

    override fun onNewIntent(intent: Intent?) {
        // Reloads the history in case the account list changed while this instance stayed alive.
        super.onNewIntent(intent)
        setupHistoryAccount(binding.yrSignInAccountEv, binding.yrSignInPasswordEv.editText,binding.yrSignInRememberPasswordCb)
    }

    /**
     * 注销账号后的再次登录
     */
    override fun showCancelAccountDeletingDialog(uid: String, tuyaPassword: String, country: String,callback: ((Boolean) -> Unit)?) {
        // Any earlier dialog is hidden first, so cancelAccountDeletingDialog refers to only one
        // dialog at a time.
        hideCancelAccountDeletingDialog()
        cancelAccountDeletingDialog = SmartDialog.build(supportFragmentManager, this)
            .setTitle(getString(R.string.yr_xuser_delete_account_pop_up_title))
            .setContentText(getString(R.string.yr_xuser_delete_account_pop_up_description))
            .setPositiveTextName(getString(R.string.key_base_confirm))
            .setNegativeTextName(getString(R.string.key_base_cancel))
            .setOnPositive {
                it.dismiss()
                showLoading()
                // The caller is told true before the cancel request is sent, not after it
                // succeeds.
                callback?.invoke(true)
                baseVm.cancelDeletingAccount(uid, tuyaPassword, country) {
                    dismissLoading()
                    // On success the account is saved to history, then the home page opens and
                    // this activity finishes inside that callback. Any other result alerts a
                    // network error and logs out.
                    if (DataFormatUtil.parseParamAsInt(it, "result_code") == YR_RESULT_CODE_SUCCESS) {
                        saveHistoryAccount()
                        AppUtilManager.showHomePage {
                            finish()
                        }
                    } else {
                        alertInfo {
                            getString(R.string.key_base_network_error)
                        }
                        XUserHelper.logout()
                    }
                }
            }.setOnNegative {
                // Declining reports false to the caller and logs out, so the user does not stay
                // signed in to the account that is being deleted.
                callback?.invoke(false)
                it.dismiss()
                XUserHelper.logout()
            }
        cancelAccountDeletingDialog?.show()
    }
}
