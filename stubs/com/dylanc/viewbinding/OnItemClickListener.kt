// Stand-in for com.dylanc.viewbinding.OnItemClickListener (DylanCaiCoding/ViewBindingKTX, JitPack only).
package com.dylanc.viewbinding

fun interface OnItemClickListener<T> {
    fun onItemClick(item: T, position: Int)
}
