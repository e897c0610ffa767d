package com.braderix.mqtt.callback

import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.logger.YRLog
import com.braderix.mqtt.YRMQTTService
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * Client callback of the connection kept under clientHandle: a message goes to the listeners of
 * its topic as {topic, data}; after an automatic reconnect the recorded topics are subscribed again.
 */
class MQTTCallbackHandler(private val clientHandle: String) : MqttCallbackExtended {
    private val tag = MQTTCallbackHandler::class.java.simpleName

    override fun connectComplete(reconnect: Boolean, serverURI: String?) {
        YRLog.i(tag, "-->> $clientHandle connectComplete reconnect $reconnect $serverURI")
        if (reconnect) {
            YRMQTTService.getConnection(clientHandle)?.retrySubscribeWhenConnectionLost()
        }
    }

    override fun connectionLost(cause: Throwable?) {
        YRLog.i(tag, "-->> $clientHandle connectionLost $cause")
    }

    override fun messageArrived(topic: String?, message: MqttMessage?) {
        if (topic == null || message == null) return
        val connection = YRMQTTService.getConnection(clientHandle) ?: return
        val data = mapOf("topic" to topic, "data" to String(message.payload))
        connection.listenManager.callBack(topic, YRMiddleService.okResponse(data))
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
    }
}
