package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R
import com.braderix.xplayer.widget.PlayerControlItemModel

object SetupControlPanelSpeedItem : (PlayerControlItemModel) -> Unit {
    override fun invoke(item: PlayerControlItemModel) {
        item.name = "Speed"
        // One drawable for on, off and disabled, so the speed icon never changes.
        item.onIconRes = R.drawable.xp_ic_control_panel_speed
        item.offIconRes = R.drawable.xp_ic_control_panel_speed
        item.disableIconRes = R.drawable.xp_ic_control_panel_speed
    }
}
