/*
 * Mutable connection options whose defaults are callAction 2, quality 1, codecMode 0, and speaker,
 * mic and trickle ICE all off.
 */
package com.braderix.webrtc.bean

data class WebRtcConnectionOption(
    var callAction:Int=2,
    var timeStamp:Long=0,
    var trickleIce:Boolean=false,
    var codecMode:Int=0,
    var enableSpeaker:Boolean=false,
    var enableMic:Boolean=false,
    var quality:Int=1
) {
}
