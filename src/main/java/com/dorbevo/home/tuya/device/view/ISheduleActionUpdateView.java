/*
 * Reports whether updating a timer together with its task succeeded or failed.
 */
package com.dorbevo.home.tuya.device.view;

public interface ISheduleActionUpdateView {

    void notifyUpdateTimerWithTaskSuccess();
    void notifyUpdateTimerWithTaskFail(String method, String errorCode);
}
