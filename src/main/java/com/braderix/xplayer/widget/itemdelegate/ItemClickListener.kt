/*
 * Reads the row's adapter position when the click happens, not when the view was bound, and passes
 * the item at that index to the listener. A position of NO_POSITION produces no callback.
 */
package com.braderix.xplayer.widget.itemdelegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener

/**
 * 列表项点击：按点击时的位置取出 item 交给 listener；holder 已脱离时不回调。
 */
class ItemClickListener<T>(
    private val holder: RecyclerView.ViewHolder,
    private val listener: OnItemClickListener<T>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        // A row whose adapter is not a MultiTypeAdapter is ignored.
        val adapter = holder.bindingAdapter as? MultiTypeAdapter ?: return
        if (position != RecyclerView.NO_POSITION) {
            @Suppress("UNCHECKED_CAST")
            listener.onItemClick(adapter.items[position] as T, position)
        }
    }
}
