/*
 * Builds and shows two styled AlertDialogs from layout resources: a non-cancelable loading dialog
 * whose frame animation runs while it is visible, and a toast-style message dialog placed at the
 * top of the screen. Each returns the already shown dialog, so the caller owns dismissing it;
 * showToast reports showing and dismissing through an optional OnShowDismissListener.
 */
package com.braderix.yrxipc.paring.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.braderix.yrxipc.R
import java.lang.ref.WeakReference

object YRDialogHelper {
    /**
     * Back presses and outside touches cannot close this dialog because it is not cancelable, so
     * the caller must dismiss the returned dialog.
     */
    fun showLoadingDialog(ctx: Context): AlertDialog? {
        val context = WeakReference(ctx).get()
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        val dialog: AlertDialog =
            AlertDialog.Builder(context, R.style.yrxipc_transparent_background_dialog)
                .setView(view).create()
        val loadingView: ImageView = view.findViewById<View>(R.id.ivLoading) as ImageView
        // Setting the drawable as the background and reading it back gives the AnimationDrawable
        // the view actually draws; the cast fails if loading_anim is not a frame animation.
        loadingView.setBackgroundResource(R.drawable.loading_anim)
        val loadingAnim: AnimationDrawable = loadingView.background as AnimationDrawable
        // start animation
        if (!loadingAnim.isRunning()) {
            loadingAnim.start()
        }
        // Stopping on dismiss keeps the frame animation from running after the dialog is gone.
        dialog.setOnDismissListener(DialogInterface.OnDismissListener { dialog ->
            if (loadingAnim.isRunning()) {
                loadingAnim.stop()
            }
        })
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * A null listener only means no show and dismiss notifications are sent.
     */
    fun showToast(
        ctx: Context?,
        message: String?,
        listener: OnShowDismissListener?
    ): AlertDialog? {
        val view: View =
            LayoutInflater.from(ctx).inflate(R.layout.dialog_toast, null)
        val dialog: AlertDialog =
            AlertDialog.Builder(ctx, R.style.toast_dialog).setView(view).create()
        val tvTitle: TextView = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = message


        //监听显示和隐藏
        dialog.setOnShowListener { dialog -> listener?.onShow() }
        dialog.setOnDismissListener { dialog -> listener?.onDismiss() }

        // toast 不需要点击取消它，所以touch outside
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // Sizing and placement are applied after show(), by changing the attributes of the already
        // visible window.
        val window: Window = dialog.window!!
        val lp: WindowManager.LayoutParams = window.attributes
        val d: Display = window.windowManager.defaultDisplay // 获取屏幕宽、高用
        var metrics = DisplayMetrics()
        d.getMetrics(metrics)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 设置宽度
        // For example, a 2000 px tall screen gives a 1600 px tall dialog, while the width spans
        // the full screen.
        lp.height = (metrics.heightPixels * 0.8).toInt() // 设置高度

        //以下属性设置dialog 在屏幕中的位置
        window.setGravity(Gravity.TOP)
        window.setWindowAnimations(R.style.dialog_animation); // 添加动画
        window.attributes = lp

        return dialog
    }


    /**
     * Callbacks for showToast: onShow when the dialog appears, onDismiss when it closes for any
     * reason.
     */
    interface OnShowDismissListener {
        fun onShow()
        fun onDismiss()
    }
}
