/*
 * Shows each PlatformDeviceModel as a row with its name, a right-side icon and an enabled or
 * dimmed look, and passes row taps to the listener given at construction. onCreateViewHolder
 * inflates the row and sets the click handler once per holder. onBindViewHolder runs on every bind
 * and recomputes the enabled state from online status, the cellular check and the trafficEnable
 * flag in extra.
 */
package com.braderix.xplayer.widget.itemdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.braderix.xplayer.bean.PlatformDeviceModel
import com.braderix.xplayer.bean.checkIsCellular
import com.braderix.xplayer.databinding.XpLayoutDeviceItemBinding

class DeviceItemDelegate(
    private val listener: OnItemClickListener<PlatformDeviceModel>,
) : YRAbstractItemViewDelegate<PlatformDeviceModel, BindingViewHolder<XpLayoutDeviceItemBinding>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<XpLayoutDeviceItemBinding> {
        // Calls the binding's static inflate through reflection with attachToParent false; in
        // Kotlin, Boolean::class.java is the primitive boolean type, which matches that parameter.
        val binding = XpLayoutDeviceItemBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java,
        ).invoke(null, LayoutInflater.from(parent.context), parent, false)
                as XpLayoutDeviceItemBinding
        val holder = BindingViewHolder(binding)

        // Forward item clicks to the listener
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than at creation because the holder is
            // reused for other items; NO_POSITION means the row has no current adapter position.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(adapterItems[position] as PlatformDeviceModel, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<XpLayoutDeviceItemBinding>,
        item: PlatformDeviceModel
    ) {
        val binding = holder.binding
        binding.labelText.text = item.name
        // This reduces to online && (!cellular || trafficEnable): an online cellular device whose
        // extra has trafficEnable false comes out disabled, and an offline device is always
        // disabled.
        val enable =
            (item.online && !item.checkIsCellular() ||
                    (item.online && item.checkIsCellular() && DataFormatUtil.parseParamAsBoolean(
                        item.extra,
                        "trafficEnable"
                    )))
        if (enable) {
            binding.rightIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // between states.
            binding.rightIcon.visibility = View.INVISIBLE
        }
        val rootContainer = binding.rootContainer
        rootContainer.isEnabled = enable
        // Disabled rows are dimmed to half opacity; both branches assign a value, so a recycled
        // row never keeps the previous item's alpha.
        rootContainer.alpha = if (enable) 1f else 0.5f
    }

}
