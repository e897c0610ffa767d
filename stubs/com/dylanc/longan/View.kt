// Stand-in for Longan (com.github.DylanCaiCoding.Longan, served on JitPack only). Called members only, written from the callers.
package com.dylanc.longan

import android.os.SystemClock
import android.view.View

private const val DEFAULT_CLICK_INTERVALS = 500L
private var lastSharedClickTime = 0L

/**
 * Sets a click listener that ignores clicks closer than clickIntervals to the last one; with isSharingIntervals
 * the last click of any view that shares counts.
 */
fun View.doOnClick(clickIntervals: Long = DEFAULT_CLICK_INTERVALS, isSharingIntervals: Boolean = false, block: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = if (isSharingIntervals) lastSharedClickTime else lastClickTime
        if (last == 0L || now - last >= clickIntervals) {
            lastClickTime = now
            if (isSharingIntervals) lastSharedClickTime = now
            block()
        }
    }
}

fun View.doOnClick(isSharingIntervals: Boolean, clickIntervals: Long, block: () -> Unit) =
    doOnClick(clickIntervals, isSharingIntervals, block)
