// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

public class AlertPlanItem {
    public int weekDay;
    public int startTime;
    public int endTime;
    public boolean enable;
}
