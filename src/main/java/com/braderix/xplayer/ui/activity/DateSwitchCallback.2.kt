package com.braderix.xplayer.ui.activity

/**
 * Discards the Boolean result, so a date switch triggers no follow-up here.
 */
object DateSwitchCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
