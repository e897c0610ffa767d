package com.dorbevo.common.base;

/**
 * Values shared by the dorbevo modules while the app runs.
 */
public class GlobalData {

    /**
     * Seconds between the server's clock and the phone's.
     */
    public int gapTime;

    public static class GlobalDataHolder {
        public static final GlobalData instance = new GlobalData();
    }

    public static GlobalData getInstance() {
        return GlobalDataHolder.instance;
    }
}
