package com.braderix.websocket.dns.proxy

/**
 * Gives the address to use for a host name, or null/empty for the system resolver.
 */
interface DnsProxy {
    fun interceptHostname(hostname: String): String?
}
