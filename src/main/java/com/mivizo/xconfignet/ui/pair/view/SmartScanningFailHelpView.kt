/*
 * Scanning-failure help panel whose content paragraph contains an FAQ phrase, and tapping that
 * phrase opens a bundled HTML page in SuperWebViewActivity. The next button's label is set in
 * code, and a tap on the button sends SMART_SCANNING_FAIL_HELP_NEXT to listener. refreshUI uses
 * nothing from its map.
 */
package com.mivizo.xconfignet.ui.pair.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.mivizo.quickui.webview.SuperWebViewActivity
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwLayoutSmartScanningFailHelpBinding
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import com.dylanc.longan.topActivity

/**
 *The center of scanning failure prompt
 */
class SmartScanningFailHelpView : BaseLayoutView<CfgnwLayoutSmartScanningFailHelpBinding> {


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    override fun initBinding() {
        binding =
            CfgnwLayoutSmartScanningFailHelpBinding.inflate(
                LayoutInflater.from(
                    context
                ), this, false
            )
    }
    override fun setupUI() {
        super.setupUI()

        binding.cfgnwSmartScanningFailHelpContent.setupSpanClickableTv(
            spanTextColor = R.color.theme_color,
            childText = resources.getString(R.string.key_confignet_smart_scanning_fail_help_faq),
            content = String.format(
                resources.getString(R.string.key_confignet_smart_scanning_fail_help_content),
                resources.getString(R.string.key_confignet_smart_scanning_fail_help_faq)
            )){
            // Extras for the web activity: a local asset URL, the FAQ title, and a color and a
            // drawable resource id passed as ints.
            val bundle = bundleOf(
                "url" to "file:///android_asset/html/FQA.html",
                "title" to resources.getString(R.string.key_confignet_smart_scanning_fail_help_faq),
                "titleColor" to R.color.theme_text_color,
                "nav_return_icon" to R.drawable.common_ic_nav_return_off,
            )
            // The launching activity comes from topActivity, not from this view's context.
            topActivity.startActivity(
                Intent(topActivity, SuperWebViewActivity::class.java).putExtras(bundle)
            )
        }
        // The button text is set here from a QR-code help string resource.
        binding.cfgnwSmartScanningFailHelpNextBtn.setText(resources.getString(R.string.key_confignet_qr_code_help_next_btn))
        binding.cfgnwSmartScanningFailHelpNextBtn.setOnClickListener {
            listener?.invoke(mapOf("ACTION" to "SMART_SCANNING_FAIL_HELP_NEXT"))
        }
    }

    override fun refreshUI(uiMap: Map<String, Any?>?) {
        if (uiMap.isNullOrEmpty()) {
            return
        }
    }

}
