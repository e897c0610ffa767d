/*
 * Connects DoorbellScanSuccessActivity to its layout. The constructor fills the title, right icon,
 * container and Lottie animation fields, then attaches debounced click listeners to the left icon
 * and the next button, both of which call onViewClicked. unbind clears those fields, detaches both
 * listeners and throws if called again.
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

import com.airbnb.lottie.LottieAnimationView;
import com.braderix.yrxipc.R;

public class DoorbellScanSuccessActivity_ViewBinding implements Unbinder {
    private DoorbellScanSuccessActivity target;

    private View ivLeftView;
    private View btnNextView;

    @UiThread
    public DoorbellScanSuccessActivity_ViewBinding(DoorbellScanSuccessActivity target) {
        // Looks views up under the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoorbellScanSuccessActivity_ViewBinding(final DoorbellScanSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        // The view with this id must be a LottieAnimationView or the lookup throws; initView later
        // sets its animation resource.
        target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnNext is only a click source, not a field, so its view is held here to detach the
        // listener in unbind.
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        btnNextView = view;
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
        DoorbellScanSuccessActivity target = this.target;
        // target is nulled on the first call, which makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.container = null;
        target.mAnimationView = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
