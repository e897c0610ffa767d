package com.braderix.webrtc.connection

/**
 * Completion callback taking a success flag and a path, and doing nothing.
 */
internal object StopPlayer1 : (Boolean, String) -> Unit {
  override fun invoke(success: Boolean, path: String) {
  }
}
