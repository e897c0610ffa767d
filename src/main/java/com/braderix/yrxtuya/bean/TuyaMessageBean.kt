package com.braderix.yrxtuya.bean

/**
 * A message of the cloud device SDK as handed to the bus (serialised to JSON), with the fields of
 * MessageBean in the same order.
 */
data class TuyaMessageBean(
    var alarmType: Int = 0,
    var dateTime: String? = null,
    var isHasNotRead: Boolean = false,
    var homeId: Long = 0L,
    var icon: String? = null,
    var msgContent: String? = null,
    var id: String? = null,
    var msgType: Int = 0,
    var msgTypeContent: String? = null,
    var time: Long = 0L
)
