/*
 * Forwards each received string unchanged to the wrapped callback.
 */
package com.braderix.xplayer.ui.activity

internal class SavePreviewPictureCallback(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        this.callback(it)
    }
}
