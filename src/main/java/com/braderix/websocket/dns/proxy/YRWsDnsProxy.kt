/*
 * Resolves a hostname to an IP address by sending it as the "url" parameter through the
 * middle-service request channel.
 */
package com.braderix.websocket.dns.proxy

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.xlog.XLogHelper

class YRWsDnsProxy : AbstractDnsProxy() {

    val tag: String = YRWsDnsProxy::class.java.simpleName

    override fun resolve(hostname: String): String {
        return fetchDnsResolution(hostname,)
    }

    fun fetchDnsResolution(url: String): String {
        var ip = ""
        XLogHelper.e(tag, "-->> getDnsResolution url $url")
        val params = mutableMapOf<String, Any>()
        params["url"] = url
        val response = YRMiddleServiceManager.request(
            "yrcx://yrxplayer/get_dns_resolution",
            params
        )
        // Only response code 1000 counts as success; any other code, or a null payload, leaves the
        // result as an empty string.
        if (response.code == 1000) {
            ip = response.responsed?.toString() ?: ""
        }

        XLogHelper.e(tag, "-->> getDnsResolution url $url ip $ip")
        return ip
    }
}
