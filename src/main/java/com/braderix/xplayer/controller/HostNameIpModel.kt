/*
 * Immutable hostname and IP pair with a mutable expiry and a permanence flag.
 */
package com.braderix.xplayer.controller

data class HostNameIpModel(
    val hostname: String = "",
    val ip: String = "",
    var expireTime: Long = 0L,
    var forever: Boolean = false
)
