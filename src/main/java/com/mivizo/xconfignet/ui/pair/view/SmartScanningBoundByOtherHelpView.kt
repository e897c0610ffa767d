/*
 * Help panel that shows an icon, an account and a model from a uiMap, with a button and a link
 * that send different ACTION values to listener. The base constructor inflates the layout and runs
 * setupUI once, and refreshUI may then be called with data at any later point.
 */
package com.mivizo.xconfignet.ui.pair.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import coil.load
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwLayoutSmartScanningBoundByOtherHelpBinding

class SmartScanningBoundByOtherHelpView : BaseLayoutView<CfgnwLayoutSmartScanningBoundByOtherHelpBinding> {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun initBinding() {
        binding =
            CfgnwLayoutSmartScanningBoundByOtherHelpBinding.inflate(
                LayoutInflater.from(
                    context
                ), this, false
            )
    }

    override fun refreshUI(uiMap: Map<String, Any?>?) {

        // A null or empty map returns early and keeps the icon and texts that are already shown.
        if (uiMap.isNullOrEmpty()) return
        binding.cfgnwSmartScanningBoundByOtherHelpIcon.load(
            DataFormatUtil.parseParamAsInt(
                uiMap, "ICON"
            )
        )
        binding.cfgnwSmartScanningBoundByOtherHelpAccount.text =
            DataFormatUtil.parseParamAsString(uiMap, "account")
        // The model line is the localized label, a colon, then the value, so label Model and value
        // X1 give Model:X1 with no space.
        binding.cfgnwSmartScanningBoundByOtherHelpModel.text =
            resources.getString(R.string.key_confignet_scanning_bound_repeat_help_model_label) + ":" + DataFormatUtil.parseParamAsString(
                uiMap, "model"
            )

    }

    override fun setupUI() {
        super.setupUI()
        binding.cfgnwSmartScanningBoundByOtherHelpNextBtn.setOnClickListener {
            listener?.invoke(mapOf("ACTION" to "SCANNING_BOUND_BY_OTHER_HELP_NEXT"))
        }

        // The link and the button send different ACTION strings so the listener can tell which one
        // was tapped.
        binding.cfgnwSmartScanningBoundByOtherHelpNextLink.setOnClickListener {
            listener?.invoke(mapOf("ACTION" to "SCANNING_BOUND_BY_OTHER_HELP_NEXT_LINK"))
        }
    }
}
