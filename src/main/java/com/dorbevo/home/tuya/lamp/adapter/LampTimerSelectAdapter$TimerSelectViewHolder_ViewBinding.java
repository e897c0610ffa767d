/*
 * Connects a TimerSelectViewHolder to the views of its item layout. The constructor looks up the
 * text view and the container by id and stores them in the holder's fields. unbind nulls those
 * fields again and may run only once.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class LampTimerSelectAdapter$TimerSelectViewHolder_ViewBinding implements Unbinder {
  private LampTimerSelectAdapter.TimerSelectViewHolder target;

  @UiThread
  public LampTimerSelectAdapter$TimerSelectViewHolder_ViewBinding(
      LampTimerSelectAdapter.TimerSelectViewHolder target, View source) {
    this.target = target;

    target.tvTimerSelect = Utils.findRequiredViewAsType(source, R.id.tvTimerSelect, "field 'tvTimerSelect'", TextView.class);
    target.timerSelectContainer = Utils.findRequiredView(source, R.id.timerSelectContainer, "field 'timerSelectContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LampTimerSelectAdapter.TimerSelectViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimerSelect = null;
    target.timerSelectContainer = null;
  }
}
