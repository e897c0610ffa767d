/*
 * Calls refreshDeviceAtr only when the internet is reported available. The connection state must
 * also be empty, disconnected or failed. In every other case it does nothing.
 */
package com.braderix.webrtc.connection

import com.mivizo.base.utils.network.NetWorkManager

internal class NetworkAvailableReconnect(private val connection: WebRtcConnection) : () -> Unit {

    override fun invoke() {
        val isNetworkAvailable = NetWorkManager.isInternetAvailable()
        val isValidState = isNetworkAvailable &&
                (connection.isConnectionStateEmpty() || connection.isPlayerDisconnected() || connection.isPlayerFailed())

        if (isValidState) {
            connection.refreshDeviceAtr()
        }
    }
}
