/*
 * Button action that calls the activity's onTalkWaveoutClick with the fixed argument 1.
 */
package com.braderix.xplayer.ui.activity

/**
 * 听或说按钮点击回调
 *
 * @param activity p2p播放器
 */
class TalkWaveoutAction(val activity: YRP2PLivePlayerActivity) : () -> Unit {

    override fun invoke() {
        activity.onTalkWaveoutClick(1)
    }
}
