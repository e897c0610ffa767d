/*
 * Binds PlugTimerSettingActivity's views and click handlers: it looks up tvTitle, ivRight and
 * rcvSelectTimer under a root view, sends ivRight and ivLeft clicks to onViewClick through
 * debouncing listeners, and unbind undoes all of it.
 */
package com.dorbevo.home.tuya.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class PlugTimerSettingActivity_ViewBinding implements Unbinder {
    private PlugTimerSettingActivity target;

    /**
     * Kept so unbind can detach the click listeners from the same views they were set on.
     */
    private View view7f0901b9;

    private View view7f0901b7;

    @UiThread
    public PlugTimerSettingActivity_ViewBinding(PlugTimerSettingActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set; any
        // required view that is missing makes its lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlugTimerSettingActivity_ViewBinding(final PlugTimerSettingActivity target,
            View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // ivRight is both a bound field and a click target, so the view found here is cast for the
        // field and also gets the listener.
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        view7f0901b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rcvSelectTimer = Utils.findRequiredViewAsType(source, R.id.rcvSelectTimer, "field 'rcvSelectTimer'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
        view7f0901b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlugTimerSettingActivity target = this.target;
        // target is cleared first, so a second unbind call throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.rcvSelectTimer = null;

        view7f0901b9.setOnClickListener(null);
        view7f0901b9 = null;
        view7f0901b7.setOnClickListener(null);
        view7f0901b7 = null;
    }
}
