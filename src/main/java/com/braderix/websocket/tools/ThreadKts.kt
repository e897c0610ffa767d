/*
 * Runs code on the Android main thread through one lazily created main-looper Handler.
 */
package com.braderix.websocket.tools

import android.os.Handler
import android.os.Looper

private val mainThreadHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

internal fun getMainThreadHandler(): Handler {
    return mainThreadHandler.value
}

internal val isMainThread
    get() = Looper.myLooper() == Looper.getMainLooper()

internal inline fun runOnMainThread(crossinline block: () -> Unit) {
    // Off the main thread the block is posted to run later; on the main thread it runs at once.
    if (!isMainThread) {
        getMainThreadHandler().post { block.invoke() }
    } else {
        block.invoke()
    }
}
