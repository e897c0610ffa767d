/*
 * Routes the splash screen after the app-state check. A view action schedules handling 1000 ms
 * later on the main thread, and the handler then branches on the integer "state" parameter. State
 * 1 opens the push message and hands off to AppUtilManager, state 3 defers to the subclass's
 * handleSplashAction, and every other value opens sign-in and closes the splash.
 */
package com.braderix.xuser.ui.activity

import android.content.Intent
import androidx.core.os.bundleOf
import com.mivizo.base.utils.DataFormatUtil
import com.dylanc.longan.mainThread
import com.braderix.xuser.databinding.ActivityYrXuserSplashBinding
import com.braderix.yrapputil.AppUtilManager

abstract class YRXSplashActivity : YRBaseSplashActivity<ActivityYrXuserSplashBinding>() {
    private val TAG = this::class.java.simpleName

    val YR_HANDLE_SPLASH_ACTION = "handle_splash_action"

    override fun ignoreRestartActivity() = true

    override fun handleViewAction(action: String, params: Map<String, Any?>?) {
        when (action) {
            YR_SPLASH_VA_HANDLE_AFTER_CHECK_APP_STATE -> {
                // The delay keeps the splash visible for at least one more second before routing.
                mainThread(1000) {
                    handleAfterCheckAppState(params)
                }
            }
        }
    }

    fun handleAfterCheckAppState(params: Map<String, Any?>?) {
        val state = DataFormatUtil.parseParamAsInt(params, "state")
        when (state) {
            1 -> {
                openPushMessage()
                // Finishing is left to the AppUtilManager callback rather than done right away.
                AppUtilManager.handleAppState {
                    finish()
                }
            }
            3 -> {
                handleSplashAction(YR_HANDLE_SPLASH_ACTION)
            }
            else -> {
                val bundle = bundleOf()
                startActivity(Intent(this, YRSignInActivity::class.java).putExtras(bundle))
                finish()
            }
        }
    }

    abstract fun handleSplashAction(action: String)
}
