/*
 * Wraps a click handler and, when preventEnable is set, drops any click that comes less than
 * preventTime milliseconds after the previous one. A dropped click also resets the timer, so with
 * the default 500 ms, taps 300 ms apart keep being dropped after the first one.
 */
package com.braderix.xplayer.widget

import android.os.SystemClock
import android.view.View

abstract class PreventFastOnClickListener(
    private var preventEnable: Boolean = false,
    private var preventTime: Long = 500
) :
    View.OnClickListener {
    private var lastClickTime: Long = 0

    abstract fun onPreventFastClick(view: View)

    override fun onClick(v: View) {
        if (!preventEnable) {
            onPreventFastClick(v)
            return
        }
        val current = SystemClock.elapsedRealtime()
        if (current - lastClickTime < preventTime) {
            lastClickTime = current
            return
        }
        lastClickTime = current
        onPreventFastClick(v)
    }
}
