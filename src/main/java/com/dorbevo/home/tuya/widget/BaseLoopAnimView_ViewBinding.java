/*
 * Binds BaseLoopAnimView's image field. The constructor finds givScanFrame under the source view,
 * casts it to GifImageView and assigns it to the target. unbind clears that field and the target
 * reference.
 */
package com.dorbevo.home.tuya.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

import pl.droidsonroids.gif.GifImageView;

public class BaseLoopAnimView_ViewBinding implements Unbinder {
    private BaseLoopAnimView target;

    @UiThread
    public BaseLoopAnimView_ViewBinding(BaseLoopAnimView target) {
        // The target is itself a View, so it serves as its own lookup root.
        this(target, target);
    }

    @UiThread
    public BaseLoopAnimView_ViewBinding(BaseLoopAnimView target, View source) {
        this.target = target;

        target.givScamFrame = (GifImageView) Utils.findRequiredViewAsType(source, R.id.givScanFrame, "field 'givScamFrame'", GifImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseLoopAnimView target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.givScamFrame = null;
    }
}
