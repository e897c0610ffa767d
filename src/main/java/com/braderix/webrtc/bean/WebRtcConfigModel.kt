/*
 * Holds three timeout settings as mutable integers, each defaulting to 0.
 */
package com.braderix.webrtc.bean

data class WebRtcConfigModel(
    var sdpanswertimeout:Int=0,
    var responsetimeout:Int=0,
    var framestimeout:Int=0
){
}
