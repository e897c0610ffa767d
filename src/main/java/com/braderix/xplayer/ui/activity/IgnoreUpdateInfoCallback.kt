/*
 * Boolean callback that writes its argument into the shared XpConfigureManager instance as
 * ignoreUpdateInfo.
 */
package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.base.XpConfigureManager

/**
 * 设置升级信息时的回调
 */
object IgnoreUpdateInfoCallback : (Boolean) -> Unit {

    override fun invoke(ignoreUpdate: Boolean) {
        XpConfigureManager.instance.ignoreUpdateInfo = ignoreUpdate
    }
}
