/*
 * Holds one recording fragment's timing, thumbnail, selection, download progress and event-type
 * data, with every property mutable and defaulted so an instance can be built with no arguments.
 */
package com.braderix.xplayer.widget.eventbar.bean

/**
 * Equality, hashing and copy() cover every property here, so changing a field such as isSelected
 * or currentProgress changes the hash code.
 */
data class RecFragment(
    // 开始播放时间(相对当前天)
    var startTime: Int = 0,
    // 真实开始播放时间
    var reallyStartTime: Long = 0,
    var duration: Int = 0,
    var type: Int = 0,
    var thumbnailCacheKey:String = "",
    var thumbnail:String = "",
    var isLowPowerDevice:Boolean = false,

    var title: String = "",
    var isSelected: Boolean = false,
    // 是否是可下载状态
    var isDownload: Boolean = false,
    // 是否点击下载按钮
    var isClickDown: Boolean = false,
    var maxProgress: Int = 0,
    var currentProgress: Int = 0,
    // 是否可以获取云备份视频
    var isCloudPlayback: Boolean = false,
    // 事件类型小图标
    var eventAITypeIconList: List<Int>? = null,
    // 事件类型
    var eventType: Int = 0,
    var eventInfo: String = "",
    var index: Int = 0,
    //查询当天0点的时间戳
    var dayStartTime: Long = 0L,
    // 保存原始事件类型
    var  eventAllType : Set<Int>? = null,
)
