/*
 * Binds each AddTuyaDevice to a row by setting the icon and title from resource ids; the type
 * string is not displayed.
 */
package com.dorbevo.home.tuya.scan.adapter

import com.dylanc.viewbinding.base.SimpleListAdapter
import com.braderix.yrxtuya.databinding.ItemAddTuyaDeviceBinding

class AddTuyaDeviceAdapter : SimpleListAdapter<AddTuyaDevice, ItemAddTuyaDeviceBinding>(AddTuyaDevice.DiffCallback()) {
    override fun onBindViewHolder(binding: ItemAddTuyaDeviceBinding, item: AddTuyaDevice, position: Int) {
        binding.ivIcon.setImageResource(item.icon)
        binding.tvTitle.setText(item.title)
    }
}
