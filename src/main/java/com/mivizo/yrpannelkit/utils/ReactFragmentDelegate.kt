/*
 * Owns one React root view and the instance manager that runs it for a single activity. Callers
 * first call createRootView to get a view to place on screen. They then call loadReactApp or
 * loadApp, which fetches a manager for the bundle and starts the named module in that view. The
 * onHost* methods pass activity lifecycle events to that manager. Before a load the manager is
 * null, so lifecycle calls only log.
 */
package com.mivizo.yrpannelkit.utils

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import com.apeman.react.ReactInstanceManager
import com.apeman.react.ReactRootView
import com.apeman.react.modules.core.DefaultHardwareBackBtnHandler
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import com.braderix.yrrnbridge.packages.YRReactInstanceManager

class ReactFragmentDelegate(private val mActivity: Activity) {
    private var reactRootView: ReactRootView? = null
    private var reactInstanceManager: ReactInstanceManager? = null
    private val tag = ReactFragmentDelegate::class.java.simpleName

    fun onHostDestroy() {
        if (reactInstanceManager != null) {
            reactInstanceManager!!.onHostDestroy(mActivity)
        } else {
            YRLog.i(tag, "----->>fragment onDestroy manager is null")
        }
        if (reactRootView != null) {
            reactRootView!!.unmountReactApplication()
            reactRootView!!.invalidate()
            reactRootView = null
        }
    }

    fun onHostPause() {
        if (reactInstanceManager != null) {
            reactInstanceManager!!.onHostPause(mActivity)
        } else {
            YRLog.i(tag, "----->>fragment onPause manager is null")
        }
    }

    fun onHostResume() {
        if (reactInstanceManager != null) {
            // The activity is passed as the back-button handler only when it implements
            // DefaultHardwareBackBtnHandler; otherwise null is passed.
            reactInstanceManager!!.onHostResume(
                mActivity,
                mActivity as? DefaultHardwareBackBtnHandler
            )
        } else {
            YRLog.i(tag, "----->>fragment onResume manager is null")
        }
    }

    /**
     * Returns true after handing the press to React when the root view has a manager; false means
     * no React app is mounted, so the caller can handle the press itself.
     */
    fun handleBackPressed(): Boolean {
        if (reactRootView != null && reactRootView!!.reactInstanceManager != null) {
            reactRootView?.reactInstanceManager?.onBackPressed()
            return true
        }
        return false
    }

    fun createRootView(): ReactRootView {
        // Built on the application context rather than mActivity; this field must be set before
        // loadReactApp, which starts the app only on a non-null view.
        reactRootView = ReactRootView(application)
        return reactRootView as ReactRootView
    }

    fun loadReactApp(moduleName: String?, sourceUrl: String?, data: String?) {
        YRLog.i(
            tag,
            "----->>>moduleName=$moduleName jsPath=$sourceUrl  initParams=$data  isNull=${reactRootView == null}"
        )
        val applicationParam = HashMap<String, String>()
        sourceUrl?.let {
            applicationParam["jsPath"] = sourceUrl
        }
        reactInstanceManager = YRReactInstanceManager.getReactInstanceManager(
            application,
            mActivity,
            sourceUrl,
            "index.android"
        )
        val initParams = Bundle()
        // Null or empty data gives an empty Bundle, so the module starts with no data prop.
        if (!data.isNullOrEmpty()) {
            initParams.putString("data", data)
        }
        reactRootView?.startReactApplication(reactInstanceManager, moduleName, initParams)
    }

    fun sendBackKeyEvent() {
        // The view is made focusable and clickable before a synthetic back key-down goes to its
        // onKeyDown; isPressed is null when there is no view.
        reactRootView?.isFocusableInTouchMode = true
        reactRootView?.isClickable = true
        val keyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        val isPressed = reactRootView?.onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent)
        XLogHelper.e(
            ReactFragmentDelegate::class.java.name,
            "-->> YRBasePanelFragment onHiddenChanged isPressed=$isPressed"
        )
    }

    fun loadApp(moduleName: String?, sourceUrl: String?, data: String?) {
        loadReactApp(moduleName, sourceUrl, data)
    }
}
