package com.braderix.xplayer.ui.activity

/**
 * Selects the given date in the date bar unless the activity is already destroyed.
 */
internal class DatePanelDateSelectCallback(
    private val activity: YRPlaybackPlayerActivity,
) : (String) -> Unit {
    override fun invoke(date: String) {
        // Skip when destroyed so a late date never touches the binding.
        if (activity.isDestroyed) {
            return
        }
        activity.binding.xpPlaybackPlayerDatePanelDateBar.selectDateByYMD(date)
    }
}
