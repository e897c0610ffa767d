/*
 * Supplies the feature-unsupported text from the activity's string resources, looked up again on
 * each invoke.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R

/**
 * Nav不支持的信息回调
 *
 * @param activity P2P实时播放器
 */
class NavUnsupportedMessage(val activity: YRP2PLivePlayerActivity) : () -> String {

    override fun invoke(): String {
        return activity.getString(R.string.yr_xplayer_feature_unsupported)
    }
}
