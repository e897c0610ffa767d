// Stand-in for com.dylanc.viewbinding.base.SimpleListAdapter (DylanCaiCoding/ViewBindingKTX, JitPack only).
package com.dylanc.viewbinding.base

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.BindingViewHolder

/**
 * A ListAdapter whose rows are the VB binding that the subclass names as type argument; a tap on a
 * row goes to the listener set by [doOnItemClick].
 */
abstract class SimpleListAdapter<T, VB : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BindingViewHolder<VB>>(diffCallback) {

    private var onItemClickListener: OnItemClickListener<T>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
        BindingViewHolder(ViewBindingUtil.inflateWithGeneric<VB>(this, parent)).apply {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener?.onItemClick(getItem(position), position)
                }
            }
        }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        onBindViewHolder(holder.binding, getItem(position), position)
    }

    abstract fun onBindViewHolder(binding: VB, item: T, position: Int)

    fun doOnItemClick(listener: OnItemClickListener<T>) {
        onItemClickListener = listener
    }

    fun interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }
}
