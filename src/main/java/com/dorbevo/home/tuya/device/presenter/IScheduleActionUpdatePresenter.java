/*
 * Declares two overloads for updating a timer task; the longer one also takes a group id and an
 * enable flag.
 */
package com.dorbevo.home.tuya.device.presenter;

public interface IScheduleActionUpdatePresenter {
    void updateTimerWithTask(String taskId, String loops, String timerId, String deviceId, String daps);
    void updateTimerWithTask(String groupId, String taskId, String loops, String timerId, String deviceId, String daps, boolean isEnable);
}
