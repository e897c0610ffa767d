/* Stands in for BGAQRCode-Android (relocated into com.braderix.yrqrcode), which no reachable registry serves. */
package com.braderix.yrqrcode.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/** The scan frame over the preview; this one draws no frame, so the whole preview is decoded. */
public class ScanBoxView extends View {
    public ScanBoxView(Context context) {
        super(context);
    }

    private boolean onlyDecodeScanBoxArea;

    /** This box draws no frame, so its area is the whole preview either way. */
    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    /** The preview area to decode, or null for the whole frame. */
    public Rect getScanBoxAreaRect(int previewHeight) {
        return null;
    }
}
