package com.braderix.yripc.bean

/**
 * A camera, doorbell or hub as the cloud lists it. MapHelper.responseToMap turns it into a device
 * map by reflection, so each field name is a device-map key.
 */
class DeviceInfo {
    var id: Int = 0
    var uuid: String? = ""
    var puuid: String? = ""
    var account: String? = ""
    var name: String? = ""
    var model: String? = ""
    var model_type: Int = 0
    var type: String? = ""
    var product_code: String? = ""
    var version: String? = ""
    var ver_control: Int = 0
    var mac: String? = ""
    var local_ip: Long = 0
    var secret: String? = ""
    var hb_domain: String? = ""
    var hb_server: Long = 0
    var hb_port: Int = 0
    var bind_type: Int = 0
    var online: Int = 0
    var online_type: Int = 0
    var open_status: Int = 0
    var status: Int = 0
    var is_notice: Int = 0
    var sort: Int = 0
    var zone: Float = 0f
    var wifi_level: Int = 0
    var battery_level: Int = 0
    var low_battery_status: Int = 0
    var lighting_status: Int = 0
    var live_time: Int = 0
    var delay_relay: Int = 0
    var end_time: Long = 0
    var openCloud: Boolean = false
    var isRenewal: Boolean = false
    var isEvent: Boolean = false
    var device_config: Any? = null
    var sim_data: Any? = null
    var child: List<Any?>? = null
}
