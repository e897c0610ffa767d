/*
 * Wires LampScheduleActionUpdateActivity's annotated fields and its onViewClick handler to views
 * found under a root view, and undoes that wiring on unbind. The one-argument constructor uses the
 * window's decor view as the root. The other constructor looks up each required id, casts it, and
 * gives both switch buttons a debouncing click listener that forwards to onViewClick. unbind nulls
 * every field and detaches both listeners, and may run only once.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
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

public class LampScheduleActionUpdateActivity_ViewBinding implements Unbinder {
  private LampScheduleActionUpdateActivity target;

  /**
   * Kept so unbind can remove the click listener from the On button.
   */
  private View view3d0;

  /**
   * Kept so unbind can remove the click listener from the Off button.
   */
  private View view3cf;

  @UiThread
  public LampScheduleActionUpdateActivity_ViewBinding(LampScheduleActionUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LampScheduleActionUpdateActivity_ViewBinding(final LampScheduleActionUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn' and method 'onViewClick'");
    target.btnCreateScheduleOn = Utils.castView(view, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn'", TextView.class);
    view3d0 = view;
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff' and method 'onViewClick'");
    target.btnCreateScheduleOff = Utils.castView(view, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff'", TextView.class);
    view3cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.wheelStartHour = Utils.findRequiredViewAsType(source, R.id.wheelStartHour, "field 'wheelStartHour'", WheelView.class);
    target.wheelStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelStartMinutes, "field 'wheelStartMinutes'", WheelView.class);
    target.swvCreateSchedule = Utils.findRequiredViewAsType(source, R.id.swvCreateSchedule, "field 'swvCreateSchedule'", SelectWeekView.class);
    target.tvFromLabel = Utils.findRequiredViewAsType(source, R.id.tvFromLabel, "field 'tvFromLabel'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LampScheduleActionUpdateActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.btnCreateScheduleOn = null;
    target.btnCreateScheduleOff = null;
    target.wheelStartHour = null;
    target.wheelStartMinutes = null;
    target.swvCreateSchedule = null;
    target.tvFromLabel = null;
    target.tvDay = null;

    // Detaching the listeners releases the anonymous classes that still reference the activity.
    view3d0.setOnClickListener(null);
    view3d0 = null;
    view3cf.setOnClickListener(null);
    view3cf = null;
  }
}
