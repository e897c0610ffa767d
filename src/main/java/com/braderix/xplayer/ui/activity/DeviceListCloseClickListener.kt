/*
 * Debounced click listener for the device list close button: each click passed on by the base
 * listener calls collapseNavText on the activity.
 */
package com.braderix.xplayer.ui.activity

import android.view.View
import com.braderix.xplayer.widget.PreventFastOnClickListener

/**
 * P2P设备列表关闭按钮点击事件监听器
 *
 * @param activity P2P实时播放器
 */
class DeviceListCloseClickListener(
    isDebounceOnEnable: Boolean,
    debounceWindowInMills: Long,
    val activity: YRP2PLivePlayerActivity
) : PreventFastOnClickListener(isDebounceOnEnable, debounceWindowInMills) {

    override fun onPreventFastClick(view: View) {
        activity.collapseNavText()
    }
}
