/*
 * Names one socket by its code and dp id, which are fixed at construction. name and selected start
 * as null and false, and are set afterwards.
 */
package com.dorbevo.home.tuya.bean;

import java.io.Serializable;

/**
 * The name of one socket of a power strip (Gson-parsed from the device's name list).
 */
public class PowerStripName implements Serializable {
    private String code;
    private String name;
    /**
     * Kept as an int but exposed as text by getDpId.
     */
    private int dpId;
    private boolean selected;

    public PowerStripName(String code, int dpId) {
        this.code = code;
        this.dpId = dpId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 1 gives "1", the same String form that SwitchBean uses for its dp ids.
     */
    public String getDpId() {
        return String.valueOf(dpId);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // selected is left out of this text.
        return "PowerStripName{code='" + code + "', name='" + name + "', dpId=" + dpId + "}";
    }
}
