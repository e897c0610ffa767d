/*
 * Cancel action of the traffic dialog; navigates to the home page.
 */
package com.braderix.xplayer.ui.activity

class TrafficDisableCancelAction(
    private val activity: YRPlaybackPlayerActivity,
) : () -> Unit {
    override fun invoke() {
        activity.gotoHomePage()
    }
}
