// Stand-in for the cloud device SDK (com.calverex, not available): the timers of one task.
package com.calverex.smart.sdk.bean;

import java.util.List;

public class TimerTask {
    private String category;
    private List<Timer> timerList;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<Timer> getTimerList() {
        return timerList;
    }

    public void setTimerList(List<Timer> timerList) {
        this.timerList = timerList;
    }
}
