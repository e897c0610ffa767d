/*
 * Maps integer AI event codes to enum constants; any code outside 1 to 5 falls back to UNKNOWN.
 */
package com.braderix.xplayer.widget.timebar.bean

/**
 * @Description: 设备事件的类型
 */
enum class EventAIType(val value: Int) {
    HUMAN(1),//人
    FACE(2),//人脸
    VEHICLE(3),//车辆
    ANIMALl(4),//动物
    PKG(5),//快递
    UNKNOWN(-1);//未知

    companion object {
        /**
         * For example, getType(4) returns ANIMALl, and getType(0) returns UNKNOWN.
         */
        fun getType(num: Int): EventAIType {
            return when (num) {
                HUMAN.value -> HUMAN
                FACE.value -> FACE
                VEHICLE.value -> VEHICLE
                ANIMALl.value -> ANIMALl
                PKG.value -> PKG
                else -> UNKNOWN
            }
        }
    }
}
