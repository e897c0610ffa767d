package com.mivizo.xconfignet.webapi

/**
 * A device bound to the account, as the device API returns it; online is 1 when it is online.
 */
data class BindDevice(
    var uuid: String? = null,
    var puuid: String? = null,
    var type: String? = null,
    var name: String? = null,
    var online: Int? = null,
    var hb_domain: String? = null,
    var hb_server: String? = null,
    var hb_port: Int? = null,
    var secret: String? = null,
)
