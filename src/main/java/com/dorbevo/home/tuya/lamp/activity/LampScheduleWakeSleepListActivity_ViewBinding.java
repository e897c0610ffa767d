/*
 * Looks up the activity's views by id under a given root view, which is the window decor view by
 * default, and stores them in its fields. Clicks on the option button go through a debouncing
 * listener to onViewClick. unbind nulls those fields and removes the click listener, and a second
 * call throws.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.braderix.yrxtuya.R;

public class LampScheduleWakeSleepListActivity_ViewBinding implements Unbinder {
  private LampScheduleWakeSleepListActivity target;

  private View btnDeviceScheduleOptionView;

  @UiThread
  public LampScheduleWakeSleepListActivity_ViewBinding(
      LampScheduleWakeSleepListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LampScheduleWakeSleepListActivity_ViewBinding(final LampScheduleWakeSleepListActivity target,
      View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    View view;
    // Required lookup: a missing view with this id fails at bind time, and the message names both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption' and method 'onViewClick'");
    target.btnDeviceScheduleOption = Utils.castView(view, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption'", TextView.class);
    btnDeviceScheduleOptionView = view;
    // Debounced, so a repeat click arriving before the next frame is dropped before it reaches
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rcvDeviceSchedule = Utils.findRequiredViewAsType(source, R.id.rcvDeviceSchedule, "field 'rcvDeviceSchedule'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LampScheduleWakeSleepListActivity target = this.target;
    // target is null after the first unbind, so calling unbind again throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titlebar = null;
    target.tvName = null;
    target.btnDeviceScheduleOption = null;
    target.rcvDeviceSchedule = null;

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // captured.
    btnDeviceScheduleOptionView.setOnClickListener(null);
    btnDeviceScheduleOptionView = null;
  }
}
