/*
 * Confirm action of the traffic dialog; also navigates to the home page.
 */
package com.braderix.xplayer.ui.activity

class TrafficDisableConfirmAction(
    private val activity: YRPlaybackPlayerActivity,
) : () -> Unit {
    override fun invoke() {
        activity.gotoHomePage()
    }
}
