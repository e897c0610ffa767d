package com.braderix.mqtt.bean

/**
 * Settings of one broker connection; identifier is the client handle it is kept under.
 */
class ConnectionModel {
    var identifier: String = ""
    var clientId: String = ""
    var serverHostName: String = ""
    var serverPort: Int = 1883
    var tlsConnection: Boolean = false
    var username: String = ""
    var password: String = ""
    var lwtTopic: String = ""
    var lwtMessage: String = ""
    var lwtQos: Int = 0
    var lwtRetain: Boolean = false
    var cerPath: String = ""
    var cleanSession: Boolean = true
    var timeout: Int = 30
    var keepAlive: Int = 60
    var automaticReconnect: Boolean = true
}
