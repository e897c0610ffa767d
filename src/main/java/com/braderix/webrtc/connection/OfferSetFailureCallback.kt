/*
 * Handles a failure to set the created offer: logs it, then calls checkReconnectOnFailed with
 * timeout set and a label naming this step.
 */
package com.braderix.webrtc.connection

import com.mivizo.logger.xlog.XLogHelper

internal class OfferSetFailureCallback(private val connection: WebRtcConnection) : (String) -> Unit {

    override fun invoke(error: String) {
        XLogHelper.e(connection.getLogTag(), "-->> create offer onSetFailure ")
        connection.checkReconnectOnFailed(timeout = true, type = "createOffer setFailure")
    }
}
