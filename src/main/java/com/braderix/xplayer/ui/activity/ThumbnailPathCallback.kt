package com.braderix.xplayer.ui.activity

import com.braderix.xplayer.R
import com.braderix.xplayer.extension.showNormalAlert

/**
 * 显示缩略图路径回调
 *
 * @param activity P2P直播播放器
 */
class ThumbnailPathCallback(val activity: YRP2PLivePlayerActivity) : (String, Boolean) -> Unit {

    /**
     * Does nothing if isSdCard is false or the path is empty.
     */
    override fun invoke(path: String, isSdCard: Boolean) {
        //标志为true并且截图的路径不为空
        if (isSdCard && path.isNotEmpty()) {
            // The saved notice is raised first, then the thumbnail is shown.
            activity.showNormalAlert { activity.getString(R.string.yr_xplayer_screenshot_saved) }

            //显示图片
            activity.showThumbnail(activity.binding.xpLivePlayerThumbnail, path, false)
        }
    }
}
