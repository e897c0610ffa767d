package com.braderix.yripc.bean

/**
 * A device's cloud pack: valid until end_time (seconds), status != 0 = renewal, is_event 1 = event
 * recording.
 */
class PackInfo {
    var uuid: String? = null
    var end_time: Long = 0
    var status: Int = 0
    var is_event: Int = 0
    var zone: Float = 0f
}
