/*
 * Connects ScheduleActionActivity to its layout: it finds each required view by id, stores it in
 * the activity's fields, and attaches click listeners that forward ivRight, both switch buttons
 * and ivLeft to onViewClick. The clickable views are also kept in this object, so that unbind can
 * remove their listeners after it sets the activity's fields to null.
 */
package com.dorbevo.home.tuya.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;

public class ScheduleActionActivity_ViewBinding implements Unbinder {
  private ScheduleActionActivity target;

  private View ivRightView;
  private View btnCreateScheduleOnView;
  private View btnCreateScheduleOffView;
  private View ivLeftView;

  @UiThread
  public ScheduleActionActivity_ViewBinding(ScheduleActionActivity target) {
    // Uses the window's decor view as the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActionActivity_ViewBinding(final ScheduleActionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change fails at bind time and not later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener filters out rapid repeated clicks, so one tap on the finish button
    // does not send the schedule twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn' and method 'onViewClick'");
    target.btnCreateScheduleOn = Utils.castView(view, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn'", TextView.class);
    btnCreateScheduleOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff' and method 'onViewClick'");
    target.btnCreateScheduleOff = Utils.castView(view, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff'", TextView.class);
    btnCreateScheduleOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.wheelStartHour = Utils.findRequiredViewAsType(source, R.id.wheelStartHour, "field 'wheelStartHour'", WheelView.class);
    target.wheelStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelStartMinutes, "field 'wheelStartMinutes'", WheelView.class);
    target.swvCreateSchedule = Utils.findRequiredViewAsType(source, R.id.swvCreateSchedule, "field 'swvCreateSchedule'", SelectWeekView.class);
    target.tvFromLabel = Utils.findRequiredViewAsType(source, R.id.tvFromLabel, "field 'tvFromLabel'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    // ivLeft gets a listener but no activity field, so unbind only clears its listener.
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
    ScheduleActionActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.btnCreateScheduleOn = null;
    target.btnCreateScheduleOff = null;
    target.wheelStartHour = null;
    target.wheelStartMinutes = null;
    target.swvCreateSchedule = null;
    target.tvFromLabel = null;
    target.tvDay = null;

    // Removing the listeners stops them from calling onViewClick on an activity whose fields are
    // already null.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnCreateScheduleOnView.setOnClickListener(null);
    btnCreateScheduleOnView = null;
    btnCreateScheduleOffView.setOnClickListener(null);
    btnCreateScheduleOffView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
