/*
 * Takes a screenshot for the activity's deviceUuid and hands the resulting path and success flag
 * to SetupControlPanelThumbnailListener.
 */
package com.braderix.xplayer.ui.activity

/** 对当前设备截图，完成后交给缩略图监听处理。 */
internal class SetupControlPanelRecordAction(private val activity: YRP2PPlaybackPlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.startScreenShot(activity.deviceUuid, SetupControlPanelThumbnailListener(activity))
    }
}
