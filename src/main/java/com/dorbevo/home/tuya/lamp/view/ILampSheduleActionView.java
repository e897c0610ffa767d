/*
 * Reports whether a schedule action succeeded, or failed with a code.
 */
package com.dorbevo.home.tuya.lamp.view;

public interface ILampSheduleActionView {
    void notifyScheduleAtionSuccess();
    void notifyScheduleActionFail(String code);
}
