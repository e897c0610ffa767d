package com.mivizo.xconfignet.bean

class TuyaActivatorModel {
    // 涂鸦激活所需要的参数信息，很多需要设置为 null
    // 设备配置成功pair后，添加设备时，参数值
    var token: String? = null
    /**
     * Numeric fields start at 0, not null, even though nullable; string fields start null.
     */
    var timeout: Long? = 0
    var flag: Int? = 0
    var deviceType: Int? = 0

    // 设备配网成功后，操作设备时，参数值 返回的 devId 对应 Tuya配网后获取到的设备ID
    var devId: String? = null
    var uuid: String? = null

    // 设备配网成功后，操作设备时，参数值
    var address: String? = null

    // ［部分］设备配网时使用的请求数据
    var homeId: Long? = 0
    var ssid: String? = null
    var pwd: String? = null
    var phase1Timeout: Long? = 0

    // 设备配网前  , 设备参数值
    var productId: String? = null

    // 局域网查找 , 设备参数值
    var mac: String? = null
}
