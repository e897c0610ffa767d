/*
 * Wires CustomNameActivity's fields and clicks to views found under a source view. tvTitle,
 * tvRight, ivDeviceIcon, ipvCustomName and btnDone are assigned, and tvRight, btnDone and ivLeft
 * get debounced listeners that forward to onViewClick. Utils throws if a required view is missing
 * or has the wrong type. unbind undoes this once, nulling the fields and removing the listeners so
 * the views no longer reference the activity.
 */
package com.braderix.yrxipc.paring.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.widget.InputFrameView;

public class CustomNameActivity_ViewBinding implements Unbinder {
  private CustomNameActivity target;

  private View tvRightView;

  private View btnDoneView;

  private View ivLeftView;

  @UiThread
  public CustomNameActivity_ViewBinding(CustomNameActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomNameActivity_ViewBinding(final CustomNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    // The clickable views are kept so unbind can detach their listeners.
    tvRightView = view;
    // The debouncing listener limits rapid repeated taps, so a double tap does not run onViewClick
    // twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    target.ipvCustomName = Utils.findRequiredViewAsType(source, R.id.ipvCustomName, "field 'ipvCustomName'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", FButton.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // ivLeft has no field; it is looked up only to attach the back click.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomNameActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above trip on any later call.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivDeviceIcon = null;
    target.ipvCustomName = null;
    target.btnDone = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
