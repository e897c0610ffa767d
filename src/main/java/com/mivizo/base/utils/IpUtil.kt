package com.mivizo.base.utils

object IpUtil {

    private val IPV4 = Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")
    private val IPV6 = Regex("^[0-9a-fA-F:.]+$")

    /**
     * Whether the text is an IP address literal (IPv4 dotted quad, or IPv6) rather than a host name.
     */
    fun isValidateIP(ip: String?): Boolean {
        if (ip.isNullOrEmpty()) return false
        return IPV4.matches(ip) || (ip.contains(':') && IPV6.matches(ip))
    }
}
