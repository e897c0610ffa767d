/*
 * Four connection states, from NONE through connecting and connected to disconnected.
 */
package com.braderix.mqtt.manager

enum class ConnectionStatus {
    NONE,
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
