// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

/** One SD-card recording: start (epoch seconds) and length in seconds. */
public class RecordFragment {
    public int start;
    public int len;

    public RecordFragment() {
    }

    public RecordFragment(int start, int len) {
        this.start = start;
        this.len = len;
    }
}
