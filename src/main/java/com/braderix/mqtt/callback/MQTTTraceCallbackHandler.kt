/*
 * Sends the MQTT client's trace output to the log under one fixed tag: debug lines at debug level,
 * errors and exceptions at error level.
 */
package com.braderix.mqtt.callback

import com.mivizo.logger.YRLog
import info.mqtt.android.service.MqttTraceHandler

/**
 * Writes the client's trace lines to the log.
 */
class MQTTTraceCallbackHandler : MqttTraceHandler {
    private val tag = "YRMQTT-trace"

    override fun traceDebug(message: String?) {
        YRLog.d(tag, message ?: "")
    }

    override fun traceError(message: String?) {
        YRLog.e(tag, message ?: "")
    }

    override fun traceException(message: String?, e: Exception?) {
        YRLog.e(tag, "$message $e")
    }
}
