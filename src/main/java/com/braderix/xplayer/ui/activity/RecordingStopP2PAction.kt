/*
 * Finishes saving a P2P recording. It checks the file at path, registers it with the media
 * library, then reports the path and the result through callback. On API levels above P, the
 * player view model's syncMediaStore is given the device's recording folder; on older levels the
 * file is media-scanned instead. One device model bypasses the check.
 */
package com.braderix.xplayer.ui.activity

import android.os.Build
import com.mivizo.base.utils.PhoneUtil
import com.mivizo.logger.YRLog
import com.braderix.xplayer.util.PlayerFileUtil

internal class RecordingStopP2PAction(
    private val activity: YRBaseXPlayerActivity<*>,
    private val path: String,
    private val deviceId: String,
    private val callback: (String, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // This model skips the file validity check and always reports success
        if (PhoneUtil.deviceModel().equals("SM-A107F", true)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                activity.baseP2PPlayerComponent.playerVM.apply {
                    syncMediaStore(
                        "video/mp4",
                        path,
                        PlayerFileUtil.getRecordingDeviceDir(activity.application, deviceId)
                            ?: ""
                    )
                }
            } else PlayerFileUtil.scanMediaFile(activity.application, path)
            callback.invoke(path, true)
            return
        }
        // recycleBitmap with true serves as the validity check here. An invalid file is reported
        // with false and is never added to the media store or scanned.
        val fileIsValid = PlayerFileUtil.recycleBitmap(path, true)
        YRLog.e(
            activity.TAG,
            ("-->> stopRecordingP2P path $path fileIsValid $fileIsValid ")
        )
        if (!fileIsValid) {
            callback.invoke(path, fileIsValid)
            return
        }
        YRLog.e(activity.TAG, "-->> stopRecordingP2P path $path syncMediaStore ")
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            activity.baseP2PPlayerComponent.playerVM.apply {
                // A null recording directory is passed to syncMediaStore as an empty string, so
                // the sync still runs.
                syncMediaStore(
                    "video/mp4",
                    path,
                    PlayerFileUtil.getRecordingDeviceDir(activity.application, deviceId)
                        ?: ""
                )
            }
        } else PlayerFileUtil.scanMediaFile(activity.application, path)
        // Only reached for a valid file, so this always reports true.
        callback.invoke(path, fileIsValid)
    }
}
