/*
 * Shows a privacy-consent dialog on the splash screen when the base class dispatches
 * YR_HANDLE_SPLASH_ACTION. Agreeing marks the app as started, may start push setup, opens
 * YRSignInActivity and closes the splash; rejecting just closes it. The dialog is kept in
 * privacyDialog so a new one replaces it and onDestroy can dismiss it.
 */
package com.braderix.xuser.ui.activity

import android.content.Intent
import androidx.core.os.bundleOf
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog
import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.braderix.xuser.R
import com.braderix.xuser.ui.helper.XUserConfigureManager
import com.braderix.xuser.ui.helper.XUserHelper
import com.braderix.xuser.widget.YRSplashDialog

/**
 * 闪屏页
 */
class YRSplashActivity : YRXSplashActivity() {

    private val TAG = YRSplashActivity::class.java.simpleName

    override fun handleSplashAction(action: String) {
        if (action == YR_HANDLE_SPLASH_ACTION) {
            showPrivacyDialog()
        }
    }

    private var privacyDialog: BaseActionSuperDialog? = null
    fun showPrivacyDialog() {
        // Dismisses any earlier dialog so repeated actions never stack two of them.
        dismissPrivacyDialog()
        privacyDialog = YRSplashDialog.show(supportFragmentManager, this)
            .setTitle(getString(R.string.yr_xuser_splash_title))
            .setContentText(getString(R.string.yr_xuser_splash_info))
            .setPositiveTextName(getString(R.string.yr_xuser_agree))
            .setNegativeTextName(getString(R.string.yr_xuser_reject))
            .setOnPositive{ baseDialog ->
                XUserConfigureManager.appIsStarted = true
                // Push setup runs only when enabled; the phone id is saved before the init request
                // is sent.
                if(XUserHelper.isPushEnabled()) {
                    // 初始化推送
                    XUserHelper.savePhoneId()
                    // The request is asynchronous and its response is only logged, so navigation
                    // below does not wait for it.
                    YRMiddleServiceManager.requestAsync(
                        middleService = "yrcx://yrmessagepush/init",
                        params = emptyMap()
                    ) { backParam ->

                        YRLog.log(TAG, "umeng showPrivacyDialog init push response=$backParam")

                    }

                }
                baseDialog.dismiss()
                startActivity(
                    Intent(this, YRSignInActivity::class.java)
                        .putExtras(bundleOf())
                )
                // Finishing removes the splash from the back stack, so Back from sign-in does not
                // return to it.
                finish()
            }
            .setOnNegative{ baseDialog ->
                baseDialog.dismiss()
                finish()
            }
        privacyDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing on destroy keeps the dialog from outliving the activity.
        dismissPrivacyDialog()
    }

    fun dismissPrivacyDialog() {
        privacyDialog?.dismiss()
        privacyDialog = null
    }

}
