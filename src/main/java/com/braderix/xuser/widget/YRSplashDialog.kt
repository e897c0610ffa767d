/*
 * Builds a splash tips dialog on top of BaseActionSuperDialog, inflating its own layout and wiring
 * two text links that open the Chinese privacy policy and terms pages through XUserHelper. The
 * companion show method creates the instance and hands it the fragment manager. initView and
 * onConfigurationChanged then adjust the view once it exists, the latter resizing the window to
 * near screen width.
 */
package com.braderix.xuser.widget

import android.content.res.Configuration
import android.content.res.Resources
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.dylanc.longan.application
import com.ly.genjidialog.other.DialogOptions
import com.ly.genjidialog.other.ViewHolder
import com.braderix.xuser.R
import com.braderix.xuser.ui.helper.XUserHelper

class YRSplashDialog : BaseActionSuperDialog() {
    companion object {

        /**
         * Only configures and returns the dialog. With options, a fresh instance and its
         * dialogOptions are passed to the lambda before the manager is set, and the owner is not
         * registered. Without options, the instance from createDialog gets both manager and owner.
         */
        fun show(
            manager: FragmentManager,
            owner: LifecycleOwner,
            options: ((dialogOptions: DialogOptions, dialog: YRSplashDialog?) -> Unit)? = null,
        ): YRSplashDialog {
            var dialog: YRSplashDialog?
            if (options != null) {
                dialog = YRSplashDialog()
                options.invoke(dialog.dialogOptions, dialog)
                dialog.setManager(manager)
                return dialog
            }
            dialog = createDialog()
            dialog.setManager(manager)
            dialog.addLifeCycleOwner(owner)
            return dialog
        }
    }

    override fun inflateLayout(): Int = R.layout.yrxuser_dialog_splash_tips

    override fun isDarkMode(
        isDarkMode: Boolean,
        dialogOptions: DialogOptions,
    ) {

    }

    override fun initView(viewHolder: ViewHolder) {
        super.initView(viewHolder)
        viewHolder.getView<TextView>(R.id.txt_privacy_policy)?.setOnClickListener { view ->
            val title = getString(R.string.yr_xuser_privacy_policy)
            XUserHelper.openWebPage(XUserHelper.getPrivacyPolicyUrlCn(), title)
        }
        viewHolder.getView<TextView>(R.id.txt_terms)?.setOnClickListener { view ->
            val title = getString(R.string.yr_xuser_terms_service)
            XUserHelper.openWebPage(XUserHelper.getTermsOfServiceUrlCn(), title)
        }
        viewHolder.getView<TextView>(R.id.txt_content)?.let {
            // Lets the content text scroll inside its own bounds when it is longer than the view.
            it.movementMethod = ScrollingMovementMethod()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Skips resizing unless the dialog is attached, showing and not being removed.
        if (isDetached || dialog?.isShowing != true || isRemoving) return
        try {
            if (context?.applicationContext != null) {
                // Screen width minus a 25dp margin
                val spacingDp = 25
                // The margin is converted with system display metrics, so at a density of 3.0 a
                // 1080px-wide screen gives 1080 - 75 = 1005px.
                val width =
                    application.resources.displayMetrics.widthPixels - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        spacingDp.toFloat(),
                        Resources.getSystem().displayMetrics
                    ).toInt()

                dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        } catch (e: Exception) {

        }
    }

}
