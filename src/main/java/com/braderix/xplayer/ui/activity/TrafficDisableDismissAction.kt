/*
 * Stateless singleton dialog action that only dismisses the dialog it receives and runs nothing
 * else.
 */
package com.braderix.xplayer.ui.activity

import com.mivizo.quickui.superdialog.BaseActionSuperDialog

internal object TrafficDisableDismissAction : (BaseActionSuperDialog) -> Unit {
    override fun invoke(it: BaseActionSuperDialog) {
        it.dismiss()
    }
}
