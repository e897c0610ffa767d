package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R
import com.braderix.xplayer.widget.PlayerControlItemModel

internal object SetupControlPanelSpeedItem : (PlayerControlItemModel) -> Unit {
    /**
     * The on, off and disabled states share one drawable, so the icon never changes with state.
     */
    override fun invoke(m: PlayerControlItemModel) {
        m.name = "Speed"
        m.onIconRes = R.drawable.xp_ic_control_panel_speed
        m.offIconRes = R.drawable.xp_ic_control_panel_speed
        m.disableIconRes = R.drawable.xp_ic_control_panel_speed
    }
}
