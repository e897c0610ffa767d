/*
 * Callbacks for two separate timers, each with per-update delay seconds and a finish.
 */
package com.dorbevo.home.tuya.scan.view;

public interface ITuyaBluetoothDeviceView extends IBaseView {
    void onUpdateTimer(int delaySeconds);
    void onTimerFinish();
    void onRefreshUpdateTimer(int delaySeconds);
    void onRefreshTimerFinish();
}
