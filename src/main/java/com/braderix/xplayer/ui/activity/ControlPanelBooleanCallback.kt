/*
 * Stateless Boolean callback for control-panel results; invoking it has no effect.
 */
package com.braderix.xplayer.ui.activity

/**
 * 控制面板一些按钮的回调
 */
object ControlPanelBooleanCallback : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
    }
}
