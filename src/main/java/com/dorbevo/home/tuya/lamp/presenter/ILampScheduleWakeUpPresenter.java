/*
 * Declares a wake-up schedule presenter that sends a schedule to a device or a group, plus
 * release.
 */
package com.dorbevo.home.tuya.lamp.presenter;

public interface ILampScheduleWakeUpPresenter {
    void setShedule(boolean isGroup, String loops, String dps);
    void release();
}
