/*
 * Extension functions that show short or long toasts from an Activity or Fragment by forwarding to
 * ToastUtil. The Fragment versions act only while an activity is attached, and return null
 * otherwise.
 */
package com.dorbevo.home.tuya.widget

import android.app.Activity
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.mivizo.quickui.utils.ToastUtil

fun Activity.topLongToast(msg: String?) {
    ToastUtil.showLongToast(this, msg)
}

fun Activity.topToast(msg: String?) {
    ToastUtil.showToast(this, msg)
}

/**
 * Long toasts resolve the resource string here, while short toasts pass the resource id straight
 * to ToastUtil.
 */
fun Activity.topLongToast(@StringRes resId: Int) {
    ToastUtil.showLongToast(this, getString(resId))
}

fun Activity.topToast(@StringRes resId: Int) {
    ToastUtil.showToast(this, resId)
}


fun Fragment.topLongToast(msg: String?): Unit? = activity?.let {
    ToastUtil.showLongToast(it, msg)
}

fun Fragment.topToast(msg: String?): Unit? = activity?.let {
    ToastUtil.showToast(it, msg)
}

fun Fragment.topLongToast(@StringRes resId: Int): Unit? = activity?.let {
    ToastUtil.showLongToast(it, it.getString(resId))
}

fun Fragment.topToast(@StringRes resId: Int): Unit? = activity?.let {
    ToastUtil.showToast(it, resId)
}
