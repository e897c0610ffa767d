/*
 * Handles network state strings from the player activity: the value "disconnected" shows the
 * activity's disconnected-network alert, and any other value is ignored.
 */
package com.braderix.xplayer.ui.activity

import androidx.viewbinding.ViewBinding
import com.braderix.xplayer.extension.showNormalAlert

private class NetworkStateObserver(private val activity: YRBasePlayerActivity<ViewBinding>) : (String) -> Unit {

    override fun invoke(state: String) {
        when (state) {
            "disconnected" -> activity.showNormalAlert(networkDisconnectedAlert(activity))
        }
    }
}
