/*
 * Shows each PlaySpeedModel as a row with a speed label and a check mark, and passes taps to the
 * listener. The horizontal flag, fixed at construction, picks the dark or normal title colour for
 * both the text and the icon tint. Click wiring happens once per holder in onCreateViewHolder. The
 * text, the check image and the colours are reapplied on every bind, so a recycled row shows only
 * the current item's state.
 */
package com.braderix.xplayer.widget.itemdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.dylanc.longan.getCompatColor
import com.braderix.xplayer.R
import com.braderix.xplayer.databinding.XpLayoutPlaySpeedItemBinding

class PlaySpeedItemDelegate(
    private val horizontal: Boolean,
    private val listener: OnItemClickListener<PlaySpeedModel>,
) : YRAbstractItemViewDelegate<PlaySpeedModel, BindingViewHolder<XpLayoutPlaySpeedItemBinding>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<XpLayoutPlaySpeedItemBinding> {
        // Reflective call to the binding's static inflate, not attached to the parent.
        val binding = XpLayoutPlaySpeedItemBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java,
        ).invoke(null, LayoutInflater.from(parent.context), parent, false)
                as XpLayoutPlaySpeedItemBinding
        val holder = BindingViewHolder(binding)

        // Forward item clicks to the listener
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens because the holder may have been rebound
            // since creation.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(adapterItems[position] as PlaySpeedModel, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<XpLayoutPlaySpeedItemBinding>,
        item: PlaySpeedModel
    ) {
        val binding = holder.binding
        // The label is the Float's string form plus "x": a speed of 1.5f shows "1.5x" and 1f shows
        // "1.0x".
        binding.titleText.text = "${item.speed}x"
        // Resource id 0 clears the image, so unselected rows show no check mark while still
        // keeping the view.
        binding.checkIcon.setImageResource(if (item.selected) R.drawable.common_ic_nav_confirm_off else 0)
        // If the application is null, the colour block is skipped and the views keep whatever
        // colours they already had.
        val context = YRActivityManager.application
        context?.apply {
            binding.titleText.setTextColor(
                getCompatColor(
                    context,
                    if (horizontal) R.color.xp_theme_title_text_color_dark else R.color.xp_theme_title_text_color
                )
            )
            // The check icon is tinted with the same colour as the title, so the two always match
            // for a given orientation.
            binding.checkIcon.setColorFilter(
                getCompatColor(
                    context,
                    if (horizontal) R.color.xp_theme_title_text_color_dark else R.color.xp_theme_title_text_color
                )
            )
        }
    }

}
