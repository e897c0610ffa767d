/*
 * Binds toggle rows in a MultiType list. Each bind shows the label and brings the switch to the
 * item's state without firing a listener. It then installs a listener that sends the
 * indicator-light state to the device model and shows any error as a toast on the top activity.
 */
package com.dorbevo.home.tuya.peteeder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.dylanc.longan.topActivity
import com.dylanc.viewbinding.BindingViewHolder
import com.dorbevo.home.tuya.device.model.IDeviceModel
import com.dorbevo.home.tuya.widget.topToast
import com.calverex.smart.sdk.api.IResultCallback
import com.braderix.yrxtuya.R
import com.braderix.yrxtuya.databinding.ItemLabelSwitchBinding

class LabelSwitchViewDelegate(private val deviceModel: IDeviceModel): ItemViewDelegate<LabelSwitchItem, BindingViewHolder<ItemLabelSwitchBinding>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemLabelSwitchBinding>,
        item: LabelSwitchItem
    ) {
        val binding = holder.binding
        binding.tvKey.setText(item.name)
        // The switch is only toggled when it differs from the item, and toggled silently, because
        // a recycled holder still carries the previous row's listener, which would otherwise send
        // a command.
        if (binding.switchButton.isChecked != item.value) {
            binding.switchButton.toggleNoCallback()
        }
        binding.switchButton.isEnabled = item.enabled
        // This replaces any listener from an earlier bind; toggles on rows whose label is not
        // indicator_light send nothing.
        binding.switchButton.setOnCheckedChangeListener { button, isChecked ->
            if(item.name == R.string.indicator_light) {
                // DP "19" switches the indicator light
                deviceModel.sendCommand("19", isChecked, object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        topActivity.topToast(error)
                    }

                    override fun onSuccess() {

                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemLabelSwitchBinding> {
        // Calls the binding class's static inflate(inflater, parent, false) by reflection; passing
        // false leaves attaching the row to the RecyclerView.
        val binding = ItemLabelSwitchBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemLabelSwitchBinding
        return BindingViewHolder(binding)
    }
}
