/*
 * Connects the activity's annotated fields and its click handler to views in the given layout.
 * Each required view is looked up by id and assigned to its field. ivRight and ivLeft get
 * debouncing click listeners, both forwarding to onViewClick, which tells them apart by id. unbind
 * nulls the fields and detaches the listeners, so the activity must not touch those views
 * afterwards.
 */
package com.dorbevo.home.tuya.lamp.activity;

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

public class FadeInBeforeActivity_ViewBinding implements Unbinder {
    private FadeInBeforeActivity target;

    private View ivRightView;
    private View ivLeftView;

    @UiThread
    public FadeInBeforeActivity_ViewBinding(FadeInBeforeActivity target) {
        // With no explicit root, the lookups search the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FadeInBeforeActivity_ViewBinding(FadeInBeforeActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        // ivRight is both a field and a click source, so the found view is kept in order to detach
        // its listener later. ivLeft is only a click source and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.rcvSelectTimer = Utils.findRequiredViewAsType(source, R.id.rcvSelectTimer, "field 'rcvSelectTimer'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FadeInBeforeActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.tvInfo = null;
        target.rcvSelectTimer = null;

        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
