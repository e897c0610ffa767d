/*
 * Help panel with fixed content: the base constructor inflates and attaches the layout, setupUI
 * makes the next button send ACTION SMART_INVALID_PRODUCT_HELP_NEXT to listener, and refreshUI
 * uses nothing from its map.
 */
package com.mivizo.xconfignet.ui.pair.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.mivizo.xconfignet.databinding.CfgnwLayoutSmartInvalidProductHelpBinding

class SmartInvalidProductHelpView: BaseLayoutView<CfgnwLayoutSmartInvalidProductHelpBinding> {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun initBinding() {
        // attachToParent is false because the base constructor adds binding.root to this view
        // itself.
        binding = CfgnwLayoutSmartInvalidProductHelpBinding.inflate(LayoutInflater.from(context), this, false)
    }
    override fun setupUI() {
        super.setupUI()
        binding.cfgnwSmartInvalidProductHelpNextBtn.setOnClickListener {
            listener?.invoke(mapOf("ACTION" to "SMART_INVALID_PRODUCT_HELP_NEXT"))
        }
    }

    override fun refreshUI(uiMap: Map<String, Any?>?) {
        if (uiMap.isNullOrEmpty()) {
            return
        }
    }
}
