/*
 * Single-selection list adapter: selectPosition tracks the checked item, submitList makes sure one
 * item is checked when it can, and clicks move the check.
 */
package com.braderix.yrxipc.paring.adapter

import com.dylanc.viewbinding.base.SimpleListAdapter
import com.braderix.yrxipc.databinding.YrxipcItemGatewayModeBinding

class GatewayModeAdapter :
    SimpleListAdapter<GatewayMode, YrxipcItemGatewayModeBinding>(GatewayMode.DiffCallback()) {

    var selectPosition = -1
        private set

    override fun submitList(list: List<GatewayMode>?) {
        // This changes the caller's items. A non-empty list with nothing checked gets its first
        // entry checked. Otherwise the first checked index is used, or -1 for a null or empty
        // list.
        if (!list.isNullOrEmpty() && list.none { it.isChecked }) {
            list.first().isChecked = true
            selectPosition = 0
        } else {
            selectPosition = list?.indexOfFirst { it.isChecked } ?: -1
        }
        super.submitList(list)
    }

    init {
        doOnItemClick { item, position ->
            if (position == selectPosition) {
                return@doOnItemClick
            }
            if (selectPosition >= 0) {
                getItem(selectPosition).isChecked = false
            }
            item.isChecked = true
            selectPosition = position
            // Items are changed in place, so the diff callback would see no difference, and a full
            // rebind is needed to redraw both rows. Example: with 0 selected, tapping 1 unchecks
            // item 0, checks item 1 and sets selectPosition to 1.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(
        binding: YrxipcItemGatewayModeBinding,
        item: GatewayMode,
        position: Int
    ) {

        binding.tvTitle.setText(item.title)
        binding.tvMsg.setText(item.msg)
        binding.ivImage.setImageResource(item.image)
        binding.root.isSelected = item.isChecked

    }
}
