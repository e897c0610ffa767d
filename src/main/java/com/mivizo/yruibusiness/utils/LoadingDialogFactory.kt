package com.mivizo.yruibusiness.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.mivizo.quickui.R

/**
 * Makes the loading dialog: a spinner on a transparent window that a touch outside does not close.
 */
open class LoadingDialogFactory
{
    open fun createDialog(context: Context): Dialog
    {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.ui_layout_loading_dialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
