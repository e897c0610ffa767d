/*
 * Cached hostname-to-IP entry; expireTime is epoch seconds, forever bypasses expiry.
 */
package com.mivizo.business.apisdk.client.proxy

data class HostNameIpModel(
    var hostname: String = "",
    var ip: String = "",
    /* 过期时间 秒 */
    var expireTime: Long = 0L,
    /* 长期有效，不受过期时间控制 */
    var forever: Boolean = false
)
