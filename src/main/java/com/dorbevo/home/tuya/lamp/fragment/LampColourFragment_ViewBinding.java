/*
 * Connects the fragment's bound fields to the views of its layout and routes clicks back to it.
 * The constructor looks each view up by id in source and casts it to the field's type. For the
 * five clickable views it also keeps a reference and attaches a listener that calls onViewClick.
 * unbind undoes this by clearing every field it set and removing the five listeners, and it may be
 * called only once.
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
import com.dorbevo.home.tuya.widget.colorPicker.ColorWheelPalette;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.braderix.yrxtuya.R;

public class LampColourFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private LampColourFragment target;

  /**
   * The clickable views are kept so unbind can still remove their listeners after the fragment's
   * fields are nulled.
   */
  private View ivColourLeftView;

  private View ivColourCenterView;

  private View ivColourRightView;

  private View btnLampThemesView;

  private View btnLampScheduleView;

  @UiThread
  public LampColourFragment_ViewBinding(final LampColourFragment target, View source) {
    this.target = target;

    // Lookup throws an exception naming the field when the id is missing from source or the view
    // has another type, so a layout change fails here instead of leaving a null field.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBarView'", TitleBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivColourLeft, "field 'ivColourLeft' and method 'onViewClick'");
    target.ivColourLeft = Utils.castView(view, R.id.ivColourLeft, "field 'ivColourLeft'", ImageView.class);
    ivColourLeftView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted on the main thread
    // has run, so a fast double tap on a preset reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColourCenter, "field 'ivColourCenter' and method 'onViewClick'");
    target.ivColourCenter = Utils.castView(view, R.id.ivColourCenter, "field 'ivColourCenter'", ImageView.class);
    ivColourCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColourRight, "field 'ivColourRight' and method 'onViewClick'");
    target.ivColourRight = Utils.castView(view, R.id.ivColourRight, "field 'ivColourRight'", ImageView.class);
    ivColourRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views only need their fields set and get no click listener.
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.colorPicker, "field 'colorPicker'", ColorWheelPalette.class);
    target.myColorBright = Utils.findRequiredViewAsType(source, R.id.myColorBright, "field 'myColorBright'", DorbevoProgressbar.class);
    target.myColorSaturation = Utils.findRequiredViewAsType(source, R.id.myColorSaturation, "field 'myColorSaturation'", DorbevoProgressbar.class);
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
    LampColourFragment target = this.target;
    // target is cleared right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after they are destroyed.
    target.mTitleBarView = null;
    target.ivColourLeft = null;
    target.ivColourCenter = null;
    target.ivColourRight = null;
    target.colorPicker = null;
    target.myColorBright = null;
    target.myColorSaturation = null;
    target.btnLampThemes = null;
    target.ivThemes = null;
    target.tvThemes = null;
    target.btnLampSchedule = null;
    target.ivSchedule = null;
    target.tvShedule = null;

    // Each listener captured target, so it is detached before the view reference is dropped.
    ivColourLeftView.setOnClickListener(null);
    ivColourLeftView = null;
    ivColourCenterView.setOnClickListener(null);
    ivColourCenterView = null;
    ivColourRightView.setOnClickListener(null);
    ivColourRightView = null;
    btnLampThemesView.setOnClickListener(null);
    btnLampThemesView = null;
    btnLampScheduleView.setOnClickListener(null);
    btnLampScheduleView = null;
  }
}
