/*
 * Reports screen sizes in pixels. Width and height come from the resource display metrics, while
 * the real variants ask the window manager for the full display through realSize. Bar heights are
 * platform dimension resources looked up by name, and the orientation helper sorts the real size
 * into long and short sides.
 */
package com.mivizo.quickui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * Screen sizes in pixels: the window's (without the system bars) and the real display's.
 */
object ScreenUtil
{
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenRealWidth(context: Context): Int = realSize(context).x

    @JvmStatic
    fun getScreenRealHeight(context: Context): Int = realSize(context).y

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = dimenOf(context, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = dimenOf(context, "navigation_bar_height")

    /** (width, height) of the real display as it stands in landscape (landscape true) or portrait. */
    @JvmStatic
    fun getScreenWHByOrientation(context: Context, landscape: Boolean): Pair<Float, Float>
    {
        val size = realSize(context)
        val longSide = maxOf(size.x, size.y).toFloat()
        val shortSide = minOf(size.x, size.y).toFloat()
        // A real size of 1080x2400 gives (2400, 1080) in landscape and (1080, 2400) in portrait,
        // whatever the current rotation.
        return if (landscape) Pair(longSide, shortSide) else Pair(shortSide, longSide)
    }

    @Suppress("DEPRECATION")
    private fun realSize(context: Context): Point
    {
        val point = Point()
        // With no window manager the point stays at (0, 0), so every real size comes back as 0.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        windowManager?.defaultDisplay?.getRealSize(point)
        return point
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun dimenOf(context: Context, name: String): Int
    {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        // A name that is not found yields id 0, so the height falls back to 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
