package com.mivizo.base.utils

import android.content.Context
import android.content.res.Resources

object FontUtil {

    /**
     * Resources for the app's text: unless followSystem, the system font size is ignored (font scale 1).
     * Called on every getResources(), so it changes the configuration only when the scale differs.
     */
    @Suppress("DEPRECATION")
    fun createResourceForFont(context: Context, resources: Resources, followSystem: Boolean): Resources {
        if (!followSystem && resources.configuration.fontScale != 1f) {
            val configuration = resources.configuration
            configuration.fontScale = 1f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }
}
