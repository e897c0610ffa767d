/*
 * Shows a smart dialog that consumes the back key instead of closing on it. Two build overloads
 * either apply the given options to a fresh instance or fall back to newYRSmartDialog, then set
 * the fragment manager, and one also attaches a lifecycle owner. The key listener is added on top
 * of whatever options the base class supplies.
 */
package com.braderix.xplayer.widget.dialog

import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.mivizo.quickui.superdialog.SmartDialog
import com.ly.genjidialog.GenjiDialog
import com.ly.genjidialog.extensions.onKeyListenerForOptions
import com.ly.genjidialog.other.DialogOptions

/*
 * 智能拦截采用该类对话框 ，消费onBackPress事件
 */
class YRSmartKeyBackDialog: SmartDialog() {

    companion object {
        fun build(
            manager: FragmentManager,
            options: (DialogOptions.(GenjiDialog) -> Unit)? = null
        ): YRSmartKeyBackDialog {
            // The options lambda receives the fragment both as its DialogOptions receiver's owner
            // and as its GenjiDialog argument.
            options?.let {
                val fragment = YRSmartKeyBackDialog()
                fragment.dialogOptions.it(fragment)
                fragment.setManager(manager)
                return fragment
            }

            return newYRSmartDialog().apply {
                setManager(manager)
            }
        }

        fun build(
            manager: FragmentManager,
            owner: LifecycleOwner,
            options: (DialogOptions.(GenjiDialog) -> Unit)? = null
        ): YRSmartKeyBackDialog {
            options?.let {
                val fragment = YRSmartKeyBackDialog()
                fragment.dialogOptions.it(fragment)
                fragment.setManager(manager)
                fragment.addLifeCycleOwner(owner)
                return fragment
            }

            // owner is attached on this path as well as when options are given.
            return newYRSmartDialog().apply {
                setManager(manager)
                addLifeCycleOwner(owner)
            }
        }

    }

    override fun extendsOptions(): DialogOptions? {
        return super.extendsOptions()?.apply {
            // Returns true only for KEYCODE_BACK, so back presses are consumed without dismissing,
            // unlike YRCompatImageDialog; all other keys return false and reach default handling.
            // No listener is set when the base returns null options.
            setOnKeyListener(onKeyListenerForOptions { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            })
        }
    }

}
