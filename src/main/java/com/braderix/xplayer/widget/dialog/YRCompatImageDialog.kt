/*
 * Shows a dialog with a fixed layout whose content text gets span data applied, consumes the back
 * key, and resizes its window when the configuration changes. Instances come from build, which
 * applies optional DialogOptions, sets the fragment manager and, in one overload, a lifecycle
 * owner. Span data must be set through setContextTextSpanList before initView runs, because it is
 * read only once when the view holder is set up. The back-press callback is read on each back key
 * event, so it can be set any time before that.
 */
package com.braderix.xplayer.widget.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.mivizo.quickui.setMultiSpan
import com.mivizo.quickui.superdialog.BaseActionSuperDialog
import com.mivizo.quickui.utils.ScreenUtil
import com.ly.genjidialog.GenjiDialog
import com.ly.genjidialog.listener.OnKeyListener
import com.ly.genjidialog.other.DialogOptions
import com.ly.genjidialog.other.ViewHolder
import com.braderix.xplayer.R

class YRCompatImageDialog : BaseActionSuperDialog() {

    companion object {

        fun build(
            manager: FragmentManager,
            options: (DialogOptions.(GenjiDialog) -> Unit)? = null
        ): YRCompatImageDialog {
            // With options, a new instance gets them applied to its dialogOptions, receiving
            // itself as the GenjiDialog argument; without them newSmartDialog supplies the
            // instance.
            options?.let {
                val fragment = YRCompatImageDialog().apply {
                    dialogOptions.it(this)
                    setManager(manager)
                }
                return fragment
            }
            return newSmartDialog().apply {
                setManager(manager)
            }
        }

        fun build(
            manager: FragmentManager,
            owner: LifecycleOwner,
            options: (DialogOptions.(GenjiDialog) -> Unit)? = null
        ): YRCompatImageDialog {
            // owner is registered on both paths.
            options?.let {
                val fragment = YRCompatImageDialog().apply {
                    dialogOptions.it(this)
                    setManager(manager)
                    addLifeCycleOwner(owner)
                }
                return fragment
            }
            return newSmartDialog().apply {
                setManager(manager)
                addLifeCycleOwner(owner)
            }
        }

    }

    private var backPressDismissDialogListener: (() -> Unit)? = null
    /**
     * Each map describes one span and the list is handed whole to setMultiSpan together with the
     * content text.
     */
    private val contentTextSpanList = mutableListOf<Map<String,Any?>>()

    private fun setupContextClickText(holder: ViewHolder) {
        val contentText = holder.getView<TextView>(R.id.txt_content)
        if(contentText != null){
            val contentString = contentText.text

            // Spans are applied only when the content view exists and already holds non-empty
            // text, which is passed on as a String.
            if(!contentString.isNullOrEmpty()){
                contentText.setMultiSpan(contentTextSpanList, contentText.text.toString())
            }
        }
    }

    override fun inflateLayout(): Int {
        return R.layout.yr_xplayer_layout_theme_smart_dialog_style_1
    }

    override fun extendsOptions(): DialogOptions? {
        // If the base returns null options, no key listener is installed and the back key keeps
        // its default handling.
        return super.extendsOptions()?.apply {
            setOnKeyListener(object : OnKeyListener {
                // The back key dismisses first and then runs the callback, returning true to
                // consume the event; every other key returns false and gets default handling.
                override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        this@YRCompatImageDialog.dismiss()
                        backPressDismissDialogListener?.invoke()
                        return true
                    }
                    return false
                }
            })
        }
    }

    override fun isDarkMode(isDarkMode: Boolean, dialogOptions: DialogOptions) {

    }

    override fun initView(viewHolder: ViewHolder) {
        super.initView(viewHolder)
        setupContextClickText(viewHolder)
    }

    /**
     * Replaces any earlier span entries rather than appending, and returns this for chaining.
     */
    fun setContextTextSpanList(spanList: List<Map<String,Any?>>): YRCompatImageDialog{
        this.contentTextSpanList.clear()
        this.contentTextSpanList.addAll(spanList)
        return this
    }

    /**
     * Passing null removes a previously set callback; returns this for chaining.
     */
    fun addBackPressDismissDialogListener(callback: (() -> Unit)?) : YRCompatImageDialog {
        this.backPressDismissDialogListener = callback
        return this
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //屏幕配置变化时手动重设弹窗宽度
        if(!isDetached) {
            // Resizing happens only while the fragment is attached and the dialog is showing and
            // not being removed.
            dialog?.let {
                if (it.isShowing && !isRemoving) {
                    // Any exception during resizing is swallowed, leaving the window at its
                    // previous size.
                    try {
                        context?.let { ctx ->
                            ctx.applicationContext?.run {
                                val screenWidth = ScreenUtil.getScreenWidth(this)
                                val horizontalPadding =
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        25f,
                                        Resources.getSystem().displayMetrics
                                    ).toInt()
                                // The 25dp is converted with the system display metrics; for
                                // example, a 1080 px screen at density 3 gives 1080 - 75 = 1005
                                // px, and the height wraps the content.
                                val dialogWidth = screenWidth - horizontalPadding
                                this@YRCompatImageDialog.dialog?.window?.setLayout(
                                    dialogWidth,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                        }
                    } catch (ignore: Exception) {

                    }
                }
            }
        }
    }

}
