/*
 * Confirm action for a dialog: it dismisses the dialog, records a user id in the shared
 * XpConfigureManager, then runs the confirm callback.
 */
package com.braderix.xplayer.ui.activity

import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.braderix.xplayer.base.XpConfigureManager
import com.braderix.xplayer.base.addUserId

internal class IgnorePlaybackConfirmAction(private val confirmCallback: () -> Unit) : (BaseActionSuperDialog) -> Unit {
    override fun invoke(it: BaseActionSuperDialog) {
        it.dismiss()
        // Inside apply, addUserId gets sdkValueH from the same manager instance.
        XpConfigureManager.instance.apply { addUserId(sdkValueH) }
        confirmCallback()
    }
}
