/*
 * Handles a failure to create the offer: logs it under the connection's tag, then calls
 * checkReconnectOnFailed with timeout set and a label naming this step.
 */
package com.braderix.webrtc.connection

import com.mivizo.logger.xlog.XLogHelper

internal class CreateOfferFailureCallback(private val connection: WebRtcConnection) : (String) -> Unit {

    override fun invoke(error: String) {
        XLogHelper.e(connection.getLogTag(), "-->> create offer onCreateFailure ")
        connection.checkReconnectOnFailed(timeout = true, type = "createOffer createFailure")
    }
}
