/*
 * Counts down on the main thread, measured against elapsedRealtime, so each tick reports the real
 * time left even if a post runs late. Each instance runs one countdown at a time, because starting
 * cancels the previous one.
 */
package com.mivizo.base.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts down on the main thread: onTick gets the milliseconds left at each interval, and 0 once the time is up.
 */
class CountDownTask {

    private val handler = Handler(Looper.getMainLooper())
    private var tickRunnable: Runnable? = null

    fun startCountdown(totalMillis: Long, intervalMillis: Long, onTick: (Long) -> Unit) {
        cancelCountdown()
        val endTime = SystemClock.elapsedRealtime() + totalMillis
        val runnable = object : Runnable {
            override fun run() {
                val remaining = (endTime - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
                onTick(remaining)
                // A runnable that is no longer current stops rescheduling itself. That happens
                // when it was cancelled or replaced from inside onTick.
                if (tickRunnable !== this) return
                if (remaining > 0L) {
                    // The last delay is cut to what remains. Example: 2500 total with a 1000
                    // interval ticks about 2500, 1500 and 500, then 0.
                    handler.postDelayed(this, minOf(intervalMillis, remaining))
                } else {
                    tickRunnable = null
                }
            }
        }
        tickRunnable = runnable
        handler.post(runnable)
    }

    fun cancelCountdown() {
        tickRunnable?.let { handler.removeCallbacks(it) }
        tickRunnable = null
    }
}
