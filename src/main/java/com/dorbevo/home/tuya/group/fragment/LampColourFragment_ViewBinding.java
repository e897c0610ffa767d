/*
 * Connects LampColourFragment's view fields to views found by id in the fragment's inflated
 * layout, and routes clicks on the three preset buttons and the themes and schedule buttons to
 * onViewClick. The constructor does all the lookups, so it needs the root view from onCreateView.
 * unbind reverses the work: it nulls every bound field on the fragment and removes the click
 * listeners, and a second call throws.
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
import com.dorbevo.home.tuya.widget.colorPicker.ColorWheelPalette;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.braderix.yrxtuya.R;

public class LampColourFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private LampColourFragment target;

  /**
   * The click-target views are kept here so that unbind can remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View viewIvColourLeft;

  private View viewIvColourCenter;

  private View viewIvColourRight;

  private View viewBtnLampThemes;

  private View viewBtnLampSchedule;

  @UiThread
  public LampColourFragment_ViewBinding(final LampColourFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from the layout or has the
    // wrong type.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBarView'", TitleBarView.class);
    View view;
    // The description names both the field and the click method, so a missing view is reported for
    // both uses.
    view = Utils.findRequiredView(source, R.id.ivColourLeft, "field 'ivColourLeft' and method 'onViewClick'");
    target.ivColourLeft = Utils.castView(view, R.id.ivColourLeft, "field 'ivColourLeft'", ImageView.class);
    viewIvColourLeft = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColourCenter, "field 'ivColourCenter' and method 'onViewClick'");
    target.ivColourCenter = Utils.castView(view, R.id.ivColourCenter, "field 'ivColourCenter'", ImageView.class);
    viewIvColourCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColourRight, "field 'ivColourRight' and method 'onViewClick'");
    target.ivColourRight = Utils.castView(view, R.id.ivColourRight, "field 'ivColourRight'", ImageView.class);
    viewIvColourRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The wheel and sliders are bound as fields only; their listeners are set in the fragment's
    // initListener.
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.colorPicker, "field 'colorPicker'", ColorWheelPalette.class);
    target.myColorBright = Utils.findRequiredViewAsType(source, R.id.myColorBright, "field 'myColorBright'", DorbevoProgressbar.class);
    target.myColorSaturation = Utils.findRequiredViewAsType(source, R.id.myColorSaturation, "field 'myColorSaturation'", DorbevoProgressbar.class);
    view = Utils.findRequiredView(source, R.id.btnLampThemes, "field 'btnLampThemes' and method 'onViewClick'");
    target.btnLampThemes = Utils.castView(view, R.id.btnLampThemes, "field 'btnLampThemes'", LinearLayout.class);
    viewBtnLampThemes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.ivThemes = Utils.findRequiredViewAsType(source, R.id.ivThemes, "field 'ivThemes'", ImageView.class);
    target.tvThemes = Utils.findRequiredViewAsType(source, R.id.tvThemes, "field 'tvThemes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLampSchedule, "field 'btnLampSchedule' and method 'onViewClick'");
    target.btnLampSchedule = Utils.castView(view, R.id.btnLampSchedule, "field 'btnLampSchedule'", LinearLayout.class);
    viewBtnLampSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.ivSchedule = Utils.findRequiredViewAsType(source, R.id.ivSchedule, "field 'ivSchedule'", ImageView.class);
    target.tvShedule = Utils.findRequiredViewAsType(source, R.id.tvShedule, "field 'tvShedule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LampColourFragment target = this.target;
    // A second unbind on the same instance fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated call hit the check above.
    this.target = null;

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

    // Each listener is removed from the view kept by the constructor, and that reference is then
    // dropped.
    viewIvColourLeft.setOnClickListener(null);
    viewIvColourLeft = null;
    viewIvColourCenter.setOnClickListener(null);
    viewIvColourCenter = null;
    viewIvColourRight.setOnClickListener(null);
    viewIvColourRight = null;
    viewBtnLampThemes.setOnClickListener(null);
    viewBtnLampThemes = null;
    viewBtnLampSchedule.setOnClickListener(null);
    viewBtnLampSchedule = null;
  }
}
