/*
 * Holds one user's MQTT endpoint record with snake_case names. The endpoint stays a single string
 * and the retry delay stays text. Every property but uid may be null.
 */
package com.mivizo.lib.yriotcore.bean

data class UserMqttEndPoint(
    var  uid: String = "",
    var  keep_alive: Long? = 0,
    var  mqtt_endpoint: String? = "",
    var  retry_delay: String? = "",
    var  username: String?= "",
    var  password: String? = "",
    var  client_id: String? = "" ) {
    /**
     * Joins one fragment per property, so a new field needs its own fragment here.
     */
    override fun toString(): String {
        return "UserMqttEndPoint(" +
                "uid=$uid, " +
                "keep_alive=$keep_alive, " +
                "mqtt_endpoint=$mqtt_endpoint, " +
                "retry_delay=$retry_delay, " +
                "username=$username, " +
                "password=$password, " +
                "client_id=$client_id)"
    }
}
