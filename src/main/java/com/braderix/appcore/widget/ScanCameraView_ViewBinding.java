/*
 * ButterKnife binding that sets a ScanCameraView's GifImageView field from a source view and nulls
 * it again on unbind.
 */
package com.braderix.appcore.widget;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.appcore.R;

import pl.droidsonroids.gif.GifImageView;

public class ScanCameraView_ViewBinding implements Unbinder {
    public ScanCameraView target;

    @UiThread
    public ScanCameraView_ViewBinding(ScanCameraView target, View source) {
        this.target = target;
        // The lookup uses R.id.givScanFrame; the quoted string only names the field in the error
        // thrown when that view is absent or has another type.
        target.givScamFrame = (GifImageView) Utils.findRequiredViewAsType(source, R.id.givScanFrame, "field 'givScamFrame'", GifImageView.class);
    }

    @Override
    public void unbind() {
        ScanCameraView target = this.target;
        // Repeating unbind throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.givScamFrame = null;
        }
    }
}
