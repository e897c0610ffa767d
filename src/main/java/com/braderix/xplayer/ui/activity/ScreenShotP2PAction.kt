/*
 * Finishes saving a P2P screenshot. It validates the file at path, makes it visible to the media
 * library and reports the outcome through callback.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.util.PermissionHelper
import com.braderix.xplayer.util.PlayerFileUtil

internal class ScreenShotP2PAction(
    private val path: String,
    private val callback: (String, Boolean) -> Unit,
    private val activity: YRBaseXPlayerActivity<*>,
    private val deviceId: String
) : () -> Unit {
    override fun invoke() {
        // recycleBitmap with false serves as the validity check. An invalid file is reported with
        // false and never synced.
        val fileIsValid = PlayerFileUtil.recycleBitmap(path, false)
        if (!fileIsValid) {
            callback.invoke(path, fileIsValid)
            return
        }
        // useMediaStore chooses between the view model's syncMediaStore, which gets the screenshot
        // folder or an empty string, and a direct media scan.
        if (PermissionHelper.useMediaStore()) {
            activity.baseP2PPlayerComponent.playerVM.apply {
                syncMediaStore("image/jpeg", path, PlayerFileUtil.getScreenshotDeviceDir(activity.application, deviceId) ?: "")
            }
        } else PlayerFileUtil.scanMediaFile(activity.application, path)
        callback.invoke(path, true)
    }
}
