/*
 * Wires a TimerSelectAdapter row holder to its layout. The constructor finds the required label
 * text view and the clickable container view in the row and stores both on the holder. unbind sets
 * both fields back to null.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class TimerSelectAdapter$TimerSelectViewHolder_ViewBinding implements Unbinder {
  private TimerSelectAdapter.TimerSelectViewHolder target;

  @UiThread
  public TimerSelectAdapter$TimerSelectViewHolder_ViewBinding(
      TimerSelectAdapter.TimerSelectViewHolder target, View source) {
    this.target = target;

    target.tvTimerSelect = Utils.findRequiredViewAsType(source, R.id.tvTimerSelect, "field 'tvTimerSelect'", TextView.class);
    target.timerSelectContainer = Utils.findRequiredView(source, R.id.timerSelectContainer, "field 'timerSelectContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerSelectAdapter.TimerSelectViewHolder target = this.target;
    // Calling unbind twice fails here because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimerSelect = null;
    target.timerSelectContainer = null;
  }
}
