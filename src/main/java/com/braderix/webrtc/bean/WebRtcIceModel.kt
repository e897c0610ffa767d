/*
 * Holds one ICE server entry: credentials and the server URL.
 */
package com.braderix.webrtc.bean

data class WebRtcIceModel(

    var username: String? = "",
    var password: String? = "",
    var iceurl: String? = ""

) {

}
