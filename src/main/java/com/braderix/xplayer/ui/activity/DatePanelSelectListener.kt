/*
 * Hands a selected date string to the activity's date bar.
 */
package com.braderix.xplayer.ui.activity

class DatePanelSelectListener(private val activity: YRP2PPlaybackPlayerActivity) : (String) -> Unit {
    override fun invoke(date: String) {
        // A destroyed activity's views are left untouched.
        if (activity.isDestroyed) return
        activity.binding.xpPlaybackPlayerDatePanelDateBar.selectDateByYMD(date)
    }
}
