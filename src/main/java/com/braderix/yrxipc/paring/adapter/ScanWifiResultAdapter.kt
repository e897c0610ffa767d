/*
 * Shows scanned Wi-Fi networks as a single-choice list. A click moves the checked flag from the
 * previous item to the tapped one and records its name. submitList re-applies that remembered name
 * to each new list, falling back to the first entry, and getSelectedSSID returns it.
 */
package com.braderix.yrxipc.paring.adapter

import com.dylanc.viewbinding.base.SimpleListAdapter
import com.braderix.yrxipc.databinding.YrxipcItemScanWifiBinding

class ScanWifiResultAdapter :
    SimpleListAdapter<ScanWifiResult, YrxipcItemScanWifiBinding>(ScanWifiResult.DiffCallback()) {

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
            selectedSSID = getItem(position).name

            // The whole list is redrawn so that both the old and the new row update their selected
            // state.
            notifyDataSetChanged()
        }
    }

    private var selectPosition: Int = -1

    private var selectedSSID: String? = null

    fun getSelectedSSID(): String? {
        return selectedSSID
    }

    override fun submitList(list: List<ScanWifiResult>?) {
        if (!list.isNullOrEmpty()) {
            // Matching by name keeps the choice across rescans even when its position changed;
            // with no match, the first entry becomes the selection.
            val findSelectedSSID = list.find { it.name == selectedSSID }
            if (findSelectedSSID != null) {
                findSelectedSSID.isChecked = true
                selectPosition = list.indexOf(findSelectedSSID)
            } else {
                list.first().isChecked = true
                selectPosition = 0
                selectedSSID = list.first().name
            }
        }
        super.submitList(list)
    }

    override fun onBindViewHolder(
        binding: YrxipcItemScanWifiBinding,
        item: ScanWifiResult,
        position: Int
    ) {
        binding.nameText.text = item.name
        binding.root.isSelected = item.isChecked
    }
}
