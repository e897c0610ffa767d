/*
 * Reports timer-update results and, separately, schedule-action success or failure with an error
 * code.
 */
package com.dorbevo.home.tuya.device.view;

public interface ISheduleActionView {

    void notifyUpdateTimerWithTaskSuccess();
    void notifyUpdateTimerWithTaskFail(String method, String errorCode);
    void notifyScheduleAtionSuccess();
    void notifyScheduleActionFail(String errorCode);
}
