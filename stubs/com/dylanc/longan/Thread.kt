// Stand-in for Longan (com.github.DylanCaiCoding.Longan, served on JitPack only). Called members only, written from the callers.
package com.dylanc.longan

import android.os.Handler
import android.os.Looper

private val mainThreadHandler by lazy { Handler(Looper.getMainLooper()) }

val isMainThread: Boolean
    get() = Looper.myLooper() == Looper.getMainLooper()

/** Runs block on the main thread after delayMillis; with no delay, at once when already on it. */
fun mainThread(delayMillis: Long = 0, block: () -> Unit) {
    if (delayMillis <= 0 && isMainThread) {
        block()
    } else {
        mainThreadHandler.postDelayed(block, delayMillis)
    }
}

fun mainThread(block: () -> Unit) = mainThread(0, block)
