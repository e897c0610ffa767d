package com.braderix.yrqrcode.zxing;

import android.content.Context;

/**
 * The scan view of the JS component YRQRScan.
 */
public class ZXingRNView extends ZXingView {

    public ZXingRNView(Context context) {
        super(context, null);
    }

    public void setFlashLight(boolean on) {
        if (on) {
            openFlashlight();
        } else {
            closeFlashlight();
        }
    }

    /** Closes the camera and drops the delegate; the view scans no more. */
    public void release() {
        onDestroy();
    }
}
