package com.braderix.xplayer.ui.activity

/**
 * Handles the result of a stop task in the start play option flow:
 * disables the control panel and shows the low power play dialog.
 */
internal class StartPlayOptionStopCallback(
    private val activity: YRPlaybackPlayerActivity,
    private val scene: String,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Runs whatever success is; the panel is disabled before the dialog opens, so controls are
        // off while it shows.
        activity.enableControlPanelBtn(false, "$scene task stop")
        activity.showLowPowerPlayDialog(
            activity.checkIsLowPower(),
            activity.getDeviceTrafficType(),
            StartPlayOptionPlayClick(activity),
            StartPlayOptionFallback(activity)
        )
    }
}
