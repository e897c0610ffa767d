/*
 * Connects DeviceScheduleActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and casts it to the field's type. It routes clicks on
 * ivRight, btnDeviceScheduleOption and ivLeft to onViewClick through a debouncing listener. unbind
 * clears the fields and listeners and can run once per binding.
 */
package com.dorbevo.home.tuya.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class DeviceScheduleActivity_ViewBinding implements Unbinder {
  private DeviceScheduleActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners.
   */
  private View ivRightView;

  private View btnOptionView;

  private View ivLeftView;

  @UiThread
  public DeviceScheduleActivity_ViewBinding(DeviceScheduleActivity target) {
    // Binds against the window's decor view, so it must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceScheduleActivity_ViewBinding(final DeviceScheduleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; a missing id or wrong view type fails here with the quoted field
    // name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivDeviceScheduleIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceScheduleIcon, "field 'ivDeviceScheduleIcon'", ImageView.class);
    target.tvDeviceScheduleName = Utils.findRequiredViewAsType(source, R.id.tvDeviceScheduleName, "field 'tvDeviceScheduleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption' and method 'onViewClick'");
    target.btnDeviceScheduleOption = Utils.castView(view, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption'", TextView.class);
    btnOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rcvDeviceSchedule = Utils.findRequiredViewAsType(source, R.id.rcvDeviceSchedule, "field 'rcvDeviceSchedule'", RecyclerView.class);
    // ivLeft has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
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
    DeviceScheduleActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.ivDeviceScheduleIcon = null;
    target.tvDeviceScheduleName = null;
    target.btnDeviceScheduleOption = null;
    target.rcvDeviceSchedule = null;

    // Removing listeners lets the views drop their reference to the activity held by the click
    // closures.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnOptionView.setOnClickListener(null);
    btnOptionView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
