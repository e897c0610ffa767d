// Stand-in for the com.ly.genjidialog.extensions functions (GenjiDialogV2, JitPack only) that the tree calls.
package com.ly.genjidialog.extensions

import android.content.DialogInterface
import android.view.KeyEvent
import com.ly.genjidialog.listener.OnKeyListener
import com.ly.genjidialog.other.DialogOptions

/** An OnKeyListener for [DialogOptions.setOnKeyListener] from a lambda. */
inline fun onKeyListenerForOptions(
    crossinline listener: (dialog: DialogInterface, keyCode: Int, event: KeyEvent) -> Boolean
): OnKeyListener = object : OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        listener(dialog, keyCode, event)
}
