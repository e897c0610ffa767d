/*
 * Stateless singleton callback that does nothing when invoked.
 */
package com.braderix.xplayer.ui.activity

internal object OpenPlaybackHelpNoOpAction : () -> Unit {
    override fun invoke() {}
}
