/*
 * Fills the ten view fields of a LampWakeupScheduleAdapter.ScheduleViewHolder from its item layout
 * and releases them again. The constructor must run before the adapter touches the holder's views.
 * unbind clears the stored target first, so it can run only once, and then nulls every field so
 * the holder no longer holds the layout's views.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivizo.quickui.switchwidget.SwitchButton;
import com.braderix.yrxtuya.R;

public class LampWakeupScheduleAdapter$ScheduleViewHolder_ViewBinding implements Unbinder {
  private LampWakeupScheduleAdapter.ScheduleViewHolder target;

  @UiThread
  public LampWakeupScheduleAdapter$ScheduleViewHolder_ViewBinding(
      LampWakeupScheduleAdapter.ScheduleViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here instead of leaving
    // a null field. The string names the field in that failure message.
    target.btnItemScheduleSwitch = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleSwitch, "field 'btnItemScheduleSwitch'", SwitchButton.class);
    target.btnItemScheduleDelete = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleDelete, "field 'btnItemScheduleDelete'", ImageView.class);
    target.btnItemScheduleConfirm = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleConfirm, "field 'btnItemScheduleConfirm'", TextView.class);
    target.tvItemScheduleFromTime = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleFromTime, "field 'tvItemScheduleFromTime'", TextView.class);
    target.tvItemScheduleWeekDays = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleWeekDays, "field 'tvItemScheduleWeekDays'", TextView.class);
    target.tvItemScheduleFromState = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleFromState, "field 'tvItemScheduleFromState'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    // These three plain views are the touch areas that the adapter shows one at a time, each
    // paired with the switch, confirm or delete widget.
    target.vSwitch = Utils.findRequiredView(source, R.id.vSwitch, "field 'vSwitch'");
    target.vConfirm = Utils.findRequiredView(source, R.id.vConfirm, "field 'vConfirm'");
    target.vDelete = Utils.findRequiredView(source, R.id.vDelete, "field 'vDelete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LampWakeupScheduleAdapter.ScheduleViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnItemScheduleSwitch = null;
    target.btnItemScheduleDelete = null;
    target.btnItemScheduleConfirm = null;
    target.tvItemScheduleFromTime = null;
    target.tvItemScheduleWeekDays = null;
    target.tvItemScheduleFromState = null;
    target.tvInfo = null;
    target.vSwitch = null;
    target.vConfirm = null;
    target.vDelete = null;
  }
}
