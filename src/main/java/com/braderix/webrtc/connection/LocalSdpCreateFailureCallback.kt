/*
 * Handles a create failure seen while setting the local description: logs it, then calls
 * checkReconnectOnFailed with timeout set and the "local createFailure" label.
 */
package com.braderix.webrtc.connection

import com.mivizo.logger.xlog.XLogHelper

internal class LocalSdpCreateFailureCallback(private val connection: WebRtcConnection) : (String) -> Unit {

    override fun invoke(error: String) {
        XLogHelper.e(connection.getLogTag(), "-->> create offer onCreateFailure setLocalDescription")
        connection.checkReconnectOnFailed(timeout = true, type = "local createFailure")
    }
}
