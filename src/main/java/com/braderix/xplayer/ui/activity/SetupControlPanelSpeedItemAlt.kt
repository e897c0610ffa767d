/*
 * Sets the same name and the same drawable for all three icon states as
 * SetupControlPanelSpeedItem, field for field, so the two produce identical items.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R
import com.braderix.xplayer.widget.PlayerControlItemModel

internal object SetupControlPanelSpeedItemAlt : (PlayerControlItemModel) -> Unit {
    override fun invoke(item: PlayerControlItemModel) {
        item.name = "Speed"
        item.onIconRes = R.drawable.xp_ic_control_panel_speed
        item.offIconRes = R.drawable.xp_ic_control_panel_speed
        item.disableIconRes = R.drawable.xp_ic_control_panel_speed
    }
}
