package com.dorbevo.common.detector;

/**
 * Result of checking one tracker server: code 0 when it answered, time in milliseconds.
 */
public class TrackerRouterInfo {
    public int code = -1;
    public String server;
    public long time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
