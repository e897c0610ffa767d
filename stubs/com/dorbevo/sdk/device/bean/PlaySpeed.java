// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): playback speeds, as steps of a quarter.
package com.dorbevo.sdk.device.bean;

public enum PlaySpeed {
    SPEED_1_4(0), SPEED_1_2(1), SPEED_1(3), SPEED_2(7), SPEED_4(15);

    public final int intValue;

    PlaySpeed(int v) {
        intValue = v;
    }

    /** The fastest speed not above the given step. */
    public static PlaySpeed getPlaySpeed(int v) {
        PlaySpeed found = SPEED_1_4;
        for (PlaySpeed s : values()) if (s.intValue <= v) found = s;
        return found;
    }
}
