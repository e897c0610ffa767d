/*
 * Callbacks reporting whether starting a scan, and the scan itself, succeeded or failed.
 */
package com.braderix.yrxipc.paring.widget;

public interface BaseScanAnimListener {
    /**
     * 开始扫描成功
     */
    void onStartScanSuccess();

    /**
     * 开始扫描失败
     */
    void onStartScanFailed();

    /**
     * 扫描成功
     */
    void onScanSuccess();

    /**
     * 扫描失败
     */
    void onScanFailed();
}
