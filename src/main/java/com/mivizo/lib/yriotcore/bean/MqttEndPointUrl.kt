/*
 * Holds a URL split into scheme, host and port, each defaulting to empty or zero.
 */
package com.mivizo.lib.yriotcore.bean

/**
 * Url 格式为 mqtts://203.0.113.10:18883
 */
data class MqttEndPointUrl (var scheme: String = "", var host: String = "", var port: Int = 0 ) {
    override fun toString(): String {
        return "MqttEndPointUrl(scheme=$scheme, host=$host, port=$port)"
    }
}
