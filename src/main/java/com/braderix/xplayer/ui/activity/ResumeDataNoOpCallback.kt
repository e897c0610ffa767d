/*
 * Boolean callback that ignores its argument, for calls needing a handler.
 */
package com.braderix.xplayer.ui.activity

internal object ResumeDataNoOpCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
