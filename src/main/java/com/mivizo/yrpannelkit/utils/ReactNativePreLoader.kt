/*
 * Builds React root views for an activity and reuses them by a key made of module name and source
 * URL. The views are held in a WeakHashMap, so the map alone does not keep cached views alive.
 * Every createRootView swaps in the instance manager for the given bundle, so pause, resume, back
 * and activity-result calls reach only the most recent manager. Each started view is also kept in
 * startedViews so that onDestroy can unmount all of them.
 */
package com.mivizo.yrpannelkit.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.apeman.react.ReactInstanceManager
import com.apeman.react.ReactRootView
import com.apeman.react.modules.core.DefaultHardwareBackBtnHandler
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK
import com.braderix.yrrnbridge.packages.YRReactInstanceManager
import java.util.WeakHashMap

class ReactNativePreLoader(
    val activity: Activity,
    ) {
    private var manager: ReactInstanceManager? = null
    private val storage: MMKV = MMKV.defaultMMKV()

    private var reactRootView: ReactRootView? = null
    private val startedViews = mutableListOf<ReactRootView>()
    private val weakMap = WeakHashMap<String, ReactRootView>()

    fun cacheView(rootView: ReactRootView, cacheId: String?, sourceUrl: String?) {
        // Example: cacheId "home" and sourceUrl "a.bundle" give "home_a.bundle"; a null part
        // becomes the text null.
        val key = "${cacheId}_${sourceUrl}"
        weakMap[key] = rootView
    }

    fun createRootView(
        moduleName: String?,
        sourceUrl: String?,
        context: Activity?,
        data: String?
    ): ReactRootView? {
        this.manager = YRReactInstanceManager.getReactInstanceManager(
            application, activity, sourceUrl,
            "index.android"
        )
        reactRootView = ReactRootView(application)
        val initParams = Bundle()
        if (!data.isNullOrEmpty()) {
            initParams.putString("data", data)
        }
        reactRootView?.startReactApplication(manager, moduleName, initParams)
        // Recorded so onDestroy can unmount views that were later replaced as reactRootView.
        reactRootView?.let { startedViews.add(it) }
        return reactRootView
    }


    fun getPreloadedView(
        activity: Activity,
        moduleName: String?,
        sourceUrl: String?,
        data: String?
    ): ReactRootView? {
        // The lookup key is moduleName joined with sourceUrl by "_".
        val key = "${moduleName}_${sourceUrl}"
        // On a miss, a new view is started and cached under the same key, so a second call with
        // the same pair returns that view while it is still referenced elsewhere.
        return weakMap[key] ?: run {
            val view = createRootView(moduleName, sourceUrl, this.activity, data)
            if (view != null) {
                cacheView(view, moduleName, sourceUrl)
            }
            view
        }

    }


    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        manager?.onActivityResult(
            activity,
            requestCode, resultCode, data
        )
    }

    fun onBackPressed(): Boolean {
        if (manager != null) {
            manager?.onBackPressed()
            return true
        }
        return false
    }

    fun onDestroy() {
        YRLog.i("ddddd", "----->>onHostDestroy11111");
        if (manager != null) {
            YRLog.i("ddddd", "----->>onHostDestroy22222");
            manager?.onHostDestroy(activity)
        }
        // Earlier views are unmounted here; the current one is skipped so that it is unmounted and
        // invalidated only once, below.
        startedViews.filter { it !== reactRootView }.forEach { it.unmountReactApplication() }
        startedViews.clear()
        if (reactRootView != null) {
            YRLog.i("ddddd", "----->>onHostDestroy33333");
            reactRootView?.unmountReactApplication()
            reactRootView?.invalidate()
            reactRootView = null
        }

    }

    fun onPause() {
        if (manager != null) {
            manager?.onHostPause(activity)
        }
    }

    fun onResume() {
        if (manager != null) {
            manager?.onHostResume(
                activity,
                activity as? DefaultHardwareBackBtnHandler
            )
        }
    }
}
