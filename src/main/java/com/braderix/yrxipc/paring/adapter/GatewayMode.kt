/*
 * Item model for one connection-mode option: string ids for the title and message, a drawable id,
 * and a mutable checked flag that the adapter toggles.
 */
package com.braderix.yrxipc.paring.adapter

import androidx.recyclerview.widget.DiffUtil

data class GatewayMode(
    val title: Int,
    val msg: Int,
    val image: Int,
    override var isChecked: Boolean = false,
) : ICheckable {
    class DiffCallback : DiffUtil.ItemCallback<GatewayMode>() {
        override fun areItemsTheSame(oldItem: GatewayMode, newItem: GatewayMode): Boolean {
            // Items are matched by title resource id alone.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: GatewayMode, newItem: GatewayMode): Boolean {
            return oldItem == newItem
        }

    }
}
