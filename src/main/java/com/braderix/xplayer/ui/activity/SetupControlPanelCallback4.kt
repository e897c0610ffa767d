/*
 * Singleton Boolean callback that ignores its argument and does nothing.
 */
package com.braderix.xplayer.ui.activity

/** 忽略结果的回调。 */
internal object SetupControlPanelCallback4 : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        /* no-op */
    }
}
