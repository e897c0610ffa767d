/*
 * Shows a normal alert on the player activity with a DisconnectedAlertAction when the state string
 * equals "disconnected"; any other state does nothing.
 */
package com.braderix.xplayer.ui.activity

import androidx.viewbinding.ViewBinding

import com.braderix.xplayer.extension.showNormalAlert

internal class NetworkStateObserverListener(
    private val activity: YRBaseP2PPlayerActivity<ViewBinding>,
) : (networkState: String) -> Unit {

    override fun invoke(networkState: String) {
        if (networkState == "disconnected") {
            activity.showNormalAlert(DisconnectedAlertAction(activity))
        }
    }
}
