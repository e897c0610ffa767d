/*
 * Concatenates two optional device lists into one new list, with shared-list devices first and
 * pack-info devices after them.
 */
package com.braderix.yripc.middleservice.manager

import com.braderix.yripc.bean.DeviceInfo

private object DeviceCacheMerger : (List<DeviceInfo>?, List<DeviceInfo>?) -> List<DeviceInfo>? {

    override

    fun invoke(
        sharedListDeviceItems: List<DeviceInfo>?,
        packInfoDeviceItems: List<DeviceInfo>?
    ): List<DeviceInfo>? {
        val deviceItems = ArrayList<DeviceInfo>()
        if (!sharedListDeviceItems.isNullOrEmpty()) {
            deviceItems.addAll(sharedListDeviceItems)
        }
        if (!packInfoDeviceItems.isNullOrEmpty()) {
            deviceItems.addAll(packInfoDeviceItems)
        }
        // The result is never null despite the nullable type: two null or empty inputs give an
        // empty list, and devices present in both lists are kept twice.
        return deviceItems
    }
}
