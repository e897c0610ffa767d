/*
 * Binds LampWhiteFragment's annotated fields to views in the inflated layout and forwards clicks
 * on six of them to onViewClick. The constructor looks up each view by id, stores it in the
 * fragment, and for clickable views also keeps a private reference and attaches a debouncing
 * listener. unbind nulls the fragment's fields and uses those private references to detach the
 * listeners. It is meant to run once per binding, since a second call finds target null and
 * throws.
 */
package com.dorbevo.home.tuya.lamp.fragment;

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
   * Set to null by unbind, which serves as the marker that bindings are already cleared.
   */
  private LampWhiteFragment target;

  /**
   * Private copies of the clickable views let unbind remove their listeners after the fragment's
   * fields have been nulled.
   */
  private View ivWhiteLeftView;

  private View ivWhiteCenterView;

  private View ivWhiteRightView;

  private View ivLampToggleView;

  private View btnLampThemesView;

  private View btnLampScheduleView;

  @UiThread
  public LampWhiteFragment_ViewBinding(final LampWhiteFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, and the message
    // passed in names the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    // The view is fetched once, then cast for the field, so the same instance receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ivWhiteLeft, "field 'ivWhiteLeft' and method 'onViewClick'");
    target.ivWhiteLeft = Utils.castView(view, R.id.ivWhiteLeft, "field 'ivWhiteLeft'", ImageView.class);
    ivWhiteLeftView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap normally produces a
    // single onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWhiteCenter, "field 'ivWhiteCenter' and method 'onViewClick'");
    target.ivWhiteCenter = Utils.castView(view, R.id.ivWhiteCenter, "field 'ivWhiteCenter'", ImageView.class);
    ivWhiteCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWhiteRight, "field 'ivWhiteRight' and method 'onViewClick'");
    target.ivWhiteRight = Utils.castView(view, R.id.ivWhiteRight, "field 'ivWhiteRight'", ImageView.class);
    ivWhiteRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLampToggle, "field 'ivLampToggle' and method 'onViewClick'");
    target.ivLampToggle = Utils.castView(view, R.id.ivLampToggle, "field 'ivLampToggle'", ImageView.class);
    ivLampToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The sliders get no click binding; the fragment attaches their progress listeners itself in
    // initListener.
    target.myWhiteBright = Utils.findRequiredViewAsType(source, R.id.myWhiteBright, "field 'myWhiteBright'", DorbevoProgressbar.class);
    target.myWhiteTemperature = Utils.findRequiredViewAsType(source, R.id.myWhiteTemperature, "field 'myWhiteTemperature'", DorbevoProgressbar.class);
    view = Utils.findRequiredView(source, R.id.btnLampThemes, "field 'btnLampThemes' and method 'onViewClick'");
    target.btnLampThemes = Utils.castView(view, R.id.btnLampThemes, "field 'btnLampThemes'", LinearLayout.class);
    btnLampThemesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivThemes = Utils.findRequiredViewAsType(source, R.id.ivThemes, "field 'ivThemes'", ImageView.class);
    target.tvThemes = Utils.findRequiredViewAsType(source, R.id.tvThemes, "field 'tvThemes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLampSchedule, "field 'btnLampSchedule' and method 'onViewClick'");
    target.btnLampSchedule = Utils.castView(view, R.id.btnLampSchedule, "field 'btnLampSchedule'", LinearLayout.class);
    btnLampScheduleView = view;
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
    // target is cleared before the fields are, so any later unbind call fails fast with the
    // exception above.
    LampWhiteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing listeners stops the views from keeping the fragment reachable through the anonymous
    // click handlers.
    ivWhiteLeftView.setOnClickListener(null);
    ivWhiteLeftView = null;
    ivWhiteCenterView.setOnClickListener(null);
    ivWhiteCenterView = null;
    ivWhiteRightView.setOnClickListener(null);
    ivWhiteRightView = null;
    ivLampToggleView.setOnClickListener(null);
    ivLampToggleView = null;
    btnLampThemesView.setOnClickListener(null);
    btnLampThemesView = null;
    btnLampScheduleView.setOnClickListener(null);
    btnLampScheduleView = null;
  }
}
