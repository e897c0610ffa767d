/*
 * Connects CustomizeThemeActivity's fields to its layout views and routes clicks on the left icon,
 * right icon and root layout to onViewClick. The constructor looks up each view by id and fills
 * the activity's fields, keeping the three clickable views so that unbind can later remove their
 * listeners and clear every field.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.widget.DorbevoProgressbar;
import com.dorbevo.home.tuya.widget.colorPicker.ColorWheelView;
import com.braderix.yrxtuya.R;

public class CustomizeThemeActivity_ViewBinding implements Unbinder {
  private CustomizeThemeActivity target;

  /**
   * These hold the clickable views only so unbind can detach their listeners.
   */
  private View view7f0800d4;

  private View view7f08009e;

  private View view7f0802e2;

  @UiThread
  public CustomizeThemeActivity_ViewBinding(CustomizeThemeActivity target) {
    // With no source view given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizeThemeActivity_ViewBinding(final CustomizeThemeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming this field and method if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view7f0800d4 = view;
    // Debounced listeners ignore quick repeat taps, so one tap saves or finishes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view7f08009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.colorPicker, "field 'colorPicker'", ColorWheelView.class);
    target.npbBrightBar = Utils.findRequiredViewAsType(source, R.id.npbBrightBar, "field 'npbBrightBar'", DorbevoProgressbar.class);
    target.npbSaturationBar = Utils.findRequiredViewAsType(source, R.id.npbSaturationBar, "field 'npbSaturationBar'", DorbevoProgressbar.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    // The root layout has no field; it is bound only so taps outside the inputs hide the keyboard.
    view = Utils.findRequiredView(source, R.id.cslRoot, "method 'onViewClick'");
    view7f0802e2 = view;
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
    CustomizeThemeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.etTitle = null;
    target.ivRight = null;
    target.colorPicker = null;
    target.npbBrightBar = null;
    target.npbSaturationBar = null;
    target.tvColor = null;

    // Detaching listeners drops their references to the activity.
    view7f0800d4.setOnClickListener(null);
    view7f0800d4 = null;
    view7f08009e.setOnClickListener(null);
    view7f08009e = null;
    view7f0802e2.setOnClickListener(null);
    view7f0802e2 = null;
  }
}
