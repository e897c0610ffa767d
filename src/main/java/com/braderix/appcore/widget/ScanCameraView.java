/*
 * Inflates layout_scan_camera into this frame and binds its GifImageView to givScamFrame. Nothing
 * else is set here, so the GIF and its playback come from the layout.
 */
package com.braderix.appcore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import pl.droidsonroids.gif.GifImageView;

import com.braderix.appcore.R;
import com.braderix.appcore.R2;

/**
 * The frame of the QR scanning camera, an animated GIF drawn over the preview.
 */
public class ScanCameraView extends FrameLayout {

    @BindView(R2.id.givScanFrame)
    GifImageView givScamFrame;

    public ScanCameraView(Context context) {
        this(context, null);
    }

    public ScanCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_scan_camera, this, false);
        addView(view);
        // Binding after addView works because ButterKnife looks the id up in the inflated view.
        ButterKnife.bind(this, view);
    }
}
