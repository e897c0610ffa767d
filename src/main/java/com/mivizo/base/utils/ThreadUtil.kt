package com.mivizo.base.utils

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs block on the main thread after delayMillis; with no delay it runs at once when already on the main thread.
 */
fun mainThread(delayMillis: Long = 0, block: () -> Unit) {
    if (delayMillis <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.postDelayed(block, delayMillis)
    }
}

fun mainThread(block: () -> Unit) = mainThread(0, block)
