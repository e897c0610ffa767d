package com.dorbevo.home.tuya.bean;

import com.calverex.smart.sdk.bean.Timer;

/**
 * A row of a schedule list: either a cloud timer or a cycle/random schedule, with its row state.
 */
public class PowerStripScheduleBean {
    private Timer timerBean;
    private Schedule scheduleBean;
    private int scheduleState;

    public PowerStripScheduleBean(Timer timerBean) {
        this.timerBean = timerBean;
    }

    public PowerStripScheduleBean(Schedule scheduleBean) {
        this.scheduleBean = scheduleBean;
    }

    public boolean isTimerBean() {
        return timerBean != null;
    }

    public Timer getTimerBean() {
        return timerBean;
    }

    public Schedule getScheduleBean() {
        return scheduleBean;
    }

    public int getScheduleState() {
        return scheduleState;
    }

    public void setScheduleState(int scheduleState) {
        this.scheduleState = scheduleState;
    }
}
