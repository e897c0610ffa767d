/*
 * Handles the result of an audio permission request: runs the callback when every permission is
 * granted, or opens the blocked-permission dialog when a permission is blocked.
 */
package com.braderix.xplayer.ui.activity

import com.mivizo.base.utils.mainThread
import com.mivizo.logger.YRLog
import com.braderix.xplayer.util.PermissionHelper

internal class AudioPermissionResultHandler(
    private val activity: YRBaseXPlayerActivity,
    private val callback: () -> Unit,
) : (Map<String, Boolean>?) -> Unit {
    override fun invoke(permissionStates: Map<String, Boolean>?) {
        YRLog.e(activity.TAG, "-->> permission request callback permissionStates:$permissionStates")
        if (PermissionHelper.isAllGranted(permissionStates)) {
            callback()
        } else if (PermissionHelper.isPermissionBlocked(permissionStates)) {
            YRLog.e(activity.TAG, "-->> permission show dialog")
            activity.showPermissionBlockedDialog()
        }
        // This runs on every outcome, whether granted, blocked or neither, so
        // AudioPermissionDelayed is queued with a delay of 500 even after the callback has run.
        mainThread(500, AudioPermissionDelayed(activity))
    }
}
