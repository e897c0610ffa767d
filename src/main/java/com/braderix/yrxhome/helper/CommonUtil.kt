package com.braderix.yrxhome.helper

import android.os.Handler
import android.os.Looper

object CommonUtil {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs block on the main thread after delayMillis.
     */
    fun runDelayed(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMillis)
    }
}
