/*
 * OkHttp resolver that first asks the optional proxy for a replacement address for the hostname,
 * then resolves that address with InetAddress. It falls back to the system resolver when there is
 * no proxy, the proxy gives no answer, or the lookup throws.
 */
package com.braderix.websocket.dns

import android.util.Log
import com.braderix.websocket.dns.proxy.DnsProxy
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

object YRHttpDns: Dns {
    private val logTag = this::class.java.simpleName
    /**
     * When null, every lookup goes straight to Dns.SYSTEM.
     */
    var proxy: DnsProxy?= null
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        // Exceptions from the proxy or from resolving its answer are swallowed; only the system
        // lookup below can throw UnknownHostException.
        try {
            val ip = proxy?.interceptHostname(hostname)
            Log.d(logTag,"-->> lookup ip $ip")
            if (!ip.isNullOrEmpty()) {
                // A literal IP returns as-is without a network lookup, and a hostname is resolved
                // normally.
                val expectedIPs = InetAddress.getAllByName(ip).toList()
                Log.d(logTag,"-->> lookup ipList $expectedIPs")
                if (expectedIPs.isNotEmpty()) {
                    return expectedIPs
                }
            }
        } catch (e: Exception) {
            // Falls back to the system resolver below
        }
        return Dns.SYSTEM.lookup(hostname)
    }
}
