// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.listener;

/** A device read: code 0 = ok, then the value. */
public interface OnGetResultListener<T> {
    void onResult(int code, T value);
}
