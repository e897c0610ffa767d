/*
 * Shows each PlayerQualityModel in the same row layout the speed list uses, with a quality label
 * and a check mark, and passes taps to the listener. The horizontal flag picks the title text
 * colour. PlayerHelper.getQualityName maps the integer quality to the label text. The click
 * handler is set once per holder, and the label and check are refreshed on every bind.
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
import com.braderix.xplayer.ui.helper.PlayerHelper

class PlayerQualityItemDelegate(
    private val horizontal: Boolean,
    private val listener: OnItemClickListener<PlayerQualityModel>,
) : YRAbstractItemViewDelegate<PlayerQualityModel, BindingViewHolder<XpLayoutPlaySpeedItemBinding>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<XpLayoutPlaySpeedItemBinding> {
        // Reflectively invokes the speed-row binding's static inflate without attaching to the
        // parent, because this delegate shares that layout.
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
            // A tap that arrives while the holder has no adapter position is ignored, so the
            // listener is never called with NO_POSITION.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(adapterItems[position] as PlayerQualityModel, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<XpLayoutPlaySpeedItemBinding>,
        item: PlayerQualityModel
    ) {
        val binding = holder.binding
        // The text colour is applied only when the application is available; unlike the speed
        // delegate, the check icon is not tinted here.
        val context = YRActivityManager.application
        context?.apply {
            binding.titleText.setTextColor(
                getCompatColor(
                    context,
                    if (horizontal) R.color.xp_theme_title_text_color_dark else R.color.xp_theme_title_text_color
                )
            )
        }
        binding.titleText.text = PlayerHelper.getQualityName(item.quality)
        // Passing 0 removes the check mark from unselected rows.
        binding.checkIcon.setImageResource(if (item.selected) R.drawable.common_ic_nav_confirm_off else 0)
    }

}
