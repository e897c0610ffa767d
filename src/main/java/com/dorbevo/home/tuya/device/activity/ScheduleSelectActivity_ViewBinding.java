/*
 * Butter Knife binding for ScheduleSelectActivity. It sets the title field and attaches debounced
 * click listeners to the back icon and the three option containers; all of them call onViewClick,
 * which tells them apart by view id. The listened views are kept in private fields so unbind can
 * detach them. unbind nulls the activity's field and the listeners, and throws if it has already
 * run.
 */
package com.dorbevo.home.tuya.device.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class ScheduleSelectActivity_ViewBinding implements Unbinder {
  private ScheduleSelectActivity target;

  /**
   * None of these four views has a field on the activity. These references exist only so unbind
   * can clear their listeners.
   */
  private View ivLeftView;

  private View llActionView;

  private View llPeriodView;

  private View llTravelView;

  /**
   * Uses the window's decor view, so setContentView has to run first or the required lookups
   * throw.
   */
  @UiThread
  public ScheduleSelectActivity_ViewBinding(ScheduleSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleSelectActivity_ViewBinding(final ScheduleSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    // Debounced, so a quick double tap launches the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llActionContainer, "method 'onViewClick'");
    llActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPeriodContainer, "method 'onViewClick'");
    llPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTravelContainer, "method 'onViewClick'");
    llTravelView = view;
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
    ScheduleSelectActivity target = this.target;
    // Nulling target first makes a second unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llActionView.setOnClickListener(null);
    llActionView = null;
    llPeriodView.setOnClickListener(null);
    llPeriodView = null;
    llTravelView.setOnClickListener(null);
    llTravelView = null;
  }
}
