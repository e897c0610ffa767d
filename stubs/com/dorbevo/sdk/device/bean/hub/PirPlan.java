// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean.hub;

public class PirPlan {
    /** 7 days x 48 half-hour slots, true = armed. */
    public boolean[][] plan = new boolean[7][48];
}
