/*
 * Holds the view lookups and click wiring that ButterKnife.bind attaches to LampWhiteFragment. The
 * constructor finds each required view in the inflated layout and assigns it to the fragment's
 * field. Six of those views also get a click listener that forwards to onViewClick. unbind
 * reverses all of this once.
 */
package com.dorbevo.home.tuya.group.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.widget.DorbevoProgressbar;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.braderix.yrxtuya.R;

public class LampWhiteFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, and its null state is what detects a second
     * unbind.
     */
    private LampWhiteFragment target;

    /**
     * Kept separately from the fragment's fields so that unbind can still detach the click
     * listeners after it has nulled the fields.
     */
    private View viewIvWhiteLeft;
    private View viewIvWhiteCenter;
    private View viewIvWhiteRight;
    private View viewIvLampToggle;
    private View viewBtnLampThemes;
    private View viewBtnLampSchedule;

    @UiThread
    public LampWhiteFragment_ViewBinding(final LampWhiteFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView and its typed forms throw IllegalStateException when the id is
        // missing or the view has the wrong type, so a layout without any of these ids fails at
        // bind time rather than later.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.ivWhiteLeft, "field 'ivWhiteLeft' and method 'onViewClick'");
        target.ivWhiteLeft = Utils.castView(view, R.id.ivWhiteLeft, "field 'ivWhiteLeft'", ImageView.class);
        viewIvWhiteLeft = view;
        // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after an
        // earlier one. This stops a fast double tap from, for example, sending two toggle
        // commands.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivWhiteCenter, "field 'ivWhiteCenter' and method 'onViewClick'");
        target.ivWhiteCenter = Utils.castView(view, R.id.ivWhiteCenter, "field 'ivWhiteCenter'", ImageView.class);
        viewIvWhiteCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivWhiteRight, "field 'ivWhiteRight' and method 'onViewClick'");
        target.ivWhiteRight = Utils.castView(view, R.id.ivWhiteRight, "field 'ivWhiteRight'", ImageView.class);
        viewIvWhiteRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivLampToggle, "field 'ivLampToggle' and method 'onViewClick'");
        target.ivLampToggle = Utils.castView(view, R.id.ivLampToggle, "field 'ivLampToggle'", ImageView.class);
        viewIvLampToggle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The sliders are bound without click handlers. Their listeners are set in the fragment's
        // initListener.
        target.myWhiteBright = Utils.findRequiredViewAsType(source, R.id.myWhiteBright, "field 'myWhiteBright'", DorbevoProgressbar.class);
        target.myWhiteTemperature = Utils.findRequiredViewAsType(source, R.id.myWhiteTemperature, "field 'myWhiteTemperature'", DorbevoProgressbar.class);
        view = Utils.findRequiredView(source, R.id.btnLampThemes, "field 'btnLampThemes' and method 'onViewClick'");
        target.btnLampThemes = Utils.castView(view, R.id.btnLampThemes, "field 'btnLampThemes'", LinearLayout.class);
        viewBtnLampThemes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These icons and labels are only enabled and recoloured by the fragment, so they need no
        // listener.
        target.ivThemes = Utils.findRequiredViewAsType(source, R.id.ivThemes, "field 'ivThemes'", ImageView.class);
        target.tvThemes = Utils.findRequiredViewAsType(source, R.id.tvThemes, "field 'tvThemes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnLampSchedule, "field 'btnLampSchedule' and method 'onViewClick'");
        target.btnLampSchedule = Utils.castView(view, R.id.btnLampSchedule, "field 'btnLampSchedule'", LinearLayout.class);
        viewBtnLampSchedule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.ivSchedule = Utils.findRequiredViewAsType(source, R.id.ivSchedule, "field 'ivSchedule'", ImageView.class);
        target.tvShedule = Utils.findRequiredViewAsType(source, R.id.tvShedule, "field 'tvShedule'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LampWhiteFragment target = this.target;
        // A second call fails loudly instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields lets the old view tree be freed.
        target.titlebar = null;
        target.ivWhiteLeft = null;
        target.ivWhiteCenter = null;
        target.ivWhiteRight = null;
        target.ivLampToggle = null;
        target.myWhiteBright = null;
        target.myWhiteTemperature = null;
        target.btnLampThemes = null;
        target.ivThemes = null;
        target.tvThemes = null;
        target.btnLampSchedule = null;
        target.ivSchedule = null;
        target.tvShedule = null;

        // Removing the listeners drops their reference to the fragment, which would otherwise stay
        // reachable through the views.
        viewIvWhiteLeft.setOnClickListener(null);
        viewIvWhiteLeft = null;
        viewIvWhiteCenter.setOnClickListener(null);
        viewIvWhiteCenter = null;
        viewIvWhiteRight.setOnClickListener(null);
        viewIvWhiteRight = null;
        viewIvLampToggle.setOnClickListener(null);
        viewIvLampToggle = null;
        viewBtnLampThemes.setOnClickListener(null);
        viewBtnLampThemes = null;
        viewBtnLampSchedule.setOnClickListener(null);
        viewBtnLampSchedule = null;
    }
}
