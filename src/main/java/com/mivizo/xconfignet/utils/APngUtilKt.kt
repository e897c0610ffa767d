/*
 * Extension functions that decode an APNG resource into an animated drawable, apply the loop limit
 * and the optional callback, and set it on the ImageView. The two overloads differ only in whether
 * the Context is passed in or taken from the view itself.
 */
@file:JvmName("APngUtilKt")

package com.mivizo.xconfignet.utils

import android.content.Context
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader

/**
 * 加载APng动画
 */
fun ImageView.loadAPng(
    context: Context,
    resId: Int,
    loopLimit: Int = 0,
    callback: Animatable2Compat.AnimationCallback? = null
): APNGDrawable? {
    try {
        val loader = ResourceStreamLoader(context, resId)
        val drawable = APNGDrawable(loader)
        drawable.setLoopLimit(loopLimit)
        if (callback != null) {
            drawable.registerAnimationCallback(callback)
        }
        // The drawable is set on the view only after it is fully configured. If construction
        // throws, the view keeps its previous image and the function returns null.
        setImageDrawable(drawable)
        return drawable
    } catch (e: Exception) {

    }
    return null
}

/**
 * 加载APng动画
 */
fun ImageView.loadAPng(
    resId: Int,
    loopLimit: Int = 0,
    callback: Animatable2Compat.AnimationCallback? = null
): APNGDrawable? {
    try {
        // Uses the ImageView's own context, so this overload needs no Context argument.
        val loader = ResourceStreamLoader(context, resId)
        val drawable = APNGDrawable(loader)
        drawable.setLoopLimit(loopLimit)
        if (callback != null) {
            drawable.registerAnimationCallback(callback)
        }
        setImageDrawable(drawable)
        return drawable
    } catch (e: Exception) {

    }
    return null
}
