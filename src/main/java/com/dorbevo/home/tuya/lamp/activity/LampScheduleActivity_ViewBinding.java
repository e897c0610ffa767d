/*
 * Connects LampScheduleActivity's bound fields to views found under a root view and sends clicks
 * on the option button to onViewClick; unbind reverses all of this.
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

public class LampScheduleActivity_ViewBinding implements Unbinder {
  private LampScheduleActivity target;

  private View btnDeviceScheduleOptionView;

  @UiThread
  public LampScheduleActivity_ViewBinding(LampScheduleActivity target) {
    // Uses the window's decor view as the root, so it only finds views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LampScheduleActivity_ViewBinding(final LampScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.tvDeviceScheduleName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvDeviceScheduleName'", TextView.class);
    // findRequiredView throws if the id is missing; the description string names the field and the
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption' and method 'onViewClick'");
    target.btnDeviceScheduleOption = Utils.castView(view, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption'", TextView.class);
    btnDeviceScheduleOptionView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rcvDeviceSchedule = Utils.findRequiredViewAsType(source, R.id.rcvDeviceSchedule, "field 'rcvDeviceSchedule'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LampScheduleActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvDeviceScheduleName = null;
    target.btnDeviceScheduleOption = null;
    target.rcvDeviceSchedule = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnDeviceScheduleOptionView.setOnClickListener(null);
    btnDeviceScheduleOptionView = null;
  }
}
