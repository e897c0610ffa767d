package com.mivizo.quickui.utils

import android.content.Context
import android.graphics.Typeface

object FontUtil
{
    /** The typeface of the font file at assetPath in the assets; the default one if it can't be read. */
    @JvmStatic
    fun loadTypeface(context: Context, assetPath: String): Typeface
    {
        return try
        {
            Typeface.createFromAsset(context.assets, assetPath)
        }
        catch (e: Exception)
        {
            Typeface.DEFAULT
        }
    }
}
