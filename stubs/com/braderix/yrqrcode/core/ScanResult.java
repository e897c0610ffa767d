/* Stands in for BGAQRCode-Android (relocated into com.braderix.yrqrcode), which no reachable registry serves. */
package com.braderix.yrqrcode.core;

public class ScanResult {
    public final String result;

    public ScanResult(String result) {
        this.result = result;
    }
}
