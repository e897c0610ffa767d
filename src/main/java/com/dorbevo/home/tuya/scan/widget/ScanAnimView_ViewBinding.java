/*
 * ButterKnife binder for ScanAnimView: the constructor finds the required givScanFrame view under
 * source and assigns it to givScamFrame. unbind clears that field and drops the target, and a
 * second call throws IllegalStateException.
 */
package com.dorbevo.home.tuya.scan.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

import pl.droidsonroids.gif.GifImageView;

public class ScanAnimView_ViewBinding implements Unbinder {
    private ScanAnimView target;

    @UiThread
    public ScanAnimView_ViewBinding(ScanAnimView target) {
        // The target itself serves as the root for the view lookup.
        this(target, target);
    }

    @UiThread
    public ScanAnimView_ViewBinding(ScanAnimView target, View source) {
        this.target = target;
        target.givScamFrame = Utils.findRequiredViewAsType(source, R.id.givScanFrame, "field 'givScamFrame'", GifImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScanAnimView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.givScamFrame = null;
    }
}
