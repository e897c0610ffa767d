/*
 * Hides the activity's loading indicator first, then shows an alert with the feature-unsupported
 * text, but only when the flag is false.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.extension.showNormalAlert

internal class NavigationLoadingCallback(private val activity: YRLivePlayerActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        activity.hideLoading()
        if (!flag) {
            activity.showNormalAlert(FeatureUnsupportedText(activity))
        }
    }
}
