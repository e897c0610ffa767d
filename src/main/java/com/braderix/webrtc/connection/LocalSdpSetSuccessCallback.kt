/*
 * Only writes a log line under the connection's tag; the string it receives is ignored.
 */
package com.braderix.webrtc.connection

import com.mivizo.logger.xlog.XLogHelper

internal class LocalSdpSetSuccessCallback(private val connection: WebRtcConnection) : (String) -> Unit {
    override fun invoke(error: String) {
        XLogHelper.e(connection.getLogTag(), "-->> create offer onSetSuccess setLocalDescription")
    }
}
