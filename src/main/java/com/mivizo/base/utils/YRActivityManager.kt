package com.mivizo.base.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.mivizo.logger.YRLog
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object YRActivityManager {

    private const val NOTIFY_LISTENER_TYPE_ON_APP_BACKGROUND = 1
    private const val NOTIFY_LISTENER_TYPE_ON_APP_FOREGROUND = 2

    var TAG: String = this::class.java.simpleName
    /**
     * Held weakly so that tracking the foreground activity does not keep a finished activity
     * reachable; it is replaced on every create and resume callback.
     */
    private var sCurrentActivityWeakRef: WeakReference<Activity>? = null

    /**
     * The explicit JvmName keeps the generated getter from clashing with the hand-written
     * getApplication() below, which has the same JVM signature.
     */
    @get:JvmName("application")
    var application: Application? = null
        private set

    /**
     * Same naming reason as above: the default getter isOnBackground() would clash with the
     * explicit function of that name.
     */
    @get:JvmName("onBackground")
    var isOnBackground = false
        private set

    fun getApplication(): Application? = application

    fun getCurrentActivity(): Activity? = currentActivity

    fun isOnBackground(): Boolean = isOnBackground

    /**
     * The same callback instance is used for registration and unregistration, so both calls must
     * pass this one object.
     */
    private val liftCycleCallback = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            setCurrentActivity(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // Counts activities between start and stop; only the change from 0 to 1 counts as
            // returning to the foreground, so starting a second activity (count 1 to 2) notifies
            // nobody.
            activityStartCount += 1
            if (activityStartCount == 1) {
                //  回到前台
                notifyAllListener((NOTIFY_LISTENER_TYPE_ON_APP_FOREGROUND));
            }
        }

        override fun onActivityResumed(activity: Activity) {
            setCurrentActivity(activity)
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            // Reaching 0 means no activity is started. When A opens B, B is normally started
            // before A is stopped, so the count goes 1, 2, 1 and no background event fires.
            activityStartCount -= 1
            if (activityStartCount == 0) {
                //  切换到后台
                notifyAllListener(NOTIFY_LISTENER_TYPE_ON_APP_BACKGROUND)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        private var activityStartCount = 0
    }

    /**
     * Copy-on-write iteration works on a snapshot, so a listener may add or remove listeners from
     * inside onFront or onBack during notifyAllListener.
     */
    private var mOnAppStatusListenerList: CopyOnWriteArrayList<OnAppStatusListener> = CopyOnWriteArrayList()

    val currentActivity: Activity?
        @JvmName("currentActivity") get() = sCurrentActivityWeakRef?.get()

    fun registerLifeCycle(application: Application?) {
        application?.apply {
            // Detaching from any previously stored application first keeps repeated calls from
            // registering the callback twice. A null argument leaves everything unchanged.
            unregisterLifeCycle()
            YRActivityManager.application = this
            registerActivityLifecycleCallbacks(liftCycleCallback)
        }
    }

    fun unregisterLifeCycle() {
        application?.unregisterActivityLifecycleCallbacks(liftCycleCallback)
    }

    private fun setCurrentActivity(activity: Activity) {
        sCurrentActivityWeakRef = WeakReference(activity)
    }

    interface OnAppStatusListener {
        fun onFront()
        fun onBack()
    }

    private fun notifyAllListener(type: Int) {
        when (type) {
            // The flag is updated before the empty-list early return, so isOnBackground stays
            // correct even with no listeners.
            NOTIFY_LISTENER_TYPE_ON_APP_BACKGROUND -> isOnBackground = true
            NOTIFY_LISTENER_TYPE_ON_APP_FOREGROUND -> isOnBackground = false
        }
        if(CollectionUtil.isEmpty(mOnAppStatusListenerList)){
            return
        }
        for (listener in mOnAppStatusListenerList) {
            when (type) {
                NOTIFY_LISTENER_TYPE_ON_APP_BACKGROUND -> {
                    isOnBackground = true
                    listener.onBack()
                }
                NOTIFY_LISTENER_TYPE_ON_APP_FOREGROUND -> {
                    isOnBackground = false
                    listener.onFront()
                }
                else -> {
                }
            }
        }
    }

    fun addOnAppStatusListener(onAppStatusListener: OnAppStatusListener) {
        // The contains check makes adding idempotent: registering the same listener twice still
        // produces one call per event.
        if (mOnAppStatusListenerList.contains(onAppStatusListener)) {
            return
        }
        mOnAppStatusListenerList.add(onAppStatusListener)
    }

    fun removeAppStatusListener(onAppStatusListener: OnAppStatusListener) {
        if (!mOnAppStatusListenerList.contains(onAppStatusListener)) {
            return
        }
        mOnAppStatusListenerList.remove(onAppStatusListener)
    }

    fun clearAllAppStatusListener(){
        if (CollectionUtil.isNotEmpty(mOnAppStatusListenerList)) {
            mOnAppStatusListenerList.clear()
        }
    }

    //------------------------ Extensions ------------------------

    /**
     * @param pairs      activity 启动参数
     * @param block      Reserved to support custom operation scenarios
     */
    inline fun <reified T : Activity> startActivity(
        vararg pairs: Pair<String, Any?>,
        block: Intent.() -> Unit  = {}
    ): Boolean = try {
        // Prefers the tracked activity as the launch context, so the new screen joins its task.
        if (currentActivity != null) {
            currentActivity?.let { activity->
                val intent = Intent(activity, T::class.java).putExtras(bundleOf(*pairs))
                intent.block()
                activity.startActivity(intent)
                YRLog.e(TAG, "-->> startActivity with activity params ${pairs.toMap()}")
                true
            } ?: false
        } else {
            // Without a tracked activity, the application context is used; this returns false if
            // registerLifeCycle was never called with a non-null application.
            application?.let { application ->
                val intent = Intent(application, T::class.java).putExtras(bundleOf(*pairs))
                intent.block()
                // Launching from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. This
                // assignment runs after block, so it replaces any flags the block set.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                application.startActivity(intent)
                YRLog.e(TAG, "-->> startActivity with application params ${pairs.toMap()}")
                true
            } ?: false
        }
    } catch(e: Exception) {
        false
    }

    /**
     * @param context    context
     * @param pairs      activity 启动参数
     * @param block      Reserved to support custom operation scenarios
     */
    inline fun <reified T : Activity> startActivity(
        context: Context,
        vararg pairs: Pair<String, Any?>,
        block: Intent.() -> Unit = {}
    ): Boolean = try {
        // The caller's context decides the path. Only non-activity contexts get the new-task flag,
        // again assigned after block.
        if (context is Activity) {
            val intent = Intent(context, T::class.java).putExtras(bundleOf(*pairs))
            intent.block()
            context.startActivity(intent)
        } else {
            val intent = Intent(context, T::class.java).putExtras(bundleOf(*pairs))
            intent.block()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        true
    } catch(e: Exception) {
        false
    }

    inline fun <reified T : Activity> startActivityForResult(
        requestCode: Int,
        vararg pairs: Pair<String, Any?>,
        block: Intent.() -> Unit = {}
    ): Boolean = try {
        // There is no application fallback here, because a result can only be delivered to an
        // activity.
        if (currentActivity != null) {
            currentActivity?.let { activity->
                val intent = Intent(activity, T::class.java).putExtras(bundleOf(*pairs))
                intent.block()
                activity.startActivityForResult(intent, requestCode)
                YRLog.e(TAG, "-->> startActivity with activity params ${pairs.toMap()}")
                true
            } ?: false
        } else {
            false
        }
    } catch(e: Exception) {
        false
    }

    inline fun <reified T : Activity> startActivityForResult(
        context: Context,
        requestCode: Int,
        vararg pairs: Pair<String, Any?>,
        block: Intent.() -> Unit = {}
    ): Boolean =
        try {
            // A non-activity context returns false without starting anything.
            if (context is Activity) {
                val intent = Intent(context, T::class.java).putExtras(bundleOf(*pairs))
                intent.block()
                context.startActivityForResult(intent, requestCode)
                true
            } else {
                false
            }
        }catch (e: Exception){
            false
        }

    /**
     * Only builds the intent without starting it. T is not bound to Activity, so any class can be
     * named as the target.
     */
    inline fun <reified T> intentOf(
        context: Context,
        vararg pairs: Pair<String, Any?>
    ): Intent = Intent(context, T::class.java).putExtras(bundleOf(*pairs))
}
