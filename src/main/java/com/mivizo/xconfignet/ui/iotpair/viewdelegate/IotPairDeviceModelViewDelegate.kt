package com.mivizo.xconfignet.ui.iotpair.viewdelegate

import android.content.Context
import android.widget.TextView
import com.drakeet.multitype.ViewDelegate
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener

/**
 * A row of the model list: picture, model names and the optional action icon; a tap picks it.
 */
class IotPairDeviceModelViewDelegate(private val listener: OnItemClickListener<IotPairDeviceModel>) :
    ViewDelegate<IotPairDeviceModel, TextView>() {

    override fun onCreateView(context: Context): TextView = TextView(context).apply { setPadding(48, 36, 48, 36) }

    override fun onBindView(view: TextView, item: IotPairDeviceModel) {
        view.text = if (item.text.isEmpty()) item.title else "${item.title}\n${item.text}"
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.imgRes, 0, item.icon, 0)
        view.setOnClickListener { listener.onItemClick(item, view.layoutPosition) }
    }
}
