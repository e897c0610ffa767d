/*
 * Adapter that ignores the release result and always passes true to the callback it wraps.
 */
package com.braderix.xplayer.ui.activity

/** 播放器释放的回调，总是向上级回调传递 `true`。 */
internal class ReleasePlayerForwardCallback(private val callback: (Boolean) -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        callback(true)
    }
}
