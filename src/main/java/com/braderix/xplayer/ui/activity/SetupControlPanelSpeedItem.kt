/*
 * Sets up a control item as the Speed entry. The on, off and disabled icons all use one drawable,
 * so the icon looks the same in every state.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R
import com.braderix.xplayer.widget.PlayerControlItemModel

internal object SetupControlPanelSpeedItem : (PlayerControlItemModel) -> Unit {
    override fun invoke(item: PlayerControlItemModel) {
        item.name = "Speed"
        item.onIconRes = R.drawable.xp_ic_control_panel_speed
        item.offIconRes = R.drawable.xp_ic_control_panel_speed
        item.disableIconRes = R.drawable.xp_ic_control_panel_speed
    }
}
