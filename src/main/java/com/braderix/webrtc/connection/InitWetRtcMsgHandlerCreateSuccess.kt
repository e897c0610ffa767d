/*
 * Handles successful creation of the remote SDP answer description by writing a single error-level
 * log line under the connection's tag.
 */
package com.braderix.webrtc.connection

import com.mivizo.logger.xlog.XLogHelper

internal class InitWetRtcMsgHandlerCreateSuccess(
  private val connection: WebRtcConnection
) : (String) -> Unit {
  override fun invoke(it: String) {
    XLogHelper.e(connection.getLogTag(), "-->>  initWetRtcMsgHandler sdp answer onCreateSuccess setRemoteDescription")
  }
}
