/*
 * Looks up the views of a LampWakeupScheduleActivity by id, stores them in the activity's fields,
 * and wires two clickable containers to the activity's onViewClick; unbind later reverses all of
 * it. The constructor must run after the activity's layout is set, since each lookup requires its
 * view to exist, and unbind may run only once per binding.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;

public class LampWakeupScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private LampWakeupScheduleActivity target;

  /**
   * Held apart from the activity's own field so unbind can still detach the listener after the
   * activity's references are nulled.
   */
  private View viewContainerTurnOff;

  /**
   * Only this binding holds the fade-in container; the activity receives its clicks but has no
   * field for it.
   */
  private View viewContainerFedeInBefore;

  @UiThread
  public LampWakeupScheduleActivity_ViewBinding(LampWakeupScheduleActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LampWakeupScheduleActivity_ViewBinding(LampWakeupScheduleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its description string when the id is absent or the view
    // has another type, so a layout change shows up at bind time instead of as a later null.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.wheelStartHour = Utils.findRequiredViewAsType(source, R.id.wheelStartHour, "field 'wheelStartHour'", WheelView.class);
    target.wheelStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelStartMinutes, "field 'wheelStartMinutes'", WheelView.class);
    target.swvCreateSchedule = Utils.findRequiredViewAsType(source, R.id.swvCreateSchedule, "field 'swvCreateSchedule'", SelectWeekView.class);
    target.tvScheduleInfo = Utils.findRequiredViewAsType(source, R.id.tvScheduleInfo, "field 'tvScheduleInfo'", TextView.class);
    target.tvFedeInTime = Utils.findRequiredViewAsType(source, R.id.tvFedeInTime, "field 'tvFedeInTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.containerTurnOff, "field 'containerTurnOff' and method 'onViewClick'");
    target.containerTurnOff = view;
    viewContainerTurnOff = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, guarding against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTurnOffTime = Utils.findRequiredViewAsType(source, R.id.tvTurnOffTime, "field 'tvTurnOffTime'", TextView.class);
    target.tvFromLabel = Utils.findRequiredViewAsType(source, R.id.tvFromLabel, "field 'tvFromLabel'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvTopDes = Utils.findRequiredViewAsType(source, R.id.tvTopDes, "field 'tvTopDes'", TextView.class);
    // Shares onViewClick with the turn-off container, so that method has to tell the two apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.containerFedeInBefore, "method 'onViewClick'");
    viewContainerFedeInBefore = view;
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
    LampWakeupScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.container = null;
    target.wheelStartHour = null;
    target.wheelStartMinutes = null;
    target.swvCreateSchedule = null;
    target.tvScheduleInfo = null;
    target.tvFedeInTime = null;
    target.containerTurnOff = null;
    target.tvTurnOffTime = null;
    target.tvFromLabel = null;
    target.tvDay = null;
    target.tvTopDes = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // callbacks.
    viewContainerTurnOff.setOnClickListener(null);
    viewContainerTurnOff = null;
    viewContainerFedeInBefore.setOnClickListener(null);
    viewContainerFedeInBefore = null;
  }
}
