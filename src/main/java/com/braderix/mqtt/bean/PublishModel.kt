/*
 * Holds one MQTT publish: topic, message text, QoS (default 1) and retain flag.
 */
package com.braderix.mqtt.bean

class PublishModel {
    var topic: String = ""
    var message: String = ""
    var qos: Int = 1
    var retain: Boolean = false
}
