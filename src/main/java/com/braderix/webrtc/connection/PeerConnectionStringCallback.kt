/*
 * No-op callback that ignores the nullable string it receives.
 */
package com.braderix.webrtc.connection

internal object PeerConnectionStringCallback : (String?) -> Unit {

    override fun invoke(data: String?) {
        // do nothing.
    }
}
