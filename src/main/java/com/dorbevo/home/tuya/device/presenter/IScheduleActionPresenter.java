/*
 * Declares saving a schedule action built from values, data points and a task name, and updating a
 * timer task.
 */
package com.dorbevo.home.tuya.device.presenter;

import java.util.Map;

public interface IScheduleActionPresenter {
    void setScheduleAtion(String value, String daps, String taskName, Map<String, Object> map, String lastType);
    void updateTimerWithTask(String groupId, String taskId, String loops, String deviceId, String daps);
}
