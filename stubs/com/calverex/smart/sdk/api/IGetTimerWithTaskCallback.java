// Stand-in for the cloud device SDK (com.calverex, not available): timers of one task.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.TimerTask;

public interface IGetTimerWithTaskCallback {
    void onSuccess(TimerTask timerTask);

    void onError(String code, String error);
}
