/*
 * Holds an event id together with start and end timestamps.
 */
package com.braderix.webrtc.controller

data class PlayTimeEvent(
    var eventId: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
)
