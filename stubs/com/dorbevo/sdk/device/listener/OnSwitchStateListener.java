// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): the reply to a switch state read.
package com.dorbevo.sdk.device.listener;

public interface OnSwitchStateListener {
    void onStateInfo(int code, boolean isOpen);
}
