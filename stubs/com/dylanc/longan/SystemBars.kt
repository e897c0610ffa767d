// Stand-in for Longan (com.github.DylanCaiCoding.Longan, served on JitPack only). Called members only, written from the callers.
package com.dylanc.longan

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat

val statusBarHeight: Int
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    get() = application.resources.getIdentifier("status_bar_height", "dimen", "android")
        .let { if (it > 0) application.resources.getDimensionPixelSize(it) else 0 }

val View.windowInsetsControllerCompat: WindowInsetsControllerCompat?
    get() = ViewCompat.getWindowInsetsController(this)
