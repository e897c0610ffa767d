/*
 * Pixel helpers: the screen width from the system resources' metrics, and dp converted with the
 * context's density and truncated toward zero.
 */
package com.mivizo.quickui.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DisplayUtil
{
    /** The width of the screen in pixels. */
    @JvmStatic
    val SCREEN_WIDTH_PX: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
