/*
 * Renders the list of devices being activated. Each row shows the device name, its remote icon
 * loaded with a cross-fade, and a status indicator picked from ActivateStatus. One rotating
 * animation, owned by the adapter, runs on the loading icon of rows still activating, while
 * finished rows switch to a complete or failed image. Rows are diffed by device id through
 * ActivatingDevice.DiffCallback.
 */
package com.dorbevo.home.tuya.scan.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.dylanc.viewbinding.base.SimpleListAdapter
import com.braderix.yrxtuya.R
import com.braderix.yrxtuya.databinding.ItemDeviceActivatingBinding

class DeviceActivatingAdapter : SimpleListAdapter<ActivatingDevice, ItemDeviceActivatingBinding>(ActivatingDevice.DiffCallback()) {
    /**
     * A full turn about the view centre (0.5 relative on both axes) lasting 1000 ms and repeating
     * forever; this single instance is shared by every activating row.
     */
    private val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
    ).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
    }

    override fun onBindViewHolder(binding: ItemDeviceActivatingBinding, item: ActivatingDevice, position: Int) {
        binding.tvContent.setText(item.deviceBean.name)

        val factory = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
        // The placeholder and the error drawable are the same image, so a slow or failing icon URL
        // still shows the default plug icon.
        Glide.with(binding.root.context).load(item.deviceBean.iconUrl)
                .apply(RequestOptions().placeholder(R.drawable.dorbevo_home_plug_net).error(R.drawable.dorbevo_home_plug_net))
                .transition(DrawableTransitionOptions.with(factory)).into(binding.ivDevice)

        when(item.status) {
            ActivateStatus.ACTIVATING -> {
                // The spinner is visible only in this branch; the other two branches hide it and
                // show a fixed result image instead.
                binding.ivStatusLoading.startAnimation(rotateAnimation)
                binding.ivStatusLoading.visibility = View.VISIBLE
                binding.ivStatus.visibility = View.GONE
            }
            ActivateStatus.ACTIVATED -> {
                binding.ivStatusLoading.visibility = View.GONE
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.drawable.status_complete)
            }
            ActivateStatus.ACTIVATE_FAILED -> {
                binding.ivStatusLoading.visibility = View.GONE
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.drawable.status_failed)
            }
        }
    }
}
