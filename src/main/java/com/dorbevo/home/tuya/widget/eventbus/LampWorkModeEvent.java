/*
 * Event with one flag saying whether the lamp work mode should change; the no-argument constructor
 * leaves the flag false.
 */
package com.dorbevo.home.tuya.widget.eventbus;

public class LampWorkModeEvent {
    private boolean needChangeMode;

    public LampWorkModeEvent() {
    }

    public LampWorkModeEvent(boolean needChangeMode) {
        this.needChangeMode = needChangeMode;
    }

    public boolean isNeedChangeMode() {
        return needChangeMode;
    }

    public void setNeedChangeMode(boolean needChangeMode) {
        this.needChangeMode = needChangeMode;
    }
}
