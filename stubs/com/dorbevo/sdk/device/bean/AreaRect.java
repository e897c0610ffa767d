// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

public class AreaRect {
    public int ltX;
    public int ltY;
    public int rbX;
    public int rbY;
}
