/*
 * Gives user-flow activities shared helpers. It maps server response codes to messages, guards
 * loading dismissal after destruction, and shows or hides the soft keyboard. Keyboard visibility
 * is tracked only after registerInputListener subscribes to the shared SoftHideKeyBoardUtil
 * instance. keyboardInputRequestLayout depends on that flag, so it does nothing until registration
 * has happened.
 */
package com.braderix.xuser.ui.activity

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.mivizo.quickui.utils.SoftHideKeyBoardUtil
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.braderix.xuser.R

abstract class YRXUserBaseActivity<VB : ViewBinding> : BaseComponentActivity<VB>() {
    private val TAG = this::class.java.simpleName

    /**
     * Only updated through registerInputListener; stays false if that was never called.
     */
    var keyboardIsVisible = false

    private fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        keyboardIsVisible = isVisible
    }

    /**
     * For 1053 the remaining attempts are inserted, so 3 gives the error-tips text with "3", while
     * 0 uses the five-times message; unknown codes fall back to the network error text.
     */
    fun convertErrorMsg(respCode: Int, remainingTimes: Int): String = when (respCode) {
        1051 -> {
            getString(R.string.yr_xuser_verification_code_error)
        }
        1052 -> {
            getString(R.string.yr_xuser_limit_email)
        }
        1053 -> {
            if (remainingTimes == 0) {
                getString(R.string.yr_xuser_login_five_times_error_tips)
            } else {
                String.format(
                    getString(R.string.yr_xuser_login_error_tips),
                    remainingTimes.toString()
                )
            }
        }
        1054 -> {
            getString(R.string.yr_xuser_error_email_registered)
        }
        1055 -> {
            getString(R.string.yr_xuser_error_email_not_register)
        }
        1079 -> {
            getString(R.string.yr_xuser_email_can_not_reachable)
        }
        else -> {
            getString(R.string.key_base_network_error)
        }
    }

    override fun dismissLoading(delay: Int) {
        try {
            // Skips dismissal once destroyed and swallows exceptions, so closing the loading view
            // cannot crash teardown.
            if (!isDestroyed) {
                super.dismissLoading(delay)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 收起键盘
     */
    fun hideInputMethod() {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Uses the decor view's window token, so it hides the keyboard whichever view has focus.
        imm?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    fun keyboardInputRequestLayout() {
        try {
            // Re-lays out the content view only while the keyboard is shown; any exception is
            // ignored.
            if (keyboardIsVisible) {
                val view = this.findViewById<View>(android.R.id.content)
                view?.requestLayout()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 弹出键盘
     */
    fun showInputMethod() {
        val inputService = getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        var view = currentFocus
        // Falls back to the decor view when nothing has focus, then makes it focusable so it can
        // take focus and receive the keyboard.
        if (view == null) {
            view = window.decorView
        }

        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        inputService?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun registerInputListener() {
        SoftHideKeyBoardUtil.getInstance().register(this) {
            onKeyboardVisibilityChanged(it)
        }
    }

    fun unRegisterInputListener() {
        // Undoes registerInputListener on the shared instance; keyboardIsVisible keeps its last
        // value afterward.
        SoftHideKeyBoardUtil.getInstance().unRegister()
    }
}
