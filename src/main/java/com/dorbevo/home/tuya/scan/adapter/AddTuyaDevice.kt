/*
 * An entry in the add-device list: icon and title resource ids plus a type string, with diff rules
 * for its adapter.
 */
package com.dorbevo.home.tuya.scan.adapter

import androidx.recyclerview.widget.DiffUtil

data class AddTuyaDevice(
        val icon: Int,
        val title: Int,
        val type: String
) {
    class DiffCallback : DiffUtil.ItemCallback<AddTuyaDevice>() {
        override fun areItemsTheSame(oldItem: AddTuyaDevice, newItem: AddTuyaDevice): Boolean {
            // Identity is the title resource alone, so two entries sharing a title are treated as
            // one row.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: AddTuyaDevice, newItem: AddTuyaDevice): Boolean {
            return oldItem == newItem
        }
    }
}
