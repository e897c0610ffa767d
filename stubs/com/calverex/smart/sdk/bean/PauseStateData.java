// Stand-in for the cloud device SDK (com.calverex, not available): a paused pairing.
package com.calverex.smart.sdk.bean;

public class PauseStateData {
    private String uuid;
    private int state;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
