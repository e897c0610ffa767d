/*
 * Boolean callback that discards its argument and always forwards true to the wrapped callback.
 */
package com.braderix.xplayer.ui.activity

class ReleasePlayerTrueCallback(
    private val callback: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        callback(true)
    }
}
