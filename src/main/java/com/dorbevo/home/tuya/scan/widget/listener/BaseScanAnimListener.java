/*
 * Callback contract reporting success or failure of scan start and of scan completion.
 */
package com.dorbevo.home.tuya.scan.widget.listener;

public interface BaseScanAnimListener {
    void onStartScanSuccess();

    void onStartScanFailed();

    void onScanSuccess();

    void onScanFailed();

}
