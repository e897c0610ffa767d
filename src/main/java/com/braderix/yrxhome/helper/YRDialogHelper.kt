/*
 * Builds and shows custom AlertDialogs from two layouts: a one-button dialog and a two-button
 * confirm dialog. The confirm entry points chain down to showConfirmDialogWithSubmessage,
 * resolving resource IDs to strings along the way, and that method does the actual inflation. Each
 * builder centers the message when isTextFittingOneLine says it fits on one line, shows the
 * dialog, then widens its window to a fraction of the screen width. Button clicks go to private
 * handlers that notify the listener and then dismiss.
 */
package com.braderix.yrxhome.helper

import android.app.AlertDialog
import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.mivizo.quickui.utils.DisplayUtil
import com.braderix.yrxhome.R

object YRDialogHelper {

    /**
     * 自定义的单按钮弹窗
     */
    fun showSingleButtonDialog(
        ctx: Context,
        title: String?,
        message: String?,
        ok: String?,
        cancel: Boolean,
        listener: OnClickSingleButtonListener?
    ): AlertDialog? {
        val convertView: View =
            LayoutInflater.from(ctx).inflate(R.layout.yrxhome_dialog_comfirm_baby_cam, null)
        val dialog = AlertDialog.Builder(ctx, R.style.yrxhome_transparent_background_dialog)
            .setView(convertView)
            .create()
        (convertView.findViewById(R.id.tvTitle) as TextView).text = title
        val messageTv: TextView = convertView.findViewById(R.id.tvMessage)
        // Linkify.ALL turns web addresses, email addresses and phone numbers in the message into
        // links, and LinkMovementMethod lets taps on them open.
        messageTv.setAutoLinkMask(Linkify.ALL)
        messageTv.movementMethod = LinkMovementMethod.getInstance()
        messageTv.text = message
        // 78 dp is the horizontal room reserved around the text; a message measured narrower than
        // the screen width minus that is centered, and longer text starts at the leading edge.
        messageTv.gravity = if (isTextFittingOneLine(
                ctx,
                message,
                messageTv.textSize,
                78
            )
        ) Gravity.CENTER else Gravity.START
        (convertView.findViewById(R.id.btnOk) as Button).apply {
            text = ok
            setOnClickListener {
                handleSingleButtonClick(listener, dialog, it)
            }
        }
        // cancel controls both touch-outside and back-key dismissal; the OK button dismisses
        // regardless.
        dialog.setCanceledOnTouchOutside(cancel)
        dialog.setCancelable(cancel)
        dialog.show()
        // The window is sized after show(), so the width set here replaces the one the window was
        // shown with.
        val window = dialog.window!!
        val lp = window.attributes
        val display = window.windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)

        // 调整宽度为屏幕宽度的80%
        lp.width = (metrics.widthPixels * 0.8).toInt()
        //调整对齐方式
        window.setGravity(Gravity.CENTER)

        // For example, on a screen 1080 px wide the dialog becomes 864 px wide.
        window.attributes = lp
        return dialog
    }

    /**
     * 弹出对话框
     *
     * @param ctx
     * @param title    标题f
     * @param message  提示的文本内容
     * @param leftBtn  左阿纽文本名称
     * @param rightBtn 右按钮文本名称
     * @param listener 对话框点击接口
     * @return
     */
    fun showConfirmDialogRes(
        ctx: Context,
        title: Int,
        message: Int,
        leftBtn: Int,
        rightBtn: Int,
        listener: OnClickConfirmButtonListener?
    ): AlertDialog? {
        return showConfirmDialog(
            ctx, ctx.getString(title),
            ctx.getString(message), leftBtn, rightBtn,
            listener
        )
    }

    /**
     * 弹出对话框
     *
     * @param ctx
     * @param title    标题f
     * @param message  提示的文本内容
     * @param leftBtn  左阿纽文本名称
     * @param rightBtn 右按钮文本名称
     * @param listener 对话框点击接口
     * @return
     */
    fun showConfirmDialog(
        ctx: Context, title: String?, message: String?,
        leftBtn: Int, rightBtn: Int, listener: OnClickConfirmButtonListener?
    ): AlertDialog {
        // Buttons dismiss the dialog after notifying the listener (autoCancel true), while the
        // back key and outside taps do not close it (canCancel false).
        return showConfirmDialogWithSubmessage(
            ctx,
            title,
            message,
            ctx.getString(leftBtn),
            ctx.getString(rightBtn),
            true,
            false,
            listener
        )
    }

    /**
     * 带有消息的弹出框
     *
     * @param ctx
     * @param title     标题r
     * @param message   提示的文本内容
     * @param leftBtn   左阿纽文本名称
     * @param rightBtn  右按钮文本名称
     * @param autoCancel 是否点击按钮以后消失
     * @param canCancel 点击阴影区域是否消失
     * @param listener  对话框点击接口
     * @return
     */
    fun showConfirmDialogWithSubmessage(
        ctx: Context,
        title: String?,
        message: String?,
        leftBtn: String?,
        rightBtn: String?,
        autoCancel: Boolean,
        canCancel: Boolean,
        listener: OnClickConfirmButtonListener?
    ): AlertDialog {
        val convertView: View =
            LayoutInflater.from(ctx).inflate(R.layout.yrxhome_dialog_confirm_with_submessage, null)
        val dialog = AlertDialog.Builder(ctx, R.style.yrxhome_transparent_background_dialog)
            .setView(convertView).create()
        (convertView.findViewById(R.id.tvTitle) as TextView).text = title
        val messageTv: TextView = convertView.findViewById(R.id.tvMessage)
        messageTv.text = message
        isTextFittingOneLine(ctx, message, messageTv.textSize, 78)
        messageTv.gravity = if (isTextFittingOneLine(
                ctx,
                message,
                messageTv.textSize,
                78
            )
        ) Gravity.CENTER else Gravity.START
        (convertView.findViewById(R.id.btnCancel) as Button).apply {
            text = leftBtn
            setOnClickListener { v: View? ->
                handleLeftButtonClick(listener, autoCancel, dialog, v)
            }
        }
        (convertView.findViewById(R.id.btnOk) as Button).apply {
            text = rightBtn
            setOnClickListener { v: View? ->
                handleRightButtonClick(listener, autoCancel, dialog, v)
            }
        }
        // With canCancel false, neither the back key nor an outside tap closes the dialog; only
        // the buttons can, and only when autoCancel is true.
        dialog.setCancelable(canCancel)
        dialog.show()
        val window = dialog.window!!
        val lp = window.attributes
        val display = window.windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        // 95% of the screen width, e.g. 1026 px on a 1080 px screen, wider than the single-button
        // dialog's 80%.
        lp.width = (metrics.widthPixels * 0.95).toInt()
        //调整对齐方式
        window.setGravity(Gravity.CENTER)
        window.attributes = lp
        return dialog
    }

    /**
     * 判断文本在指定的文本大小值下是否能够显示在一行
     *
     * @param context
     * @param text
     * @param textDimen
     * @param paddingDp
     * @return
     */
    private fun isTextFittingOneLine(
        context: Context,
        text: String?,
        textDimen: Float,
        paddingDp: Int
    ): Boolean {
        // A null message has nothing to measure and is treated as fitting, so it gets centered.
        if (text == null) {
            return true
        }
        val paint: TextPaint = TextPaint()
        paint.setTextSize(textDimen)
        // Measured in pixels at the TextView's own size; e.g. with a 1080 px screen width and 78
        // dp converting to 234 px, text narrower than 846 px fits.
        val textLength: Float = paint.measureText(text)
        if (textLength < DisplayUtil.SCREEN_WIDTH_PX - DisplayUtil.dpToPx(context, paddingDp)) {
            return true
        }
        return false
    }

    private fun handleRightButtonClick(
        listener: OnClickConfirmButtonListener?,
        autoCancel: Boolean,
        dialog: AlertDialog,
        v: View?
    ) {
        // The listener runs before dismissal, so the dialog is still open when it is called; with
        // autoCancel false the dialog stays up until the caller closes it.
        listener?.onClickRight()
        if (autoCancel) {
            dialog.dismiss()
        }
    }

    private fun handleLeftButtonClick(
        listener: OnClickConfirmButtonListener?,
        autoCancel: Boolean,
        dialog: AlertDialog,
        v: View?
    ) {
        listener?.onClickLeft()
        if (autoCancel) {
            dialog.dismiss()
        }
    }

    /**
     * Unlike the two-button handlers, this one dismisses unconditionally after notifying the
     * listener.
     */
    private fun handleSingleButtonClick(listener: OnClickSingleButtonListener?, dialog: AlertDialog, it: View) {
        listener?.onClick()
        dialog.dismiss()
    }
}
