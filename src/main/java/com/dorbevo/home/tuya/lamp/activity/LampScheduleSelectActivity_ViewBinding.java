/*
 * Connects LampScheduleSelectActivity's title field to its view and sends clicks on the back icon
 * and the three choice containers to onViewClick; unbind reverses this.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class LampScheduleSelectActivity_ViewBinding implements Unbinder {
  private LampScheduleSelectActivity target;

  private View ivLeftView;

  private View containerWakeUpView;

  private View containerSleepTightView;

  private View containerActionView;

  @UiThread
  public LampScheduleSelectActivity_ViewBinding(LampScheduleSelectActivity target) {
    // Uses the window's decor view as the root, so it only finds views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LampScheduleSelectActivity_ViewBinding(final LampScheduleSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivLeft has no bound field, so only its view is kept, to detach the listener later.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    // Each of the four views gets its own debouncing listener, and all of them call the same
    // onViewClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerWakeUp, "method 'onViewClick'");
    containerWakeUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerSleepTight, "method 'onViewClick'");
    containerSleepTightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerAction, "method 'onViewClick'");
    containerActionView = view;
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
    LampScheduleSelectActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Clearing each listener drops the anonymous classes' references to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerWakeUpView.setOnClickListener(null);
    containerWakeUpView = null;
    containerSleepTightView.setOnClickListener(null);
    containerSleepTightView = null;
    containerActionView.setOnClickListener(null);
    containerActionView = null;
  }
}
