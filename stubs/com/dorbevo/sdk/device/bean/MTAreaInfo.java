// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

public class MTAreaInfo {
    public AreaRect[] areaRects;
    public int horMaxSteps;
    public int verMaxSteps;
    public MotionDetectLevel level;
    public boolean state;
}
