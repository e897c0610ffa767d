/*
 * Pairs an MQTT topic filter with its QoS, which defaults to 1.
 */
package com.braderix.mqtt.bean

class Subscription(var topic: String = "", var qos: Int = 1)
