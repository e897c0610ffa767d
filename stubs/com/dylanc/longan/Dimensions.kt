// Stand-in for Longan (com.github.DylanCaiCoding.Longan, served on JitPack only). Called members only, written from the callers.
package com.dylanc.longan

import android.content.res.Resources
import android.util.TypedValue

/** The number of dp in pixels. */
val Int.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

/** The number of pixels in dp. */
fun Float.pxToDp(): Float = this / Resources.getSystem().displayMetrics.density
