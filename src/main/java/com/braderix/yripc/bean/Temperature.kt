package com.braderix.yripc.bean

/**
 * The temperature alarm of a device: switch 1 = on, the range min..max in unit ("C" or "F").
 */
class Temperature {
    var switch: Int = 0
    var min: Int = 0
    var max: Int = 0
    var unit: String? = null
}
