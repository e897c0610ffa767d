/*
 * Base SdpObserver that logs each SDP create and set callback and is bound to one call id, so
 * subclasses can use runWithChecking to act on a result only while it belongs to that call.
 */
package com.braderix.webrtc.connection

import com.mivizo.logger.xlog.XLogHelper
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

open class ConnectionSdpObserver(var scene: String, var deviceId: String, var callId: String) :
    SdpObserver {

    private var logTag = this.javaClass.simpleName

    init {
        // Replaces the class-name tag, so every subclass, named or anonymous, logs under this same
        // device-scoped tag.
        logTag = "ConnectionSdpObserver-$deviceId"
    }

    fun runWithChecking(callId: String, block: (String) -> Unit) {
        XLogHelper.i(logTag, "-->> runWithChecking current callId ${this.callId} check callId ${callId}")
        // The block receives the id just checked, which then equals this.callId; a stale id skips
        // the block silently.
        if (isCurrentCall(callId)) {
            block.invoke(callId)
        }
    }

    override fun onCreateFailure(error: String?) {
        XLogHelper.e(logTag, "-->> onCreateFailure ${scene}")
    }

    override fun onCreateSuccess(sessionDescription: SessionDescription?) {
        XLogHelper.e(logTag, "-->> onCreateSuccess ${scene}")
    }

    override fun onSetFailure(error: String?) {
        XLogHelper.e(logTag, "-->> onSetFailure ${scene}")
    }

    override fun onSetSuccess() {
        XLogHelper.e(logTag, "-->> onSetSuccess ${scene}")
    }

    /**
     * 判断当前调用的是不是本对象
     */
    fun isCurrentCall(checkCallId: String?): Boolean {
        // Null or empty never matches, so an observer built with an empty callId rejects every
        // check.
        return !checkCallId.isNullOrEmpty() && checkCallId == callId
    }
}
