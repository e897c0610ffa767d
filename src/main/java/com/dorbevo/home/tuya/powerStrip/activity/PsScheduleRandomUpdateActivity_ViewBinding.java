/*
 * Binds a PsScheduleRandomUpdateActivity to the same set of view ids as the create screen. The
 * constructor fetches the title, both create buttons, the four hour and minute wheels, the from/to
 * and day labels and the week selector, and writes each one into a field of the activity. Clicks
 * on ivRight, ivLeft and the two create buttons all go through debounced listeners into one
 * onViewClick. unbind reverses this: it clears every activity field, then detaches the four
 * listeners it tracked.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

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

public class PsScheduleRandomUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the null check there relies on this to refuse a repeated unbind.
   */
  private PsScheduleRandomUpdateActivity target;

  /**
   * Together with the next three fields, these hold the views that got click listeners; unbind
   * needs them because it cannot reach ivLeft through the activity.
   */
  private View ivRightView;

  private View btnCreateScheduleOnView;

  private View btnCreateScheduleOffView;

  private View ivLeftView;

  /**
   * Uses the decor view as the search root, so setContentView must have run before this
   * constructor or every required lookup fails.
   */
  @UiThread
  public PsScheduleRandomUpdateActivity_ViewBinding(PsScheduleRandomUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PsScheduleRandomUpdateActivity_ViewBinding(final PsScheduleRandomUpdateActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // The view is assigned inside the castView argument, so the same instance is both stored on
    // the activity and kept here; a missing id or a view that is not an ImageView makes the lookup
    // throw.
    target.ivRight = Utils.castView(view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'"),
        R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Rapid second taps are dropped until the first click is handled; the handler forwards the
    // clicked view so onViewClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.btnCreateScheduleOn = Utils.castView(view = Utils.findRequiredView(source, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn' and method 'onViewClick'"),
        R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn'", TextView.class);
    btnCreateScheduleOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.btnCreateScheduleOff = Utils.castView(view = Utils.findRequiredView(source, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff' and method 'onViewClick'"),
        R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff'", TextView.class);
    btnCreateScheduleOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.wheelCsFromStartHour = Utils.findRequiredViewAsType(source, R.id.wheelCsFromStartHour, "field 'wheelCsFromStartHour'", WheelView.class);
    target.wheelCsFromStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelCsFromStartMinutes, "field 'wheelCsFromStartMinutes'", WheelView.class);
    target.wheelCsToStartHour = Utils.findRequiredViewAsType(source, R.id.wheelCsToStartHour, "field 'wheelCsToStartHour'", WheelView.class);
    target.wheelCsToStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelCsToStartMinutes, "field 'wheelCsToStartMinutes'", WheelView.class);
    target.tvFromLabel = Utils.findRequiredViewAsType(source, R.id.tvFromLabel, "field 'tvFromLabel'", TextView.class);
    target.tvToLabel = Utils.findRequiredViewAsType(source, R.id.tvToLabel, "field 'tvToLabel'", TextView.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tvDay1, "field 'tvDay1'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tvDay2, "field 'tvDay2'", TextView.class);
    target.swvCreateSchedule = Utils.findRequiredViewAsType(source, R.id.swvCreateSchedule, "field 'swvCreateSchedule'", SelectWeekView.class);
    // Only a listener is bound for ivLeft, with no activity field, so the tracked reference is the
    // sole way to detach it later.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Overriding unbind requires calling this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    PsScheduleRandomUpdateActivity target = this.target;
    // Binding state is single-use: after one unbind the target is null, and any further call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.btnCreateScheduleOn = null;
    target.btnCreateScheduleOff = null;
    target.wheelCsFromStartHour = null;
    target.wheelCsFromStartMinutes = null;
    target.wheelCsToStartHour = null;
    target.wheelCsToStartMinutes = null;
    target.tvFromLabel = null;
    target.tvToLabel = null;
    target.tvDay1 = null;
    target.tvDay2 = null;
    target.swvCreateSchedule = null;

    // Each listener holds the activity through the captured target, so clearing it lets the
    // activity be released even if a view outlives the binding.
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
