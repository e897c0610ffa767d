// Stand-in for com.ly.genjidialog.listener.OnKeyListener (GenjiDialogV2, JitPack only), written from the tree's callers.
package com.ly.genjidialog.listener

import android.content.DialogInterface
import android.view.KeyEvent

/** Key events of a GenjiDialog's window; returns true when the key is consumed. */
interface OnKeyListener {
    fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean
}
