/*
 * Connects DoorbellScanHelpActivity to its layout. The constructor looks up the title, right icon
 * and container into the activity's fields and puts a debounced click listener on the left icon
 * that calls onViewClicked. unbind reverses all of this and can run once. The state kept here is
 * the target activity plus the left-icon view, so its listener can be removed later.
 */
package com.braderix.yrxipc.paring.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxipc.R;

public class DoorbellScanHelpActivity_ViewBinding implements Unbinder {
    private DoorbellScanHelpActivity target;

    private View ivLeftView;

    @UiThread
    public DoorbellScanHelpActivity_ViewBinding(DoorbellScanHelpActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoorbellScanHelpActivity_ViewBinding(final DoorbellScanHelpActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, and
        // names the field in the error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DoorbellScanHelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.container = null;

        // The listener is removed before the reference is dropped, so the view no longer holds a
        // path back to the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
