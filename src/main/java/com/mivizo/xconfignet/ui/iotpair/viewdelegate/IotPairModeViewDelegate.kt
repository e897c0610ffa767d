/*
 * Renders each PairModeType of the IoT pairing list as a padded TextView, with the title above the
 * description and the icon at the start. A tap hands the item and its adapter position to the
 * listener.
 */
package com.mivizo.xconfignet.ui.iotpair.viewdelegate

import android.content.Context
import android.widget.TextView
import com.drakeet.multitype.ViewDelegate
import com.mivizo.xconfignet.ui.pair.viewdelegate.PairModeType
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener

/**
 * A pairing mode of an IoT device: icon, title and description; a tap picks it.
 */
class IotPairModeViewDelegate(private val listener: OnItemClickListener<PairModeType>) :
    ViewDelegate<PairModeType, TextView>() {

    override fun onCreateView(context: Context): TextView = TextView(context).apply { setPadding(48, 36, 48, 36) }

    override fun onBindView(view: TextView, item: PairModeType) {
        view.text = "${item.title}\n${item.content}"
        // A relative drawable sits at the start side, so it moves to the right in a right-to-left
        // layout.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
        // layoutPosition is read inside the click lambda, so it is the row's position at tap time.
        view.setOnClickListener { listener.onItemClick(item, view.layoutPosition) }
    }
}
