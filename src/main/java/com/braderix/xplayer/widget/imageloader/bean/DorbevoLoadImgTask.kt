package com.braderix.xplayer.widget.imageloader.bean

/**
 * 一次缩略图加载：uid 为缓存 key，url 为网络地址或本地路径，按 width x height 缩放。
 */
class DorbevoLoadImgTask(val uid: String?, val url: String?, val width: Int, val height: Int) {
    var isNeedRadius = false
    var radius = 0
    // 圆角高度占比：圆角 = 高度 / radiusRatio
    var radiusRatio = 0f
}
