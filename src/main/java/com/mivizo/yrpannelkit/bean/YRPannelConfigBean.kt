package com.mivizo.yrpannelkit.bean

/**
 * The stored config of a local panel bundle (kept encrypted in MMKV under the bundle's path).
 */
class YRPannelConfigBean {
    var uiid: String? = null
    var version: String? = null
    var jsBundleMd5: String? = null
    var url: String? = null
    var appPlatformVersion: String? = null
}
