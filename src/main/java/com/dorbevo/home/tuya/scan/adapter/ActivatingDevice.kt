/*
 * Pairs a scanned device bean with a mutable activation status, and supplies the diff rules a list
 * adapter uses to match and refresh rows.
 */
package com.dorbevo.home.tuya.scan.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calverex.smart.sdk.bean.DeviceBean

data class ActivatingDevice(
        val deviceBean: DeviceBean,
        var status: ActivateStatus = ActivateStatus.ACTIVATING
) {
    class DiffCallback : DiffUtil.ItemCallback<ActivatingDevice>() {
        override fun areItemsTheSame(oldItem: ActivatingDevice, newItem: ActivatingDevice): Boolean {
            // Rows count as the same item when their device ids match, whatever their status.
            return oldItem.deviceBean.devId == newItem.deviceBean.devId
        }

        override fun areContentsTheSame(oldItem: ActivatingDevice, newItem: ActivatingDevice): Boolean {
            // Data class equality compares both the bean and the status.
            return oldItem == newItem
        }
    }
}
