/*
 * Debounced click listener for the play button: the debounce flag and window go to the base
 * listener, and each click it passes on calls the activity's clickPlayButton.
 */
package com.braderix.xplayer.ui.activity

import android.view.View
import com.braderix.xplayer.widget.PreventFastOnClickListener

/**
 * p2p点击播放或者停止按钮点击事件监听器
 *
 * @param activity P2P实时播放器
 */
class ClickPlayButtonListener(
    isDebounceOnEnable: Boolean,
    debounceWindowInMills: Long,
    val activity: YRP2PLivePlayerActivity
) : PreventFastOnClickListener(isDebounceOnEnable, debounceWindowInMills) {

    override fun onPreventFastClick(view: View) {
        activity.clickPlayButton()
    }
}
