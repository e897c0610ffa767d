package com.dorbevo.home.tuya.bean;

/**
 * The on/off state of one switch data point.
 */
public class SwitchBean {
    private String dpId;
    private boolean open;

    public SwitchBean(String dpId) {
        this.dpId = dpId;
    }

    public String getDpId() {
        return dpId;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
