/*
 * Wraps a Boolean callback and passes each result through to it unchanged.
 */
package com.braderix.xplayer.ui.activity

class ReleasePlayerForwardCallback(
    private val callback: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        callback(success)
    }
}
