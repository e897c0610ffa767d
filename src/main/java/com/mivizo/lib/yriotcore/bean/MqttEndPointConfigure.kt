/*
 * Holds the settings for one MQTT connection as mutable properties with empty, zero or false
 * defaults, so an instance can start empty and be filled field by field.
 */
package com.mivizo.lib.yriotcore.bean

data class MqttEndPointConfigure (
    var host : String = "",
    var port : Int = 0,
    var tlsConnection : Boolean = false,
    var timeout : Int = 0,
    var keepAlive : Int = 0,
    var username : String? = "",
    var password : String? = "",
    var clientId : String? = "" ) {
    /**
     * Writes out all eight properties in constructor order, and a null shows as the text null.
     */
    override fun toString(): String {
        return "MqttEndPointConfigure(host=$host, port=$port, tlsConnection=$tlsConnection, timeout=$timeout, keepAlive=$keepAlive, username=$username, password=$password, clientId=$clientId)"
    }
}
