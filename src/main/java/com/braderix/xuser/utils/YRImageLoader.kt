/*
 * Frees Glide memory for the application. With no level it clears the memory cache; with a level
 * it forwards that level to Glide, clearing the cache first on TRIM_MEMORY_UI_HIDDEN. Nothing
 * happens when the application is null.
 */
package com.braderix.xuser.utils

import android.content.ComponentCallbacks2
import com.mivizo.base.utils.YRActivityManager
import com.bumptech.glide.Glide

object YRImageLoader {
    fun trimMemory(level: Int? = null) {
        if (level == null) {
            YRActivityManager.application?.let {
                Glide.get(it).clearMemory() // 清除内存缓存
            }
        } else {
            YRActivityManager.application?.let {
                if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    Glide.get(it).clearMemory() // 界面隐藏时清除内存缓存
                }
                Glide.get(it).trimMemory(level)
            }
        }
    }
}
