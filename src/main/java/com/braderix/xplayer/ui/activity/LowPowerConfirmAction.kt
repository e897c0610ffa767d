/*
 * Confirm action for a dialog: it dismisses the dialog first, then runs the confirm callback given
 * at construction.
 */
package com.braderix.xplayer.ui.activity

import com.mivizo.quickui.superdialog.BaseActionSuperDialog

internal class LowPowerConfirmAction(private val confirmCallback: () -> Unit) : (BaseActionSuperDialog) -> Unit {
    override fun invoke(it: BaseActionSuperDialog) {
        it.dismiss()
        confirmCallback()
    }
}
