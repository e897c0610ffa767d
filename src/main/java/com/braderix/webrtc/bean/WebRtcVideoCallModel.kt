/*
 * Carries one call session: id, expiry, user and device ICE servers, RTC config.
 */
package com.braderix.webrtc.bean

data class WebRtcVideoCallModel(

    var session_id: String? = "",
    var expired: Long? = 0L,
    var user_ices: List<WebRtcIceModel>? = null,
    var device_ices: List<WebRtcIceModel>? = null,
    var rtcconfig: WebRtcConfigModel? = null

) {

}
