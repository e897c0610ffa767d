/*
 * Stateless Boolean result callback whose invoke ignores the result entirely.
 */
package com.braderix.xplayer.ui.activity

/**
 * 白光灯设置的回调
 */
object WhiteLightSettingCallback : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
    }
}
