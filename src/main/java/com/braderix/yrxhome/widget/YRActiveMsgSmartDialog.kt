/*
 * Builds a dialog that always shows one fixed layout. `create` either lets the caller's options
 * block configure a new instance or uses a default-built one, then attaches the fragment manager
 * in both cases.
 */
package com.braderix.yrxhome.widget

import androidx.fragment.app.FragmentManager
import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.braderix.yrxhome.R

class YRActiveMsgSmartDialog : BaseActionSuperDialog() {
    override fun inflateLayout(): Int {
        return R.layout.yrxhome_dialog_push_active_new
    }

    companion object {
        fun create(manager: FragmentManager, options: (com.ly.genjidialog.other.DialogOptions.(YRActiveMsgSmartDialog) -> Unit)? = null): YRActiveMsgSmartDialog {
            return if (options != null) {
                YRActiveMsgSmartDialog().apply {
                    options(dialogOptions, this@apply)
                    // The manager is set after `options` runs, so the options block cannot read it
                    // yet.
                    this.manager = manager
                }
            } else {
                createDefaultActiveMsgDialog().also {
                    it.manager = manager
                }
            }
        }
    }

    override fun isDarkMode(isDarkMode: Boolean, dialogOptions: com.ly.genjidialog.other.DialogOptions) {
        // 暗黑模式下无需调整
    }


}
