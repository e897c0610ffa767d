package com.mivizo.quickui.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells a listener when the soft keyboard shows or hides on an activity: the keyboard is taken as
 * shown while the visible part of the content is less than four fifths of its height.
 */
class SoftHideKeyBoardUtil private constructor()
{
    companion object
    {
        private val instance = SoftHideKeyBoardUtil()

        @JvmStatic
        fun getInstance(): SoftHideKeyBoardUtil = instance
    }

    private var contentView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun register(activity: Activity, listener: (Boolean) -> Unit)
    {
        unRegister()
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        var visible = false
        val layout = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            content.getWindowVisibleDisplayFrame(rect)
            val height = content.rootView.height
            val shown = height > 0 && rect.bottom - rect.top < height * 4 / 5
            if (shown != visible)
            {
                visible = shown
                listener(shown)
            }
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(layout)
        contentView = content
        layoutListener = layout
    }

    fun unRegister()
    {
        val listener = layoutListener ?: return
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        contentView = null
        layoutListener = null
    }
}
