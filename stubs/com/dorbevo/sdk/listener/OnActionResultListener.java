// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.listener;

public interface OnActionResultListener {
    void onResult(int code);
}
