/*
 * Declares a presenter that applies a schedule action for a timer to a device, passing a map of
 * device values.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import java.util.Map;

public interface ILampScheduleActionPresenter {
    void setScheduleAtion(String timerId, String loops, String dps, Map<String, Object> deviceMap, String deviceId);
}
