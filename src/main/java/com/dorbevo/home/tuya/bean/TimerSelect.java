/*
 * A countdown length with a flag saying whether it is the chosen one.
 */
package com.dorbevo.home.tuya.bean;

/**
 * A countdown choice (seconds) in the timer list.
 */
public class TimerSelect {
    private boolean selected;
    private int time;

    /**
     * Starts at time 0, not selected; the setters fill it in.
     */
    public TimerSelect() {
    }

    public TimerSelect(boolean selected, int time) {
        this.selected = selected;
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
