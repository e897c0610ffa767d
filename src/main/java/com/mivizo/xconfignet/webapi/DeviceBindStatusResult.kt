package com.mivizo.xconfignet.webapi

/**
 * Binding state of the device being paired: type 1 bound to this account, 2 bound by another
 * account (account), 4 bound again; null while nothing is known.
 */
data class DeviceBindStatusResult(
    var type: Int? = null,
    var uuid: String? = null,
    var model: String? = null,
    var account: String? = null,
    var productId: String? = null,
    var productCategory: String? = null,
)
