/*
 * Describes one platform device by identity, alias, online flag, firmware version, icon, product,
 * platform and category. Two untyped maps that may be null carry extra data and an event schema.
 */
package com.mivizo.lib.yriotcore.bean

data class YRPlatformDeviceModel(
    /**
     * 设备uuid
     */
    var uuid: String = "",
    /**
     * 设备别名
     */
    var name: String = "",
    var online: Boolean = false,
    /**
     * 设备当前固件版本
     */
    var version: String = "",
    var iconUrl: String = "",
    /**
     * 产品ID
     */
    var productId: String = "",
    var platform: String = "",
    /**
     * 设备品类
     */
    var category: String = "",
    var extra: Map<*, *>? = null,
    var eventSchema: Map<*, *>? = null

){
    /**
     * Prints each map through its own toString, and prints null when a map is unset.
     */
    override fun toString(): String {
        return "YRPlatformDeviceModel(uuid=$uuid, name=$name, online=$online, version=$version, iconUrl=$iconUrl, productId=$productId, platform=$platform, category=$category, extra=$extra, eventSchema=$eventSchema)"
    }
}
