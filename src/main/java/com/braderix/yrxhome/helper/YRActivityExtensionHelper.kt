/*
 * Styles the status and navigation bars through ImmersionBar by page index. The page equal to
 * minePosition gets a transparent, edge-to-edge status bar, and every other page gets a solid bar
 * in the given color with content laid out below it.
 */
package com.braderix.yrxhome.helper

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

fun Activity.setStatusBarStyle(color: Int, position: Int, minePosition: Int) {
    if (position == minePosition) {
        //透明状态栏，要设置全面屏效果
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true) // 默认为亮色，设置状态栏字体深色（黑色）
            .navigationBarColor(color).keyboardEnable(true)
            .init()
    } else {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(color)
            .statusBarDarkFont(true) // 默认为亮色，设置状态栏字体深色（黑色）
            .navigationBarColor(color).keyboardEnable(true)
            .init()
    }
}
