// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

/** The state of an AP pairing as the device reports it: the device's uuid once it took the config. */
public class APPairStatus {
    public String uuid;
}
