/*
 * On player reload, disables the control panel buttons whatever the flag, passing the reason text.
 */
package com.braderix.xplayer.ui.activity

internal class PlayerReloadCallback(private val activity: YRLivePlayerActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        this.activity.enableControlPanelBtn(false, "player reload")
    }
}
