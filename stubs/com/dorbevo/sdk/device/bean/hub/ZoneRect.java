// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean.hub;

public class ZoneRect {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
