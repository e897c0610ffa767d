/*
 * Tracks whether the app is in the background through YRActivityManager callbacks. It also
 * registers the system time-change receiver. Neither takes effect until init runs with a context.
 */
package com.mivizo.business.apisdk.client.observer

import android.content.Context
import com.mivizo.base.utils.YRActivityManager

object YRTimeObserverManager {
    private val TAG = YRTimeObserverManager::class.java.simpleName

    // 是否在后台
    var appIsOnBackground = false
        private set

    // 时间差的更新状态, 2:已经失效了，需要更新
    private var gapTimeIsUpdatingState = 0
    fun init(context: Context) {
        YRActivityManager.addOnAppStatusListener(
                object : YRActivityManager.OnAppStatusListener {
                    override fun onFront() {
                        appIsOnBackground = false
                        // Only state 2, a stale gap, triggers a refresh when the app returns to
                        // the foreground.
                        if (gapTimeIsUpdatingState == 2)
                            updateGapTime()
                    }

                    override fun onBack() {
                        appIsOnBackground = true
                    }
                })
        YRTimeSystemChangedReceiver.register(context)
    }

    fun updateGapTime() {
    }
}
