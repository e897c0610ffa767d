package com.braderix.webrtc.connection

/**
 * Completion callback that does nothing with the reported success flag.
 */
internal object ReplayOnConnected3 : (Boolean) -> Unit {
  override fun invoke(success: Boolean) {
  }
}
