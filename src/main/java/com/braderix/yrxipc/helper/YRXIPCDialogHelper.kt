/*
 * Builds and shows two variants of a two-button confirmation dialog from inflated layouts on a
 * transparent dialog style, and returns the AlertDialog after it is already showing. Each variant
 * fills in the title and message. It then uses isTextWithinWidth to center a message that fits on
 * one line and to start-align a longer one. Button clicks go through the private handlers, which
 * call the listener's left or right callback and then dismiss the dialog, so a null listener still
 * closes it. showConfirmDialogWithResources only resolves string ids and delegates to
 * showConfirmDialog.
 */
package com.braderix.yrxipc.helper

import android.app.AlertDialog
import android.content.Context
import android.text.TextPaint
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.mivizo.quickui.utils.DisplayUtil
import com.dylanc.longan.application
import com.braderix.yrxipc.R
import com.braderix.yrxhome.helper.OnClickConfirmButtonListener

object YRXIPCDialogHelper {
    /**
     * Left-button handler of the no-link dialog; the listener is notified before the dialog is
     * dismissed.
     */
    private fun onNoLinkCancelClick(
        listener: OnClickConfirmButtonListener?,
        alertDialog: AlertDialog?,
        view: View?
    ) {
        listener?.onClickLeft()
        alertDialog?.dismiss()
    }

    private fun onNoLinkOkClick(
        listener: OnClickConfirmButtonListener?,
        alertDialog: AlertDialog?,
        view: View?
    ) {
        listener?.onClickRight()
        alertDialog?.dismiss()
    }

    /**
     * Same notify-then-dismiss order as the no-link handlers, used by showConfirmDialog.
     */
    private fun onCancelClick(
        listener: OnClickConfirmButtonListener?,
        alertDialog: AlertDialog?,
        view: View?
    ) {
        listener?.onClickLeft()
        alertDialog?.dismiss()
    }

    private fun onOkClick(
        listener: OnClickConfirmButtonListener?,
        alertDialog: AlertDialog?,
        view: View?
    ) {
        listener?.onClickRight()
        alertDialog?.dismiss()
    }

    // True when the text fits in one line across the screen width minus the given margin (in dp).
    fun isTextWithinWidth(ctx: Context, text: String?, textSize: Float, padding: Int): Boolean {
        // A null message counts as fitting, so it gets the centered alignment.
        if (text == null) return true
        // Only the text size is set on the paint, so the width is measured with the default
        // typeface rather than the TextView's own.
        val paint = TextPaint().apply { this.textSize = textSize }
        val textWidth = paint.measureText(text)
        val fullWidth = application.resources.displayMetrics.widthPixels
        // Example: if the screen is 1080 px wide and dpToPx turns the margin into 144 px, text
        // measuring 900 px fits (900 < 936) but text measuring 936 px does not, since the
        // comparison is strict.
        val availableWidth = fullWidth - DisplayUtil.dpToPx(ctx, padding)
        return textWidth < availableWidth
    }

    fun showNoLinkConfirmDialog(
        ctx: Context,
        title: String?,
        message: String?,
        leftBtn: Int,
        rightBtn: Int,
        listener: OnClickConfirmButtonListener?
    ): AlertDialog {
        val dialogView = LayoutInflater.from(ctx).inflate(
            R.layout.yrxipc_dialog_confirm_nolink_with_submessage,
            null
        )
        val alertDialogBuilder = AlertDialog.Builder(ctx, R.style.yrxipc_transparent_background_dialog)
            .setView(dialogView)
        val alertDialog = alertDialogBuilder.create()
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnOk = dialogView.findViewById<Button>(R.id.btnOk)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
        tvTitle.text = title
        tvMessage.text = message
        // 48 is the dp margin for this layout; TextView.textSize is in pixels, which is the unit
        // TextPaint expects.
        val fullWithin = isTextWithinWidth(ctx, message, tvMessage.textSize, 48)
        if (fullWithin) {
            tvMessage.textAlignment = View.TEXT_ALIGNMENT_CENTER
        } else {
            tvMessage.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
        // Here leftBtn and rightBtn are string resource ids, passed to setText(Int).
        btnCancel.setText(leftBtn)
        btnCancel.setOnClickListener { view ->
            onNoLinkCancelClick(listener, alertDialog, view)
        }
        btnOk.setText(rightBtn)
        btnOk.setOnClickListener { view ->
            onNoLinkOkClick(listener, alertDialog, view)
        }
        // Window attributes are changed after show(), and window!! throws if the dialog has no
        // window.
        alertDialog.show()
        val window = alertDialog.window
        val layoutParams = window!!.attributes
        val display = window.windowManager.defaultDisplay
        display.getMetrics(DisplayMetrics())
        // This dialog spans the full window width, unlike the 95% width used by showConfirmDialog.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window.setGravity(Gravity.CENTER)
        window.attributes = layoutParams
        return alertDialog
    }

    fun showConfirmDialogWithResources(
        ctx: Context,
        title: String?,
        message: String?,
        leftBtn: Int,
        rightBtn: Int,
        listener: OnClickConfirmButtonListener?
    ): AlertDialog {
        // getString throws if either id is not a string resource.
        val leftBtnText = ctx.getString(leftBtn)
        val rightBtnText = ctx.getString(rightBtn)

        return showConfirmDialog(ctx, title, message, leftBtnText, rightBtnText, listener)
    }

    fun showConfirmDialog(
        ctx: Context,
        title: String?,
        message: String?,
        leftBtn: String?,
        rightBtn: String?,
        listener: OnClickConfirmButtonListener?
    ): AlertDialog {
        val dialogView = LayoutInflater.from(ctx).inflate(
            R.layout.yrxipc_dialog_confirm_with_submessage,
            null
        )
        val alertDialogBuilder = AlertDialog.Builder(ctx, R.style.yrxipc_transparent_background_dialog)
            .setView(dialogView)
        val alertDialog = alertDialogBuilder.create()
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnOk = dialogView.findViewById<Button>(R.id.btnOk)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
        tvTitle.text = title
        tvMessage.text = message
        // This layout uses a 78 dp margin and sets gravity instead of textAlignment.
        val fullWithin = isTextWithinWidth(ctx, message, tvMessage.textSize, 78)
        if (fullWithin) {
            tvMessage.gravity = Gravity.CENTER
        } else {
            tvMessage.gravity = Gravity.START
        }
        btnCancel.text = leftBtn
        btnCancel.setOnClickListener { view ->
            onCancelClick(listener, alertDialog, view)
        }
        btnOk.text = rightBtn
        btnOk.setOnClickListener { view ->
            onOkClick(listener, alertDialog, view)
        }
        alertDialog.show()
        val window = alertDialog.window
        val layoutParams = window!!.attributes
        val display = window.windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        // Example: a display 1080 px wide gives a dialog 1026 px wide (1080 × 0.95 = 1026).
        layoutParams.width = (metrics.widthPixels * 0.95).toInt()
        window.setGravity(Gravity.CENTER)
        window.attributes = layoutParams
        return alertDialog
    }

}
