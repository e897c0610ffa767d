/*
 * Shows a rating prompt on a fixed layout and turns its extra text view into a decline button that
 * only dismisses the dialog. The companion `create` either configures a new instance through the
 * caller's options block or uses a default-built one, then attaches the fragment manager.
 */
package com.braderix.yrxhome.widget

import androidx.fragment.app.FragmentManager
import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.ly.genjidialog.other.ViewHolder
import com.braderix.yrxhome.R

class YRGooglePlayRateSmartDialog : BaseActionSuperDialog() {
    override fun inflateLayout(): Int {
        return R.layout.yrxhome_dialog_google_play_rate
    }

    override fun initView(viewHolder: ViewHolder) {
        super.initView(viewHolder)
        // The view may be missing from the layout, so the safe call skips both the relabelling and
        // the click listener when it is null.
        val extra = viewHolder.getView<androidx.appcompat.widget.AppCompatTextView>(R.id.txt_extra)
        extra?.apply {
            this.text = getString(R.string.yr_yrxhome_app_store_rate_no_thanks)
            setOnClickListener { dismiss() }
        }
    }

    companion object {
        fun create(manager: FragmentManager, options: (com.ly.genjidialog.other.DialogOptions.(YRGooglePlayRateSmartDialog) -> Unit)? = null): YRGooglePlayRateSmartDialog {
            return if (options != null) {
                YRGooglePlayRateSmartDialog().apply {
                    options(dialogOptions, this@apply)
                    this.manager = manager
                }
            } else {
                createDefaultGooglePlayRateDialog().also {
                    it.manager = manager
                }
            }
        }
    }

    override fun isDarkMode(isDarkMode: Boolean, dialogOptions: com.ly.genjidialog.other.DialogOptions) {
        // 暗黑模式下无需调整
    }
}
