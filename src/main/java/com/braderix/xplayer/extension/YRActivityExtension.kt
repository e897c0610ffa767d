/*
 * Activity helpers for showing alert banners, colouring the system bars through ImmersionBar and
 * setting orientation without letting an exception escape. setStatusBar resolves a colour resource
 * and hands the colour int to applyImmersionBar. applyImmersionBar builds one ImmersionBar chain,
 * picks dark-mode options according to device support and finishes with init.
 */
package com.braderix.xplayer.extension

import android.app.Activity
import androidx.core.content.ContextCompat
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.alerter.alertInfo
import com.gyf.immersionbar.ImmersionBar
import com.braderix.xplayer.R

/**
 * block is called from inside alertInfo's lambda rather than up front; the calendar and normal
 * variants differ only in their layout.
 */
fun Activity.showCalendarAlert(block: () -> String) {
    this.alertInfo(R.layout.xp_layout_calendar_alerter) {
        block()
    }
}

fun Activity.showNormalAlert(block: () -> String) {
    this.alertInfo(R.layout.xp_layout_normal_alerter) {
        block()
    }
}

/** Colours the status and navigation bars with a colour resource. */
fun Activity.setStatusBar(colorRes: Int) = applyImmersionBar(ContextCompat.getColor(this, colorRes))

fun Activity.setStatusBarColor(color: Int) = setStatusBar(color)

/**
 * Any exception from setting requestedOrientation is logged and dropped, so the orientation may
 * stay unchanged.
 */
fun Activity.safeSetRequestedOrientation(orientation: Int) {
    try {
        this.requestedOrientation = orientation
    } catch (e: Exception) {
        XLogHelper.logError("", "-->> safeSetRequestedOrientation e:\n$e")
    }
}

fun Activity.applyImmersionBar(
    color: Int,
    isDartFont: Boolean = true,
    fontAlpha: Float = 0.2f,
    fitsSystemWindow: Boolean = true,
    keyboardEnable: Boolean = true
) {
    val immersionBar = ImmersionBar.with(this)
        .statusBarColorInt(color)
        .navigationBarColorInt(color)
        .fitsSystemWindows(fitsSystemWindow)
        .keyboardEnable(keyboardEnable)

    // fontAlpha goes to the status bar only when dark font is unsupported, and to the navigation
    // bar only when dark icons are unsupported.
    if (ImmersionBar.isSupportStatusBarDarkFont()) {
        immersionBar.autoStatusBarDarkModeEnable(
            true,
        )
    } else {
        immersionBar.autoStatusBarDarkModeEnable(
            true,
            fontAlpha
        )
    }

    if (!ImmersionBar.isSupportNavigationIconDark()) {
        immersionBar.autoNavigationBarDarkModeEnable(
            true,
            fontAlpha
        )
    } else {
        immersionBar.autoNavigationBarDarkModeEnable(
            true,
        )
    }

    // init applies everything configured on the chain above; none of the options take effect until
    // it runs.
    immersionBar.init()
}
