// Stand-in for the cloud device SDK (com.calverex, not available): timers of devices and groups, kept by task.
package com.calverex.smart.sdk.api;

import java.util.Map;

public interface IThingTimer {
    void getTimerWithTask(String taskName, String devId, IGetTimerWithTaskCallback callback);

    void addTimerWithTask(String taskName, String devId, String loops, Map<String, Object> dps, String time,
                          IResultStatusCallback callback);

    void removeTimerWithTask(String taskName, String devId, String timerId, IResultStatusCallback callback);

    void updateTimerStatusWithTask(String taskName, String devId, String timerId, boolean isOpen,
                                   IResultStatusCallback callback);

    void updateTimerWithTask(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6,
                             boolean isOpen, IResultStatusCallback callback);

    void updateTimerWithTask(String arg1, String arg2, String arg3, String arg4, String arg5,
                             IResultStatusCallback callback);
}
