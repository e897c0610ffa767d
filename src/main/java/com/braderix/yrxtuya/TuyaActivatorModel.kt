/*
 * Mutable holder for pairing data, with every field nullable; strings start as null and numeric
 * fields start at zero.
 */
package com.braderix.yrxtuya

class TuyaActivatorModel {
    var address: String? = null
    var devId: String? = null
    var mac: String? = null
    var productId: String? = null
    var pwd: String? = null
    var ssid: String? = null
    var token: String? = null
    var uuid: String? = null
    var homeId: Long? = 0
    var deviceType: Int? = 0
    var flag: Int? = 0
    var timeout: Long? = 0
    var phase1Timeout: Long? = 0
}
