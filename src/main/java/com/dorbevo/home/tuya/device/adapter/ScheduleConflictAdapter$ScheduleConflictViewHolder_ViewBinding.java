/*
 * Wires a ScheduleConflictAdapter row holder to its layout. The constructor finds the required
 * text view in the row and stores it on the holder. unbind then clears that reference so the
 * holder no longer keeps the view alive.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class ScheduleConflictAdapter$ScheduleConflictViewHolder_ViewBinding implements Unbinder {
  private ScheduleConflictAdapter.ScheduleConflictViewHolder target;

  @UiThread
  public ScheduleConflictAdapter$ScheduleConflictViewHolder_ViewBinding(
      ScheduleConflictAdapter.ScheduleConflictViewHolder target, View source) {
    this.target = target;

    target.tvConflict = Utils.findRequiredViewAsType(source, R.id.tvConflict, "field 'tvConflict'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleConflictAdapter.ScheduleConflictViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConflict = null;
  }
}
