/*
 * Records the timestamps and loading count of one video playback.
 */
package com.braderix.webrtc.controller

data class PlayEvent(
    var id: Int = 0,
    var startVideoTime: Long = 0L,
    var firstFrameTime: Long = 0L,
    var stopVideoTime: Long = 0L,
    var loadingCount: Int = 0
) {
}
