/*
 * Debounced click listener that opens the activity's quality selector.
 */
package com.braderix.xplayer.ui.activity

import android.view.View
import com.braderix.xplayer.widget.PreventFastOnClickListener

/**
 * P2P显示清晰度选择器时的事件监听
 *
 * @param activity P2P实时播放器
 */
class ShowQualitySelectorListener(
    isDebounceOnEnable: Boolean,
    debounceWindowInMills: Long,
    val activity: YRP2PLivePlayerActivity
) : PreventFastOnClickListener(isDebounceOnEnable, debounceWindowInMills) {

    override fun onPreventFastClick(view: View) {
        // The current player quality is read when the click arrives and is passed as the
        // selector's argument, so it matches the state at that moment.
        activity.showPlayerQualitySelector(activity.getPlayerQuality())
    }
}
