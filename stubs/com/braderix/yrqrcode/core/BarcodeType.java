/* Stands in for BGAQRCode-Android (relocated into com.braderix.yrqrcode), which no reachable registry serves. */
package com.braderix.yrqrcode.core;

public enum BarcodeType {
    ALL,
    ONE_DIMENSION,
    TWO_DIMENSION,
    ONLY_QR_CODE,
    ONLY_CODE_128,
    ONLY_EAN_13,
    HIGH_FREQUENCY,
    CUSTOM
}
