/*
 * Connects the views of one schedule row to the fields of its ScheduleViewHolder. The constructor
 * looks up each view by id in the row's root view and assigns it to the matching holder field, and
 * unbind later clears those fields. The adapter can use the fields only after construction, and
 * unbind can succeed only once per binding.
 */
package com.dorbevo.home.tuya.powerStrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivizo.quickui.switchwidget.SwitchButton;
import com.braderix.yrxtuya.R;

public class PowerStripScheduleAdapter$ScheduleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PowerStripScheduleAdapter.ScheduleViewHolder target;

  @UiThread
  public PowerStripScheduleAdapter$ScheduleViewHolder_ViewBinding(PowerStripScheduleAdapter.ScheduleViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails rather than leaving the field null when the layout lacks the id
    // or the view has another type. The quoted text names the field in that failure.
    target.btnItemScheduleSwitch = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleSwitch, "field 'btnItemScheduleSwitch'", SwitchButton.class);
    target.btnItemScheduleDelete = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleDelete, "field 'btnItemScheduleDelete'", ImageView.class);
    target.btnItemScheduleConfirm = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleConfirm, "field 'btnItemScheduleConfirm'", TextView.class);
    target.tvItemScheduleFromTime = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleFromTime, "field 'tvItemScheduleFromTime'", TextView.class);
    target.tvItemScheduleToTime = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleToTime, "field 'tvItemScheduleToTime'", TextView.class);
    target.tvItemScheduleWeekDays = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleWeekDays, "field 'tvItemScheduleWeekDays'", TextView.class);
    target.ivCycleTime = Utils.findRequiredViewAsType(source, R.id.ivCycleTime, "field 'ivCycleTime'", ImageView.class);
    target.tvItemScheduleFromState = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleFromState, "field 'tvItemScheduleFromState'", TextView.class);
    target.vItemScheduleCenter = Utils.findRequiredViewAsType(source, R.id.vItemScheduleCenter, "field 'vItemScheduleCenter'", TextView.class);
    target.tvItemScheduleToState = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleToState, "field 'tvItemScheduleToState'", TextView.class);
    // These three are plain View touch areas, so they are looked up without a type cast.
    target.vSwitch = Utils.findRequiredView(source, R.id.vSwitch, "field 'vSwitch'");
    target.vConfirm = Utils.findRequiredView(source, R.id.vConfirm, "field 'vConfirm'");
    target.vDelete = Utils.findRequiredView(source, R.id.vDelete, "field 'vDelete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerStripScheduleAdapter.ScheduleViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views reachable after
    // unbinding.
    target.btnItemScheduleSwitch = null;
    target.btnItemScheduleDelete = null;
    target.btnItemScheduleConfirm = null;
    target.tvItemScheduleFromTime = null;
    target.tvItemScheduleToTime = null;
    target.tvItemScheduleWeekDays = null;
    target.ivCycleTime = null;
    target.tvItemScheduleFromState = null;
    target.vItemScheduleCenter = null;
    target.tvItemScheduleToState = null;
    target.vSwitch = null;
    target.vConfirm = null;
    target.vDelete = null;
  }
}
