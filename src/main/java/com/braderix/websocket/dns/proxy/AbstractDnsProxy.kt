/*
 * Subclasses return an empty string to mean no override; interceptHostname turns that into null.
 */
package com.braderix.websocket.dns.proxy

abstract class AbstractDnsProxy : DnsProxy {

    abstract fun resolve(hostname: String): String

    override fun interceptHostname(hostname: String): String? {
        return resolve(hostname).ifEmpty { null }
    }
}
