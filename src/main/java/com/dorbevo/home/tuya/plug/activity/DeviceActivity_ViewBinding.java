/*
 * Binds the activity's annotated fields and its click handler by looking up each view in the given
 * root; the one-argument constructor uses the window's decor view as that root. Six clickable
 * views get debouncing listeners that all forward to onViewClick, and those views are kept so
 * unbind can detach them. unbind clears every bound field and listener and may run only once; a
 * second call throws.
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

public class DeviceActivity_ViewBinding implements Unbinder {
  private DeviceActivity target;

  private View ivLeftView;
  private View ivRightView;
  private View btnDeviceToggleView;
  private View btnDeviceScheduleView;
  private View btnDeviceTimerView;
  private View btnDeviceCountDownView;

  @UiThread
  public DeviceActivity_ViewBinding(DeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceActivity_ViewBinding(final DeviceActivity target, View source) {
    this.target = target;

    // A required lookup throws if the layout lacks the id, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores further clicks until the next frame, so a double tap does
    // not send two toggle requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceToggle, "field 'btnDeviceToggle' and method 'onViewClick'");
    target.btnDeviceToggle = Utils.castView(view, R.id.btnDeviceToggle, "field 'btnDeviceToggle'", ImageView.class);
    btnDeviceToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceSchedule, "field 'btnDeviceSchedule' and method 'onViewClick'");
    // Schedule, timer and countdown are declared as plain View in the activity, so no cast is
    // needed.
    target.btnDeviceSchedule = view;
    btnDeviceScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceTimer, "field 'btnDeviceTimer' and method 'onViewClick'");
    target.btnDeviceTimer = view;
    btnDeviceTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceCountDown, "field 'btnDeviceCountDown' and method 'onViewClick'");
    target.btnDeviceCountDown = view;
    btnDeviceCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvDeviceCountdown = Utils.findRequiredViewAsType(source, R.id.tvDeviceCountdown, "field 'tvDeviceCountdown'", TextView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceActivity target = this.target;
    // Guards against a second unbind, since the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.btnDeviceToggle = null;
    target.btnDeviceSchedule = null;
    target.btnDeviceTimer = null;
    target.btnDeviceCountDown = null;
    target.tvDeviceCountdown = null;
    target.tvOffline = null;
    target.tvSwitch = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnDeviceToggleView.setOnClickListener(null);
    btnDeviceToggleView = null;
    btnDeviceScheduleView.setOnClickListener(null);
    btnDeviceScheduleView = null;
    btnDeviceTimerView.setOnClickListener(null);
    btnDeviceTimerView = null;
    btnDeviceCountDownView.setOnClickListener(null);
    btnDeviceCountDownView = null;
  }
}
