// Stand-in for Longan (com.github.DylanCaiCoding.Longan, served on JitPack only). Called members only, written from the callers.
package com.dylanc.longan

val screenWidth: Int
    get() = application.resources.displayMetrics.widthPixels

val screenHeight: Int
    get() = application.resources.displayMetrics.heightPixels
