/*
 * Binds the schedule screen's views by id into the activity's fields and sends clicks on the add
 * icon, the option button and the back icon to onViewClick through DebouncingOnClickListener.
 * Views are looked up with findRequiredView, which throws when the layout lacks the id. unbind
 * clears the fields, detaches the three listeners and throws if called a second time.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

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

public class PowerStripScheduleActivity_ViewBinding implements Unbinder {
  private PowerStripScheduleActivity target;

  private View ivRightView;

  private View btnDeviceScheduleOptionView;

  private View ivLeftView;

  @UiThread
  public PowerStripScheduleActivity_ViewBinding(PowerStripScheduleActivity target) {
    // The one-argument form searches the window's decor view, so it must run after setContentView,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerStripScheduleActivity_ViewBinding(final PowerStripScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click listener; the view is kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvDeviceScheduleName = Utils.findRequiredViewAsType(source, R.id.tvDeviceScheduleName, "field 'tvDeviceScheduleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption' and method 'onViewClick'");
    target.btnDeviceScheduleOption = Utils.castView(view, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption'", TextView.class);
    btnDeviceScheduleOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rcvDeviceSchedule = Utils.findRequiredViewAsType(source, R.id.rcvDeviceSchedule, "field 'rcvDeviceSchedule'", RecyclerView.class);
    // ivLeft has no field, so only its click is wired, and its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerStripScheduleActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvDeviceScheduleName = null;
    target.btnDeviceScheduleOption = null;
    target.rcvDeviceSchedule = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnDeviceScheduleOptionView.setOnClickListener(null);
    btnDeviceScheduleOptionView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
