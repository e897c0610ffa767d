/*
 * Hides the activity's loading animation whenever a result arrives, and shows a normal alert only
 * when that result is false.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.extension.showNormalAlert

class NavigationBarAlertListener(private val activity: YRP2PPlaybackPlayerActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.hideLoadingAnim()
        if (!success) activity.showNormalAlert(NavigationBarAlertAction(activity))
    }
}
