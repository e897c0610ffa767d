/*
 * Connects DoorbellScanResultActivity to its layout. The constructor fills the activity's six view
 * fields from the source view and attaches debounced click listeners to the left icon, right icon
 * and done button, all forwarding to onViewClicked. The three clickable views are kept in fields
 * so unbind can detach their listeners. unbind clears the activity fields and listeners and can
 * run once.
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

public class DoorbellScanResultActivity_ViewBinding implements Unbinder {
    private DoorbellScanResultActivity target;

    private View ivLeftView;
    private View ivRightView;
    private View btnDoneView;

    @UiThread
    public DoorbellScanResultActivity_ViewBinding(DoorbellScanResultActivity target) {
        // The decor view is the lookup root, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoorbellScanResultActivity_ViewBinding(final DoorbellScanResultActivity target, View source) {
        this.target = target;

        View view;
        // ivLeft is both a bound field and a click source, so it is found once, cast to ImageView
        // and then given the listener; ivRight below follows the same pattern.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // DebouncingOnClickListener ignores a repeated click that arrives before it re-enables
        // itself on the main thread, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.tvGoHome = Utils.findRequiredViewAsType(source, R.id.tvGoHome, "field 'tvGoHome'", TextView.class);
        target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tvOwnerName, "field 'tvOwnerName'", TextView.class);
        // btnDone has no field in the activity, only a click binding, so only its view is kept
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
        btnDoneView = view;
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
        DoorbellScanResultActivity target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.container = null;
        target.tvGoHome = null;
        target.tvOwnerName = null;

        // Each listener is removed from its view before the reference is dropped, so the views
        // stop pointing back to the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        btnDoneView.setOnClickListener(null);
        btnDoneView = null;
    }
}
