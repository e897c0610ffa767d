/*
 * Handles a failure to create the remote SDP answer description: it logs an error, then calls the
 * connection's reconnect check with a reason.
 */
package com.braderix.webrtc.connection

import com.mivizo.logger.xlog.XLogHelper

internal class InitWetRtcMsgHandlerCreateFailure(
  private val connection: WebRtcConnection
) : (String) -> Unit {
  override fun invoke(it: String) {
    XLogHelper.e(connection.getLogTag(), "-->>  initWetRtcMsgHandler sdp answer onCreateFailure setRemoteDescription")
    connection.checkReconnectOnFailed(true, "remote createFailure")
  }
}
