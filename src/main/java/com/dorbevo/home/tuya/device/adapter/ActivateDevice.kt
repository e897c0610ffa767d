/*
 * Pairs a device bean with a mutable checked flag for multi-choice lists, with a diff callback
 * that matches rows across list updates.
 */
package com.dorbevo.home.tuya.device.adapter

import androidx.recyclerview.widget.DiffUtil
import com.braderix.yrxipc.paring.adapter.ICheckable
import com.calverex.smart.sdk.bean.DeviceBean

data class ActivateDevice(
    val deviceBean: DeviceBean,
    override var isChecked: Boolean = false
) : ICheckable {

    class DiffCallback : DiffUtil.ItemCallback<ActivateDevice>() {

        override fun areItemsTheSame(
            oldItem: ActivateDevice,
            newItem: ActivateDevice
        ): Boolean {
            // Identity is the device id alone, so a toggled row still counts as the same item.
            return oldItem.deviceBean.devId == newItem.deviceBean.devId
        }

        override fun areContentsTheSame(
            oldItem: ActivateDevice,
            newItem: ActivateDevice
        ): Boolean {
            return oldItem == newItem
        }

    }
}
