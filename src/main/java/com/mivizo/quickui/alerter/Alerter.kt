package com.mivizo.quickui.alerter

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.mivizo.quickui.R

/** How long an alert stays on screen. */
private const val ALERT_DURATION_MS = 3000L

/**
 * Shows text() in a banner at the top of hostActivity for three seconds. The banner is
 * alerterLayoutId inflated; the text goes to its TextView with id alerter_text (or to the root if
 * the root is a TextView). A new alert replaces the one still shown.
 */
@JvmName("alertInfoOn")
fun alertInfo(hostActivity: Activity, @LayoutRes alerterLayoutId: Int = R.layout.ui_layout_alerter, text: () -> String)
{
    if (hostActivity.isFinishing || hostActivity.isDestroyed) return
    val decor = hostActivity.window?.decorView as? ViewGroup ?: return
    decor.findViewWithTag<View>(ALERTER_TAG)?.let { decor.removeView(it) }
    val alert = LayoutInflater.from(hostActivity).inflate(alerterLayoutId, decor, false)
    val textView = alert.findViewById<TextView>(R.id.alerter_text) ?: alert as? TextView
    textView?.text = text()
    alert.tag = ALERTER_TAG
    decor.addView(alert, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
    alert.postDelayed({ decor.removeView(alert) }, ALERT_DURATION_MS)
}

fun Activity.alertInfo(@LayoutRes alerterLayoutId: Int = R.layout.ui_layout_alerter, text: () -> String) =
    alertInfo(this, alerterLayoutId, text)

fun Fragment.alertInfo(@LayoutRes alerterLayoutId: Int = R.layout.ui_layout_alerter, text: () -> String)
{
    activity?.let { alertInfo(it, alerterLayoutId, text) }
}

private const val ALERTER_TAG = "quickui_alerter"
