package com.braderix.xuser.ui.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.google.gson.reflect.TypeToken
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.braderix.xuser.ui.viewmodel.YRSplashViewModel
import com.braderix.yrapputil.AppUtilManager
import com.mivizo.yrpannelkit.activity.YRAutoReactActivity

/**
 * Splash base: once the view is up it runs the start-up check of YRSplashViewModel and hands the
 * resulting state (1 signed in, 2 sign-in, 3 first run) to handleViewAction.
 */
abstract class YRBaseSplashActivity<VB : ViewBinding> : YRXUserBaseActivity<VB>() {

    /** log tag */
    private val TAG = this::class.java.simpleName

    /** key action after the app state has been checked, params {"state": Int} */
    val YR_SPLASH_VA_HANDLE_AFTER_CHECK_APP_STATE = "handle_after_check_app_state"

    val baseVm: YRSplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        YRLog.i(TAG, "-->> onCreate")
        // This process has come through the splash: other screens need not restart the app.
        AppUtilManager.setBusinessFlag(1)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        baseVm.initUserData { state ->
            YRLog.i(TAG, "-->> initUserData state $state")
            handleViewAction(YR_SPLASH_VA_HANDLE_AFTER_CHECK_APP_STATE, mapOf("state" to state))
        }
    }

    abstract fun handleViewAction(action: String, params: Map<String, Any?>?)

    /**
     * A tapped push notification (PushNotificationHelper.buildPushIntent) names its page:
     * msg_protocol with msg_params (JSON). Asked before a signed-in start opens home, and sent on the bus
     * once the home panel (started after its bundle is loaded) has been created, so that the page ends over it.
     */
    fun openPushMessage() {
        val protocol = intent.getStringExtra("msg_protocol")
        if (protocol.isNullOrEmpty()) return
        val params = JsonConvertUtil.convertData(intent.getStringExtra("msg_params"), object : TypeToken<Map<String, Any?>>() {})
        val pushCode = intent.getIntExtra("push_code", 0)
        val app = application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity !is YRAutoReactActivity) return
                app.unregisterActivityLifecycleCallbacks(this)
                YRMiddleServiceManager.requestAsync(protocol, params) { response ->
                    YRLog.i(TAG, "-->> push $pushCode $protocol $response")
                }
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
