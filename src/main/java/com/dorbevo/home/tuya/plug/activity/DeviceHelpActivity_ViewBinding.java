/*
 * Looks up DeviceHelpActivity's views by id in a root view (by default the window's decor view)
 * and stores them in its fields. Clicks on ivLeft go to onViewClicked through a debouncing
 * listener that collapses rapid repeated taps. unbind nulls the fields and removes that listener,
 * and a second unbind throws because target is cleared on the first call.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class DeviceHelpActivity_ViewBinding implements Unbinder {
  private DeviceHelpActivity target;

  /**
   * Holds the ivLeft view so unbind can remove its click listener.
   */
  private View view1629;

  @UiThread
  public DeviceHelpActivity_ViewBinding(DeviceHelpActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceHelpActivity_ViewBinding(final DeviceHelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view1629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvSupportEmail = Utils.findRequiredViewAsType(source, R.id.tvSupportEmail, "field 'tvSupportEmail'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceHelpActivity target = this.target;
    // Stops a second unbind from running on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvSupportEmail = null;
    target.tvReset = null;

    view1629.setOnClickListener(null);
    view1629 = null;
  }
}
