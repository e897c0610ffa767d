/*
 * A mutable holder filled by setters, with no decoding of its own. Each field keeps whatever the
 * caller last set. Until set, strings are null, ints are 0 and the boolean is false.
 */
package com.dorbevo.home.tuya.bean;

/**
 * A lamp wake-up or sleep schedule entry decoded from its hex value.
 */
public class LampScheduleBean {
    private String value;
    private String dpIdValue;
    /**
     * Stays 0 until setScheduleType is called; scheduleState behaves the same way.
     */
    private int scheduleType;
    private String weekStr;
    private String timeStr;
    /**
     * scheduleValidValue and scheduleValid are separate fields. Setting either one leaves the
     * other unchanged, so a caller that changes one must set both to keep them in step.
     */
    private String scheduleValidValue;
    private boolean scheduleValid;
    private String schduleInfoDes;
    /**
     * status (text) and scheduleState (int) are likewise set separately; nothing here derives one
     * from the other.
     */
    private String status;
    private int scheduleState;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDpIdValue() {
        return dpIdValue;
    }

    public void setDpIdValue(String dpIdValue) {
        this.dpIdValue = dpIdValue;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getScheduleValidValue() {
        return scheduleValidValue;
    }

    public void setScheduleValidValue(String scheduleValidValue) {
        this.scheduleValidValue = scheduleValidValue;
    }

    public boolean isScheduleValid() {
        return scheduleValid;
    }

    public void setScheduleValid(boolean scheduleValid) {
        this.scheduleValid = scheduleValid;
    }

    public String getSchduleInfoDes() {
        return schduleInfoDes;
    }

    public void setSchduleInfoDes(String schduleInfoDes) {
        this.schduleInfoDes = schduleInfoDes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getScheduleState() {
        return scheduleState;
    }

    public void setScheduleState(int scheduleState) {
        this.scheduleState = scheduleState;
    }
}
