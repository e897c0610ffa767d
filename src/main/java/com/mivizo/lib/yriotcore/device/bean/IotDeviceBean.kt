/*
 * Declares an empty device class that holds no state or behavior.
 */
package com.mivizo.lib.yriotcore.device.bean

class IotDeviceBean {
}
