/*
 * Receives Android activity lifecycle callbacks to keep a most-recent-first activity stack and to
 * tell status listeners when the app enters the foreground or background. Starts and stops move a
 * started count. Stops caused by configuration changes go to a separate counter, so recreating an
 * activity is not seen as leaving. A shared instance is held in the companion object.
 */
package com.zenlanex.smart.gzlminiapp.core.api.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

class GZLLifecycleManager: Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    /**
     * Drops below zero on each configuration-change stop, and the next start cancels that drop
     * instead of raising startedCount. After a rotation, startedCount is unchanged.
     */
    private var configChangeCount = 0
    private var inBackground = false
    private val activityStack = LinkedList<Activity>()
    private val statusListeners = CopyOnWriteArrayList<OnApplicationStatusChangedListener>()
    private val miniAppListeners = CopyOnWriteArrayList<OnMiniAppLifecycleListener>()
    private val pendingListeners = CopyOnWriteArrayList<Any>()

    companion object {
        val instance = GZLLifecycleManager()
    }

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so listeners may be added or removed during
     * dispatch.
     */
    fun notifyStatusChanged(activity: Activity, isForeground: Boolean) {
        if (statusListeners.isEmpty()) return
        for (listener in statusListeners) {
            if (isForeground) {
                listener.onForeground(activity)
            } else {
                listener.onBackground(activity)
            }
        }
    }

    /**
     * Keeps each activity in the stack once, moving an existing entry to the head.
     */
    private fun pushActivityToFront(activity: Activity) {
        if (activityStack.contains(activity)) {
            if (activityStack.first != activity) {
                activityStack.remove(activity)
                activityStack.addFirst(activity)
            }
        } else {
            activityStack.addFirst(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // An empty stack means no activity is alive yet, so this creation counts as entering the
        // foreground.
        if (activityStack.size == 0) {
            notifyStatusChanged(activity, true)
        }
        pushActivityToFront(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (!inBackground) {
            pushActivityToFront(activity)
        }
        if (configChangeCount < 0) {
            configChangeCount++
        } else {
            startedCount++
        }
    }

    override fun onActivityResumed(activity: Activity) {
        pushActivityToFront(activity)
        if (inBackground) {
            inBackground = false
            notifyStatusChanged(activity, true)
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.isChangingConfigurations) {
            configChangeCount--
        } else {
            startedCount--
            if (startedCount <= 0) {
                inBackground = true
                notifyStatusChanged(activity, false)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }
}
