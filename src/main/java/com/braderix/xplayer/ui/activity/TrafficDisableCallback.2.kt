/*
 * Reacts to traffic being disabled by turning off the control panel buttons and, unless paused,
 * offering a dialog.
 */
package com.braderix.xplayer.ui.activity

class TrafficDisableCallback(
    private val activity: YRPlaybackPlayerActivity,
) : (Boolean) -> Unit {
    /**
     * The disable argument is never read.
     */
    override fun invoke(disable: Boolean) {
        if (activity.isDestroyed) return
        activity.enableControlPanelBtn(false, "traffic disable")
        // While paused the buttons stay disabled but no dialog appears.
        if (activity.isPause) return
        activity.showTrafficDisableDialog(
            TrafficDisableConfirmAction(activity),
            TrafficDisableCancelAction(activity)
        )
    }
}
