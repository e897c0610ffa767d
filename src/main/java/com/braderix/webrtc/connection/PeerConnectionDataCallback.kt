/*
 * No-op callback that ignores the success flag and extra map.
 */
package com.braderix.webrtc.connection

internal object PeerConnectionDataCallback : (Boolean, Map<String, Any>) -> Unit {

    override fun invoke(success: Boolean, extra: Map<String, Any>) {
        // do nothing.
    }
}
