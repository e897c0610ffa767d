package com.braderix.yripc.greendao.processor

/**
 * Device families that an attribute command may run for.
 */
object DeviceConstant {
    const val DEVICE_TYPE_HULK_ALL = 1
    const val DEVICE_TYPE_ALC_HUB = 2
}
