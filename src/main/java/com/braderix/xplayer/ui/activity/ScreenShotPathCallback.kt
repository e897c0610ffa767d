/*
 * Handles a screenshot result by showing a saved notice and loading the image into the player's
 * thumbnail view.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R
import com.braderix.xplayer.databinding.ActivityYrLivePlayerBinding
import com.braderix.xplayer.extension.showNormalAlert

internal class ScreenShotPathCallback(private val activity: YRLivePlayerActivity) : (String, Boolean) -> Unit {
    override fun invoke(path: String, flag: Boolean) {
        // A failed capture or an empty path does nothing, so no notice or thumbnail appears.
        if (flag && path.isNotEmpty()) {
            activity.showNormalAlert(block = { activity.getString(R.string.yr_xplayer_screenshot_saved) })
            val thumbnailView = (activity.binding as ActivityYrLivePlayerBinding).xpLivePlayerThumbnail
            // isVideo is false because the path is a still screenshot.
            activity.showThumbnail(thumbnail = thumbnailView, path = path, isVideo = false)
        }
    }
}
