/*
 * No-op callback that ignores the Boolean it receives.
 */
package com.braderix.webrtc.connection

internal object DestroyPlayerCallback1 : (Boolean) -> Unit {

    override fun invoke(destroyed: Boolean) {
        // do nothing
    }
}
