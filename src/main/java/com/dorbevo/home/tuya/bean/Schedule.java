/*
 * A mutable holder of one schedule's fields, with no decoding or checking of its own. Until set,
 * the flags are false and the strings null. Each setter changes only its own field.
 */
package com.dorbevo.home.tuya.bean;

/**
 * A cycle or random schedule entry decoded from its hex string.
 */
public class Schedule {
    private boolean open;
    private String des;
    private String timeOn;
    private String timeOff;
    private boolean cycleTime;
    /**
     * Independent of cycleTime: either flag can be true without the other.
     */
    private boolean showCycleTime;
    /**
     * Setting hexStr doesn't update open, timeOn, timeOff or the other fields, nor the reverse. A
     * caller that changes one side must keep the other in step.
     */
    private String hexStr;
    /**
     * False until setCountDownConflict(true) is called.
     */
    private boolean countDownConflict;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTimeOn() {
        return timeOn;
    }

    public void setTimeOn(String timeOn) {
        this.timeOn = timeOn;
    }

    public String getTimeOff() {
        return timeOff;
    }

    public void setTimeOff(String timeOff) {
        this.timeOff = timeOff;
    }

    public boolean isCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(boolean cycleTime) {
        this.cycleTime = cycleTime;
    }

    public boolean isShowCycleTime() {
        return showCycleTime;
    }

    public void setShowCycleTime(boolean showCycleTime) {
        this.showCycleTime = showCycleTime;
    }

    public String getHexStr() {
        return hexStr;
    }

    public void setHexStr(String hexStr) {
        this.hexStr = hexStr;
    }

    public boolean isCountDownConflict() {
        return countDownConflict;
    }

    public void setCountDownConflict(boolean countDownConflict) {
        this.countDownConflict = countDownConflict;
    }
}
