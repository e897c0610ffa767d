/*
 * Binds a PsScheduleRandomActivity to its layout. The constructor finds each required view by id,
 * casts it to the expected type and stores it in the activity's fields. It also attaches debounced
 * click listeners to ivRight, ivLeft and the two create buttons, and all four forward to the
 * activity's single onViewClick. This object keeps its own references to those four views so that
 * unbind can detach their listeners later, after the activity's fields have been nulled.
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

public class PsScheduleRandomActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here is how unbind detects a second call.
   */
  private PsScheduleRandomActivity target;

  /**
   * This field and the three below keep the clicked views only so unbind can remove their
   * listeners.
   */
  private View ivRightView;

  private View btnCreateScheduleOnView;

  private View btnCreateScheduleOffView;

  private View ivLeftView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set or the required lookups throw.
   */
  @UiThread
  public PsScheduleRandomActivity_ViewBinding(PsScheduleRandomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PsScheduleRandomActivity_ViewBinding(final PsScheduleRandomActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // absent, and castView throws if the view is not an ImageView; the local view is reused for
    // each clicked widget.
    target.ivRight = Utils.castView(view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'"),
        R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debounced listener ignores repeat clicks that arrive before the previous one is handled;
    // because every listener calls the same onViewClick, that method must tell the views apart by
    // the view it receives.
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
    // ivLeft has no field on the activity: it is looked up only to get a click listener, and its
    // reference is kept here for unbind.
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
   * Overrides of this method are required to call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    PsScheduleRandomActivity target = this.target;
    // The first call nulls target, so a second call on the same binding throws instead of clearing
    // twice.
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

    // Each anonymous listener captures the activity, so detaching the listeners stops the views
    // from keeping it reachable.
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
