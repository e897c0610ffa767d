/*
 * Configures a control item as the speed control, named "Speed" and using the same speed icon for
 * its on, off and disabled states.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R
import com.braderix.xplayer.widget.PlayerControlItemModel

object SetupControlPanelSecondSpeedItem : (PlayerControlItemModel) -> Unit {
    override fun invoke(item: PlayerControlItemModel) {
        item.name = "Speed"
        item.onIconRes = R.drawable.xp_ic_control_panel_speed
        item.offIconRes = R.drawable.xp_ic_control_panel_speed
        item.disableIconRes = R.drawable.xp_ic_control_panel_speed
    }
}
