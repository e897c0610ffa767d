/*
 * Boolean callback that ignores the resume result and performs no work.
 */
package com.braderix.xplayer.ui.activity

object ResumeDataNoopCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
