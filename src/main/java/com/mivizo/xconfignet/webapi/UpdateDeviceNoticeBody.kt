/*
 * Data holder pairing a uuid string with an integer is_notice value.
 */
package com.mivizo.xconfignet.webapi

data class UpdateDeviceNoticeBody (
    var uuid: String,
    var is_notice: Int
)
