/*
 * No-op callback that ignores the result flag and data map.
 */
package com.braderix.webrtc.connection

internal object SendOfferDataCallback : (Boolean, Map<String, Any>) -> Unit {
    override fun invoke(result: Boolean, data: Map<String, Any>) {
        // do nothing
    }
}
