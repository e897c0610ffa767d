/*
 * Parsed data of a DNS resolution reply: resolved IP and ttl, read as seconds.
 */
package com.mivizo.business.apisdk.client.proxy

data class IpDnsResolution (
    var ip: String? = null,
    var ttl: Int? = null,
)
