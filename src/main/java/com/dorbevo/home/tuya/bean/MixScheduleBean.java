package com.dorbevo.home.tuya.bean;

import com.calverex.smart.sdk.bean.Timer;

/**
 * A row of a mixed schedule list: a cloud timer or a cycle/random schedule, with its row state.
 */
public class MixScheduleBean {
    private Timer timerBean;
    private Schedule scheduleBean;
    private int scheduleState;

    public boolean isTimerBean() {
        return timerBean != null;
    }

    public Timer getTimerBean() {
        return timerBean;
    }

    public void setTimerBean(Timer timerBean) {
        this.timerBean = timerBean;
    }

    public Schedule getScheduleBean() {
        return scheduleBean;
    }

    public void setScheduleBean(Schedule scheduleBean) {
        this.scheduleBean = scheduleBean;
    }

    public int getScheduleState() {
        return scheduleState;
    }

    public void setScheduleState(int scheduleState) {
        this.scheduleState = scheduleState;
    }
}
