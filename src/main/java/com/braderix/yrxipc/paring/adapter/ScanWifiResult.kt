/*
 * Checkable list item holding a name. Its DiffCallback treats entries with the same name as one
 * item and compares contents by data-class equality, which includes isChecked.
 */
package com.braderix.yrxipc.paring.adapter

import androidx.recyclerview.widget.DiffUtil

data class ScanWifiResult(
    val name: String,
    override var isChecked: Boolean = false
) : ICheckable {

    class DiffCallback : DiffUtil.ItemCallback<ScanWifiResult>() {
        override fun areItemsTheSame(oldItem: ScanWifiResult, newItem: ScanWifiResult): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: ScanWifiResult, newItem: ScanWifiResult): Boolean {
            return oldItem == newItem
        }
    }
}
