// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

public class AlarmSoundRequest {
    public int open;
    public int type;
    public int dur;
    public int times;
}
