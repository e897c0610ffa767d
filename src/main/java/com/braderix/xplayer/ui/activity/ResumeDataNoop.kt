/*
 * A no-argument callback whose invoke returns at once, doing nothing.
 */
package com.braderix.xplayer.ui.activity

internal object ResumeDataNoop : () -> Unit {
    override fun invoke() {
    }
}
