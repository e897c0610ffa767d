/*
 * Passes each player timestamp on to every callback registered on the connection, in map order.
 */
package com.braderix.webrtc.connection

internal class InitPlayerVcTimestampChanged(
  private val connection: WebRtcConnection
) : (Long) -> Unit {
  override fun invoke(timeStamp: Long) {
    connection.callbacks.forEach { (_, callback) ->
      callback.onTimestampChanged(timeStamp)
    }
  }
}
