/*
 * Top-level factories for DorbevoSmartDialog, exposed to Java under the DorbevoSmartDialogKt class
 * name; build uses the internal one.
 */
@file:JvmName("DorbevoSmartDialogKt")

package com.mivizo.xconfignet.widget

import com.ly.genjidialog.GenjiDialog
import com.ly.genjidialog.other.DialogOptions

internal fun newSmartDialog(): DorbevoSmartDialog {
    return DorbevoSmartDialog()
}

private fun newSmartDialog(options: (options: DialogOptions, dialog: GenjiDialog) -> Unit): DorbevoSmartDialog {
    return DorbevoSmartDialog().apply {
        options(dialogOptions, this)
    }
}
