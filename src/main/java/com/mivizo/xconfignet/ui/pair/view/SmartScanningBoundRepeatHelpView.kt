/*
 * Help panel that shows an icon, a model and a uuid from a uiMap, plus a paragraph in which the
 * next-button text is a clickable span. The span and the real next button send the same ACTION,
 * SCANNING_BOUND_REPEAT_HELP_NEXT, so the listener handles both the same way. The paragraph is
 * built once in setupUI, and refreshUI updates only the icon and the two label lines.
 */
package com.mivizo.xconfignet.ui.pair.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import coil.load
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwLayoutSmartScanningBoundRepeatHelpBinding
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import java.util.Locale

class SmartScanningBoundRepeatHelpView : BaseLayoutView<CfgnwLayoutSmartScanningBoundRepeatHelpBinding> {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun initBinding() {
        binding =
            CfgnwLayoutSmartScanningBoundRepeatHelpBinding.inflate(
                LayoutInflater.from(
                    context
                ), this, false
            )
    }

    override fun refreshUI(uiMap: Map<String, Any?>?) {

        // A null or empty map returns early and keeps the current values.
        if(uiMap.isNullOrEmpty()) return
        binding.cfgnwSmartScanningBoundRepeatHelpIcon.load(DataFormatUtil.parseParamAsInt(uiMap, "ICON"))
        // Each label line is the label, a colon, then the value, with no space after the colon.
        binding.cfgnwSmartScanningBoundRepeatHelpModel.text = resources.getString(R.string.key_confignet_scanning_bound_repeat_help_model_label)+":"+DataFormatUtil.parseParamAsString(uiMap, "model")
        binding.cfgnwSmartScanningBoundRepeatHelpUuid.text = resources.getString(R.string.key_confignet_scanning_bound_repeat_help_uuid_label)+":"+DataFormatUtil.parseParamAsString(uiMap, "uuid")
    }

    override fun setupUI() {
        super.setupUI()
        binding.cfgnwSmartScanningBoundRepeatHelpNextBtn.setOnClickListener {
            listener?.invoke(mapOf("ACTION" to "SCANNING_BOUND_REPEAT_HELP_NEXT"))
        }

        // Locale.ENGLISH keeps locale-sensitive format conversions the same on every device, and
        // the content string is filled with the next-button text and the support address.
        val content = String.format(
            Locale.ENGLISH,
            resources.getString(R.string.key_confignet_scanning_bound_repeat_help_content),
            resources.getString(R.string.key_confignet_scanning_bound_repeat_help_next_btn),
            resources.getString(R.string.key_confignet_scanning_bound_repeat_help_support_email_address)
        )
        binding.cfgnwSmartScanningBoundRepeatHelpContent.setupSpanClickableTv(
            spanTextColor = R.color.theme_link_color,
            childText = resources.getString(R.string.key_confignet_scanning_bound_repeat_help_next_btn),
            content = content
        ){
            listener?.invoke(mapOf("ACTION" to "SCANNING_BOUND_REPEAT_HELP_NEXT"))
        }
    }
}
