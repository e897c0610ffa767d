/*
 * Thin wrappers over ContextCompat for colors and drawables. The extension and top-level forms
 * route through CompatUtil, so the id-0 rule applies to the drawable extension too.
 */
package com.mivizo.base.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object CompatUtil {

    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /** Id 0 (callers' "no drawable") gives null. */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = if (id == 0) null else ContextCompat.getDrawable(context, id)
}

fun Context.getCompatColor(@ColorRes id: Int): Int = CompatUtil.getColor(this, id)

/**
 * The Context extension above also compiles to a static getCompatColor(Context, int). This
 * top-level function needs a different JVM name so the two don't clash.
 */
@JvmName("getCompatColorOf")
fun getCompatColor(context: Context, @ColorRes id: Int): Int = CompatUtil.getColor(context, id)

fun Context.getCompatDrawable(@DrawableRes id: Int): Drawable? = CompatUtil.getDrawable(this, id)
