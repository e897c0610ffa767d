/*
 * Holds one detection push as a plain bean. Setters fill all seven fields, but only code and
 * device_id can be read back. DorbevoMultiLiveActivity.postDetectPush compares device_id, ignoring
 * case, with each camera's uuid to send the message to that camera's tile.
 */
package com.braderix.yrxmultilive.bean;

/**
 * A detection push (motion, sound or PIR) forwarded to the multi-live pages.
 */
public class MultiPushDetectMessageExtras {
    private int code;
    private String user_account;
    private String device;
    private int time;
    private int type;
    private int utc_time;
    private String device_id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUtc_time(int utc_time) {
        this.utc_time = utc_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
