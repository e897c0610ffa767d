/*
 * Handles an upgrade operation result by dismissing the loading indicator whatever the outcome.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.extension.showNormalAlert

/**
 * 升级操作结果的回调
 *
 * @param activity P2P直播播放器
 */
class UpgradeLoadingCallback(val activity: YRP2PLivePlayerActivity) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        activity.dismissLoading()

        // Only a false result shows an alert, and its text comes from UpgradeUnsupportedMessage.
        if (!result) {
            activity.showNormalAlert(UpgradeUnsupportedMessage(activity))
        }
    }
}
