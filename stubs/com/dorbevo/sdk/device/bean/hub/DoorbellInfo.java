// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean.hub;

import java.util.List;

public class DoorbellInfo {
    public String mac = "";
    public boolean pressKeyHaveAudio;
    public boolean pd;
    public IRMode ir;
    public PirState pir;
    public List<ZoneRect> pdZone;
}
