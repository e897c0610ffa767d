/* Stands in for BGAQRCode-Android (relocated into com.braderix.yrqrcode), which no reachable registry serves. */
package com.braderix.yrqrcode.core;

import android.util.Log;

public class BGAQRCodeUtil {
    public static void log(String msg) {
        Log.d("BGAQRCode", msg);
    }
}
