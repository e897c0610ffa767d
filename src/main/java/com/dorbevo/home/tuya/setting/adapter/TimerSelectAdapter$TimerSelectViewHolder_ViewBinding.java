/*
 * Binds the views of a timer-option row onto a TimerSelectAdapter.TimerSelectViewHolder. The
 * constructor looks up tvTimerSelect and timerSelectContainer in the row view and stores them on
 * the holder. It throws if either id is missing or if tvTimerSelect is not a TextView. unbind
 * clears both holder fields and its own target, so a second call throws IllegalStateException.
 */
package com.dorbevo.home.tuya.setting.adapter;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimerSelect = null;
    target.timerSelectContainer = null;
  }
}
