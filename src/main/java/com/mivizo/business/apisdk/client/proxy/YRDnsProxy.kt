package com.mivizo.business.apisdk.client.proxy

import com.mivizo.business.apisdk.client.configure.YRApiConfigure
import okhttp3.Dns
import java.net.InetAddress

/**
 * Resolves API host names through the server's DNS resolution (YRDnsHelper) when it has an address
 * for the host, otherwise through the system.
 */
class YRDnsProxy : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        if (YRApiConfigure.getDnsUrlValue().isNotEmpty()) {
            val ip = YRDnsHelper.getIpDnsResolution(hostname, YRApiConfigure.getPhoneCodeValue())
            if (!ip.isNullOrEmpty()) {
                return InetAddress.getAllByName(ip).toList()
            }
        }
        return Dns.SYSTEM.lookup(hostname)
    }
}
