/*
 * Dialog subclass that supplies its own layout and keeps a style value set through a chaining
 * setter. The companion build functions create an instance and, if a callback is given, pass it
 * the dialog's options and the dialog itself. They then attach the fragment manager and, in the
 * second overload, a lifecycle owner.
 */
package com.mivizo.xconfignet.widget

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.mivizo.xconfignet.R
import com.ly.genjidialog.GenjiDialog
import com.ly.genjidialog.other.DialogOptions
import com.ly.genjidialog.other.ViewHolder

class DorbevoSmartDialog : BaseActionSuperDialog() {

    private var dialogStyle = 0

    override fun initView(viewHolder: ViewHolder) {
        super.initView(viewHolder)
    }

    override fun inflateLayout(): Int {
        return R.layout.layout_dialog_dorbevo_style
    }

    override fun isDarkMode(isDarkMode: Boolean, dialogOptions: DialogOptions) {

    }

    /**
     * Returns this same instance, so the call can be chained onto build.
     */
    fun setThemeStyle(dialogStyle: Int): DorbevoSmartDialog {
        this.dialogStyle = dialogStyle
        return this
    }

    companion object {
        /**
         * The callback runs before manager is set, so it sees a dialog without a manager. With no
         * callback, a plain instance from newSmartDialog gets the manager instead.
         */
        fun build(manager: FragmentManager, options: ((options: DialogOptions, dialog: GenjiDialog) -> Unit)? = null): DorbevoSmartDialog {
            return options?.let {
                val dialog = DorbevoSmartDialog()
                options(dialog.dialogOptions, dialog)
                dialog.manager = manager
                return dialog
            } ?: (newSmartDialog().apply { this.manager = manager })
        }

        /**
         * Same flow as the overload above, but addLifeCycleOwner is called on both branches.
         */
        fun build(manager: FragmentManager, owner: LifecycleOwner, options: ((options: DialogOptions, dialog: GenjiDialog) -> Unit)? = null) : DorbevoSmartDialog {
            return options?.let {
                val dialog = DorbevoSmartDialog()
                options(dialog.dialogOptions, dialog)
                dialog.manager = manager
                dialog.addLifeCycleOwner(owner)
                return dialog
            } ?: (newSmartDialog().apply {
                this.manager = manager
                addLifeCycleOwner(owner)
            })
        }
    }
}
