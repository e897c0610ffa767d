/*
 * Cancel action that dismisses the dialog and runs the cancel callback. It then opens the
 * ignore-playback-help dialog with a no-op action.
 */
package com.braderix.xplayer.ui.activity

import com.mivizo.quickui.superdialog.BaseActionSuperDialog

internal class OpenPlaybackHelpCancelAction(
    private val cancelCallback: () -> Unit,
    private val activity: YRBaseXPlayerActivity<*>
) : (BaseActionSuperDialog) -> Unit {
    override fun invoke(it: BaseActionSuperDialog) {
        it.dismiss()
        cancelCallback()
        activity.showIgnorePlaybackHelpDialog(OpenPlaybackHelpNoOpAction)
    }
}
