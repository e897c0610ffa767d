/*
 * Records every activity created after initProcessor, through application lifecycle callbacks, and
 * forgets each one when it is destroyed. exitApp then finishes whatever is still recorded and
 * kills the process.
 */
package com.braderix.yrapputil.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.xlog.XLogHelper
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.system.exitProcess

/**
 * Keeps the app's open activities so that exitApp can close them all before ending the process.
 */
object YRAppProcessorHelper {

    private val tag = YRAppProcessorHelper::class.java.simpleName

    /**
     * Iteration works on a snapshot, so removals by onActivityDestroyed during exitApp cannot
     * break the forEach.
     */
    private val activities = CopyOnWriteArrayList<Activity>()

    private var initialized = false

    /**
     * Only creation and destruction matter here; the other lifecycle events are ignored.
     */
    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    fun initProcessor() {
        // Registers only once. If the application is still null, initialized stays false so a
        // later call can retry.
        if (initialized) return
        // Activities created before this registration are never recorded.
        YRActivityManager.application?.let {
            it.registerActivityLifecycleCallbacks(callbacks)
            initialized = true
        }
    }

    fun exitApp(reason: String) {
        XLogHelper.e(tag, "-->> exitApp $reason")
        // Finishes every recorded activity and clears the list before the process is killed.
        activities.forEach { it.finish() }
        activities.clear()
        Process.killProcess(Process.myPid())
        // Follows killProcess; exitApp never returns normally.
        exitProcess(0)
    }
}
