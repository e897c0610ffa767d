package com.mivizo.quickui.superdialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.mivizo.quickui.R
import com.ly.genjidialog.other.DialogOptions

/**
 * The app's standard alert: title, content and two buttons (see BaseActionSuperDialog).
 */
open class SmartDialog : BaseActionSuperDialog()
{
    companion object
    {
        @JvmStatic
        fun build(manager: FragmentManager): SmartDialog
        {
            return SmartDialog().apply { setManager(manager) }
        }

        /** The dialog is dismissed when owner is destroyed. */
        @JvmStatic
        fun build(manager: FragmentManager, owner: LifecycleOwner): SmartDialog
        {
            return build(manager).apply { addLifeCycleOwner(owner) }
        }
    }

    override fun inflateLayout(): Int = R.layout.ui_layout_smart_dialog

    /** Runs when back closes the dialog. */
    fun addBackPressDismissDialogListener(listener: (() -> Unit)?): SmartDialog
    {
        backPressDismissListener = listener
        return this
    }

    override fun isDarkMode(isDarkMode: Boolean, dialogOptions: DialogOptions)
    {
    }
}
