/*
 * Binds text rows in a MultiType list, showing the label and value, and passes clicks on clickable
 * rows to the supplied listener along with the row's adapter position.
 */
package com.dorbevo.home.tuya.peteeder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.dylanc.viewbinding.BindingViewHolder
import com.dylanc.viewbinding.OnItemClickListener
import com.braderix.yrxtuya.databinding.ItemLabelBinding

class LabelViewDelegate(private val onItemClickListener: OnItemClickListener<LabelItem>): ItemViewDelegate<LabelItem, BindingViewHolder<ItemLabelBinding>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemLabelBinding>,
        item: LabelItem
    ) {
        val binding = holder.binding
        binding.tvKey.setText(item.name)
        binding.tvValue.setText(item.value)
        // The arrow marks a clickable row; GONE removes it from the layout so it takes no space.
        binding.ivArrow.visibility = if (item.clickable) View.VISIBLE else View.GONE
        if (item.clickable) {
            binding.root.setOnClickListener {
                // The position is read when the row is clicked, so it reflects any moves since
                // binding.
                onItemClickListener.onItemClick(item, holder.bindingAdapterPosition)
            }
        } else {
            // Clears any listener a recycled holder may still have from an earlier clickable row.
            binding.root.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemLabelBinding> {
        // Inflates the row by the same reflective call as the switch delegate, without attaching
        // it to the parent.
        val binding = ItemLabelBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemLabelBinding
        return BindingViewHolder(binding)
    }
}
