package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R
import com.braderix.xplayer.widget.PlayerControlItemModel

internal object SetupControlPanelSpeedItemAlt : (PlayerControlItemModel) -> Unit {
    /**
     * This sets the same values as SetupControlPanelSpeedItem, so either can be used.
     */
    override fun invoke(m: PlayerControlItemModel) {
        m.name = "Speed"
        m.onIconRes = R.drawable.xp_ic_control_panel_speed
        m.offIconRes = R.drawable.xp_ic_control_panel_speed
        m.disableIconRes = R.drawable.xp_ic_control_panel_speed
    }
}
