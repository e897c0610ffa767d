/*
 * Builds APNG animation drawables from Android resources, and clearApngDrawable stops, rewinds and
 * removes the callbacks from such a drawable when it is no longer needed.
 */
package com.mivizo.xconfignet.utils

import android.content.Context
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader

object APngUtil {

    /**
     * 加载APng动画
     */
    fun createApngDrawable(
        context: Context,
        resId: Int,
        loopLimit: Int = 0,
        callback: Animatable2Compat.AnimationCallback? = null
    ): APNGDrawable? {
        // If building the loader or the drawable throws, the exception is swallowed and the method
        // returns null, so callers must handle a null drawable.
        try {
            val loader = ResourceStreamLoader(context, resId)
            val drawable = APNGDrawable(loader)
            drawable.setLoopLimit(loopLimit)
            if (callback != null) {
                drawable.registerAnimationCallback(callback)
            }
            return drawable
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * 清楚动画
     */
    fun clearApngDrawable(drawable: APNGDrawable?){
        drawable?.stop()
        drawable?.reset()
        drawable?.clearAnimationCallbacks()
    }
}
