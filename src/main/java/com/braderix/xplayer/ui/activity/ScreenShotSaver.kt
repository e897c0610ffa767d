/*
 * Handles a screenshot path once it has been produced. It checks the file through
 * PlayerFileUtil.recycleBitmap, and when that returns true it hands the JPEG to the media store
 * sync or the media scanner. It then reports the path and the result to the callback. A false
 * result goes straight to the callback and nothing is registered.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.util.PermissionHelper
import com.braderix.xplayer.util.PlayerFileUtil

/**
 * 截图操作回调
 */
internal class ScreenShotSaver(
    private val path: String,
    private val callback: (String, Boolean) -> Unit,
    private val activity: YRBasePlayerActivity<*>,
    private val deviceId: String
) : () -> Unit {

    override fun invoke() {
        val fileIsValid = PlayerFileUtil.recycleBitmap(path, false)
        if (!fileIsValid) {
            callback.invoke(path, fileIsValid)
            return
        }
        // PermissionHelper.shouldUseMediaStore picks the branch. The media store sync also gets
        // the device's screenshot directory, or an empty string when getScreenshotDeviceDir
        // returns null.
        if (PermissionHelper.shouldUseMediaStore()) {
            activity.playerComponent.viewModel.syncMediaStore(
                "image/jpeg", path,
                PlayerFileUtil.getScreenshotDeviceDir(activity.application, deviceId) ?: ""
            )
        } else {
            PlayerFileUtil.scanMediaFile(activity.application, path)
        }
        callback.invoke(path, fileIsValid)
    }
}
