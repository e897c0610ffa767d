/*
 * Cancel action for a dialog: it dismisses the dialog first, then runs the cancel callback given
 * at construction.
 */
package com.braderix.xplayer.ui.activity

import com.mivizo.quickui.superdialog.BaseActionSuperDialog

internal class CloudPackageCancelAction(private val cancelCallback: () -> Unit) : (BaseActionSuperDialog) -> Unit {
    override fun invoke(it: BaseActionSuperDialog) {
        it.dismiss()
        cancelCallback()
    }
}
