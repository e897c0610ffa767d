package com.braderix.webrtc.connection

/**
 * Completion callback for the stop-video command that ignores the success flag.
 */
internal object SendStopVideoCmd1 : (Boolean) -> Unit {
  override fun invoke(success: Boolean) {
  }
}
