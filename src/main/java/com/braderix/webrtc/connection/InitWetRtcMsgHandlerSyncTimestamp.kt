/*
 * Pushes a synchronized base time and presentation timestamp into the connection's player, and
 * into its surface renderer when one exists.
 */
package com.braderix.webrtc.connection

import com.mivizo.logger.xlog.XLogHelper
import kotlin.jvm.internal.Ref
import org.webrtc.SurfaceViewRenderer

/**
 * Both values are read from the shared Ref holders when the call runs, so whatever was written to
 * them last is what gets applied.
 */
internal class InitWetRtcMsgHandlerSyncTimestamp(
  private val connection: WebRtcConnection,
  private val timestamp: Ref.LongRef,
  private val pts: Ref.LongRef
) : () -> Unit {
  override fun invoke() {
    try {
      XLogHelper.e(connection.getLogTag(), "-->> initWetRtcMsgHandler report status setSyncTimeStampNsAndPts pts ${pts.element}")
      connection.playerVC.setBaseTimes(timestamp.element, pts.element)
      val surfaceViewRenderer: SurfaceViewRenderer? = connection.playerVC.surfaceRenderer
      // The player's base times are set first, and this renderer step is skipped when the player
      // has no renderer.
      surfaceViewRenderer?.setSyncTimeStampNsAndPts(pts.element)
    } catch (e: Exception) {
    }
  }
}
