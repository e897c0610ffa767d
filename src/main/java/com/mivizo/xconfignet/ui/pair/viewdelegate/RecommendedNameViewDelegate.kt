package com.mivizo.xconfignet.ui.pair.viewdelegate

import android.content.Context
import android.widget.TextView
import com.drakeet.multitype.ViewDelegate
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener

/**
 * A recommended device name, given as a string resource; a tap hands the resource on.
 */
class RecommendedNameViewDelegate(private val listener: OnItemClickListener<Int>) : ViewDelegate<Int, TextView>() {

    override fun onCreateView(context: Context): TextView = TextView(context).apply { setPadding(36, 24, 36, 24) }

    override fun onBindView(view: TextView, item: Int) {
        view.setText(item)
        view.setOnClickListener { listener.onItemClick(item, view.layoutPosition) }
    }
}
