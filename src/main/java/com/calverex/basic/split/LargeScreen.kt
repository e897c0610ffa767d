/*
 * Answers large-screen layout questions by delegating to ThingSplitController and ThingPadUtil,
 * and keeps two cached safe-area sizes as {width, height} arrays. modeChanged recomputes both
 * caches from the full window bounds. getSafeAreaSize and getSafeAreaSizeForNormalActivity only
 * read them, so they return {0, 0} until modeChanged has run with a context that resolves to an
 * activity.
 */
package com.calverex.basic.split

import android.content.Context

import com.calverex.basic.pad.ThingPadUtil
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.MicroContext
import com.calverex.smart.common.ktx.resolveActivity

import kotlin.jvm.JvmStatic

object LargeScreen {
    /**
     * Safe area for split or pad layouts. modeChanged replaces the array rather than mutating it,
     * and getSafeAreaSize hands out this same instance.
     */
    private var lastSize = intArrayOf(0, 0)
    /**
     * Same as lastSize, except that a pad outside split mode keeps the full window width and
     * height here.
     */
    private var lastSize2 = intArrayOf(0, 0)

    @JvmStatic
    fun getCurrentWindowSizeInt(context: Context): IntArray {
        val currentWindowSize = ThingSplitController.getCurrentWindowSize(context)
        return intArrayOf(
            currentWindowSize.bounds.width(),
            currentWindowSize.bounds.height()
        )
    }

    @JvmStatic
    fun getMaxWindowSizeInt(context: Context): IntArray {
        val fullWindowSize = ThingSplitController.getFullWindowSize(context)
        return intArrayOf(
            fullWindowSize.bounds.width(),
            fullWindowSize.bounds.height()
        )
    }

    @JvmStatic
    fun getSafeAreaSize(context: Context): IntArray {
        // The context is not read; the result is whatever modeChanged stored last.
        return lastSize
    }

    @JvmStatic
    fun isFoldable(context: Context): Boolean {
        return ThingSplitController.isFoldable()
    }

    @JvmStatic
    fun isSplitMode(context: Context): Boolean {
        return ThingSplitController.isSupportSplit(context)
    }

    @JvmStatic
    fun isSplitOrPad(context: Context): Boolean {
        return ThingSplitController.isSupportSplit(context) || ThingPadUtil.isPad()
    }

    @JvmStatic
    fun showAsNormalPad(context: Context): Boolean {
        return ThingPadUtil.isPad() && !ThingSplitController.isSupportSplit(context)
    }

    fun modeChanged(context: Context) {
        L.i("LargeScreen", "mode changed, recalculate safe area")
        // Without an activity nothing is recomputed, and both caches keep their previous values.
        val resolveActivity = context.resolveActivity() ?: return
        val fullWindowSize = ThingSplitController.getFullWindowSize(resolveActivity)
        val width: Float
        val normalWidth: Int
        // foldables use half the width, other devices a 9:16 area of the height
        if (ThingSplitController.isFoldable()) {
            width = fullWindowSize.bounds.width() * 1.0f / 2
        } else {
            // For example, height 2000 gives 2000 * 9 / 16 = 1125.0, which the branches below turn
            // into 1126 through toInt() + 1.
            width = fullWindowSize.bounds.height() * 9 * 1.0f / 16
        }
        val application = MicroContext.getApplication()
        // Split mode is checked against the application, while the sizes come from the resolved
        // activity.
        val splitMode = isSplitMode(application)
        if (splitMode) {
            normalWidth = width.toInt() + 1
            lastSize2 = intArrayOf(normalWidth, fullWindowSize.bounds.height())
        } else {
            normalWidth = fullWindowSize.bounds.width()
            lastSize2 = intArrayOf(normalWidth, fullWindowSize.bounds.height())
        }
        lastSize = if (splitMode) {
            intArrayOf(width.toInt() + 1, fullWindowSize.bounds.height())
        } else if (ThingPadUtil.isPad()) {
            // A pad outside split mode keeps the narrowed width but loses two status bar heights,
            // e.g. 1600 - 50 * 2 = 1500.
            intArrayOf(
                width.toInt() + 1,
                fullWindowSize.bounds.height() - ThingPadUtil.getStatusBarHeight(context) * 2
            )
        } else {
            intArrayOf(
                fullWindowSize.bounds.width(),
                fullWindowSize.bounds.height()
            )
        }
    }

    @JvmStatic
    fun isPad(): Boolean = ThingPadUtil.isPad()

    fun getSafeAreaSizeForNormalActivity(): IntArray {
        return lastSize2
    }
}
