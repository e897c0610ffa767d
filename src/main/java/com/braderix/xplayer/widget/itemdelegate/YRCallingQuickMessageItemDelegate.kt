/*
 * Shows each YRQuickMessageModel as a row of message text and passes the tapped model and its
 * position to the listener. onCreateViewHolder inflates the row and sets a click handler once per
 * holder. onBindViewHolder only replaces the text, so nothing else about the row changes between
 * items.
 */
package com.braderix.xplayer.widget.itemdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.braderix.xplayer.databinding.YrXplayerLayoutQuickMessageItemBinding
import com.braderix.xplayer.ui.repository.bean.YRQuickMessageModel

class YRCallingQuickMessageItemDelegate(
    private val listener: OnItemClickListener<YRQuickMessageModel>,
) : YRAbstractItemViewDelegate<YRQuickMessageModel, BindingViewHolder<YrXplayerLayoutQuickMessageItemBinding>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<YrXplayerLayoutQuickMessageItemBinding> {
        // Reflectively calls the binding's static inflate with attachToParent false.
        val binding = YrXplayerLayoutQuickMessageItemBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java,
        ).invoke(null, LayoutInflater.from(parent.context), parent, false)
                as YrXplayerLayoutQuickMessageItemBinding

        val holder = BindingViewHolder(binding)
        // Forward item clicks to the listener
        holder.itemView.setOnClickListener {
            // The position is resolved at tap time; when it is NO_POSITION, the tap is dropped.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // The model is taken from adapterItems at that position, not from the last bound
                // item.
                listener.onItemClick(adapterItems[position] as YRQuickMessageModel, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<YrXplayerLayoutQuickMessageItemBinding>,
        item: YRQuickMessageModel
    ) {
        val binding = holder.binding
        // The row shows the model's name as the message text.
        binding.messageText.text = item.name
    }

}
