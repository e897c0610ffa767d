/*
 * Binds each device row in a list where tapping a row toggles its checked state; the name and icon
 * come from the device bean, and the row's selected state mirrors the flag.
 */
package com.dorbevo.home.tuya.device.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.braderix.yrxtuya.R
import com.braderix.yrxtuya.databinding.ItemActivateDeviceBinding

class ActivateDeviceAdapter :
    MultiChoiceAdapter<ActivateDevice, ItemActivateDeviceBinding>(
        ActivateDevice.DiffCallback()
    ) {

    public override fun onBindViewHolder(
        binding: ItemActivateDeviceBinding,
        item: ActivateDevice,
        position: Int
    ) {
        binding.tvContent.text = item.deviceBean.name
        binding.root.isSelected = item.isChecked
        // Cross-fades the loaded icon in over 300 ms; the same drawable shows while loading and
        // when the URL fails.
        val factory = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
        Glide.with(binding.root.context)
            .load(item.deviceBean.iconUrl)
            .apply(RequestOptions().placeholder(R.drawable.dorbevo_home_plug_net).error(R.drawable.dorbevo_home_plug_net))
            .transition(DrawableTransitionOptions.with(factory))
            .into(binding.ivDevice)
    }

    init {
        // Registers the click toggle at construction; with the default limit of zero, any number
        // of rows can be checked.
        checkItemView()
    }
}
