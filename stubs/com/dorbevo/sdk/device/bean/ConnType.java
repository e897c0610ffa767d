// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

public enum ConnType { CONN_TYPE_HUB, CONN_TYPE_IPC }
