package com.braderix.xplayer.widget.eventbar

object YREventBarConstant {
    const val PARAM_KEY_EVENT_TYPE = "event_type"

    /**
     * Source types and event types are separate value sets; 0 means SD all-time or no event
     * depending on which set.
     */
    val VIDEO_TYPE_CLOUD_ALL_TIME = 1 // 云存储全时间
    val VIDEO_TYPE_CLOUD_EVENT = 2 // 云存储事件视频
    val VIDEO_TYPE_SD_ALL_TIME = 0 // SD卡全时间
    /**
     * The repository keeps this in its filter set by default.
     */
    val EVENT_TYPE_NONE = 0           // 无事件
    val EVENT_TYPE_HUMAN = 1          // 人车过滤
    val EVENT_TYPE_FACE = 2           // 人脸识别
    val EVENT_TYPE_VEHICLE = 3        // 车辆识别
    val EVENT_TYPE_MOTION = 4         // 运动
    val EVENT_TYPE_SOUND = 5          // 声音
    val EVENT_TYPE_CRY = 6            // 哭泣
    val EVENT_TYPE_ANIMAL = 7         // 动物过滤
    val EVENT_TYPE_PKG = 8            // 包裹过滤
    val EVENT_TYPE_PIR = 9            // PIR
}
