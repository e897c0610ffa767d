package com.braderix.xplayer.ui.activity

import android.view.View
import com.braderix.xplayer.widget.PreventFastOnClickListener

/**
 * P2P设备列表面板点击事件监听器
 *
 * @param activity P2P实时播放器
 */
class DeviceListPanelClickListener(
    isDebounceOnEnable: Boolean,
    debounceWindowInMills: Long,
    val activity: YRP2PLivePlayerActivity
) : PreventFastOnClickListener(isDebounceOnEnable, debounceWindowInMills) {

    /**
     * Has the same effect as DeviceListCloseClickListener: both collapse the nav text.
     */
    override fun onPreventFastClick(view: View) {
        activity.collapseNavText()
    }
}
