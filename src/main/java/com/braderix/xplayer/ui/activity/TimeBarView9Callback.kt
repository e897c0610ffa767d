/*
 * A shared no-argument callback whose invocation has no effect at all.
 */
package com.braderix.xplayer.ui.activity

internal object TimeBarView9Callback : () -> Unit {
    override fun invoke() {}
}
