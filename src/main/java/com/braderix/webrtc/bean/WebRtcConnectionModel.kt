/*
 * Pairs an optional video call model with a device id, which defaults to empty.
 */
package com.braderix.webrtc.bean

class WebRtcConnectionModel {
    var videoCallModel:WebRtcVideoCallModel?=null
    var deviceId=""
}
