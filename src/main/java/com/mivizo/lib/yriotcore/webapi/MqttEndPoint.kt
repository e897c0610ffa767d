package com.mivizo.lib.yriotcore.webapi

/**
 * The user's MQTT endpoint as `user/mqtt_endpoint` returns it; mqttEndpoint is a url such as
 * tls://host:port.
 */
data class MqttEndPoint(
    var keepAlive: Long? = null,
    var mqttEndpoint: String? = null,
    var retryDelay: String? = null,
    var username: String? = null,
    var password: String? = null,
    var clientId: String? = null,
)
