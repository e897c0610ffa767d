/*
 * Reports whether a schedule call succeeded, or failed with a code.
 */
package com.dorbevo.home.tuya.lamp.view;

public interface ILampScheduleWakeupView {
    void notifyScheduleSuccess();
    void notifyScheduleFail(String code);
}
