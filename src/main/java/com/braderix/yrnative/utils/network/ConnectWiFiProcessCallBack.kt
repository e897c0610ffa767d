/*
 * Stages of one Wi-Fi join, reported by WifiTools as it proceeds.
 */
package com.braderix.yrnative.utils.network

interface ConnectWiFiProcessCallBack {
    fun onConnectSuccess()
    fun onConnectFailed()
    fun onConnecting()
    fun onConnectStart()
}
