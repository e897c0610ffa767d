/*
 * No-argument action with an empty body; calling it changes nothing.
 */
package com.braderix.xplayer.ui.activity

internal object InitView12Action : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
