/*
 * Holds one scanned BLE device's fields; each starts null, zero or false until set, and nothing
 * here checks them.
 */
package com.mivizo.xconfignet.bean

class TuyaScanBleDevice {
    var address: String? = null
    var data: String? = null
    var id: String? = null
    var name: String? = null
    var productId: String? = null
    var uuid: String? = null
    var providerName: String? = null
    var configType: String? = null
    var deviceType = 0 //devType
    var flag = 0
    var isbind = false //bindStatus
    var mac: String? = null
}
