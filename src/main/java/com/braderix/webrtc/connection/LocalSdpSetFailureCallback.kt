/*
 * Handles a failure to set the local description: logs it, then calls checkReconnectOnFailed with
 * timeout set and the "local setFailure" label.
 */
package com.braderix.webrtc.connection

import com.mivizo.logger.xlog.XLogHelper

internal class LocalSdpSetFailureCallback(private val connection: WebRtcConnection) : (String) -> Unit {
    override fun invoke(error: String) {
        XLogHelper.e(connection.getLogTag(), "-->> create offer onSetFailure setLocalDescription")
        connection.checkReconnectOnFailed(timeout = true, type = "local setFailure")

    }
}
