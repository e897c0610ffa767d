// Stand-in for Longan (com.github.DylanCaiCoding.Longan, served on JitPack only). Called members only, written from the callers.
@file:Suppress("unused")

package com.dylanc.longan

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

private var installedApplication: Application? = null
private val activityCache = LinkedList<Activity>()

/**
 * The running Application: the one the framework (or Robolectric) created for this process. On first use the
 * activities are tracked from then on, for [topActivity] and [activityList].
 */
val application: Application
    get() = currentApplication().let { if (it === installedApplication) it else install(it) }

/** The activity created last that is not destroyed yet. */
val topActivity: Activity
    get() = topActivityOrNull ?: throw IllegalStateException("There is no activity")

val topActivityOrNull: Activity?
    get() = synchronized(activityCache) { application.run { activityCache.lastOrNull() } }

/** The activities that are not destroyed yet, the oldest first. */
val activityList: List<Activity>
    get() = synchronized(activityCache) { application.run { activityCache.toList() } }

private fun currentApplication(): Application =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

@Synchronized
private fun install(app: Application): Application {
    if (app === installedApplication) return app
    installedApplication = app
    synchronized(activityCache) { activityCache.clear(); activityCache.addAll(runningActivities()) }
    app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            synchronized(activityCache) { activityCache.remove(activity); activityCache.add(activity) }
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            synchronized(activityCache) { activityCache.remove(activity) }
        }
    })
    return app
}

/** The activities the framework already runs when tracking starts (none where it can't tell). */
private fun runningActivities(): List<Activity> = try {
    val threadClass = Class.forName("android.app.ActivityThread")
    val thread = threadClass.getMethod("currentActivityThread").invoke(null)
    val records = threadClass.getDeclaredField("mActivities").apply { isAccessible = true }.get(thread) as Map<*, *>
    records.values.mapNotNull { record ->
        record?.javaClass?.getDeclaredField("activity")?.apply { isAccessible = true }?.get(record) as? Activity
    }.filterNot { it.isFinishing }
} catch (e: Exception) {
    emptyList()
}
