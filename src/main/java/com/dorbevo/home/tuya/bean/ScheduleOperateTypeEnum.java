package com.dorbevo.home.tuya.bean;

/**
 * What a schedule screen was opened for.
 */
public enum ScheduleOperateTypeEnum {
    PLUG_TIMER_ADD(1),
    PLUG_TIMER_UPDATE(2),
    POWER_STRIP_TIMER_ADD(3),
    POWER_STRIP_TIMER_UPDATE(4),
    GROUP_TIMER_ADD(5),
    GROUP_TIMER_UPDATE(6);

    public int code;

    ScheduleOperateTypeEnum(int code) {
        this.code = code;
    }
}
