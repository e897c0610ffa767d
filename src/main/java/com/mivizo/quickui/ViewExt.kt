package com.mivizo.quickui

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops clicks coming less than timeGap milliseconds after the last one it
 * passed on.
 */
fun View.setOnClickListener(timeGap: Long, listener: (View) -> Unit)
{
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= timeGap)
        {
            lastClickTime = now
            listener(view)
        }
    }
}
