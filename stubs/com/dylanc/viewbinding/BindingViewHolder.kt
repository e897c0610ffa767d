// Stand-in for com.dylanc.viewbinding.BindingViewHolder (DylanCaiCoding/ViewBindingKTX, JitPack only).
package com.dylanc.viewbinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A ViewHolder that keeps the binding of its item view. */
class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
