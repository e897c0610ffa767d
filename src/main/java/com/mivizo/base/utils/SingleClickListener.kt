/*
 * Forwards a click to onSingleClick only when more than 500 ms have passed since the last
 * forwarded click.
 */
package com.mivizo.base.utils

import android.view.View
import java.util.Calendar

abstract class SingleClickListener : View.OnClickListener {
    companion object {
        const val MIN_CLICK_DELAY_TIME = 500
    }

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = Calendar.getInstance().timeInMillis
        // The comparison is strict: if the last click was forwarded at 1000, a click at 1500 is
        // ignored and one at 1501 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onSingleClick(v)
        }
    }

    abstract fun onSingleClick(v: View)
}
