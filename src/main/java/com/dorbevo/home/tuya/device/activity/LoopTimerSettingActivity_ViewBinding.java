/*
 * Binds the setting screen's views and clicks for ButterKnife. The constructor assigns the title,
 * right icon and both grids to the activity's fields and routes both toolbar icons to onViewClick.
 * unbind undoes this once, clearing the fields and the listeners.
 */
package com.dorbevo.home.tuya.device.activity;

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

public class LoopTimerSettingActivity_ViewBinding implements Unbinder {
  private LoopTimerSettingActivity target;

  /**
   * Kept so unbind can detach the listeners after the target reference is cleared.
   */
  private View viewIvRight;

  private View viewIvLeft;

  @UiThread
  public LoopTimerSettingActivity_ViewBinding(LoopTimerSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoopTimerSettingActivity_ViewBinding(LoopTimerSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The right icon is both a bound field and a click source, so it is found once and then cast
    // to ImageView. A missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // Debounced, so a fast double tap on the done icon calls onViewClick once and the result is
    // set a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Both grids must exist in the layout, because the activity sets their layout managers and
    // adapters right after binding.
    target.rcvOnSelectTimer = Utils.findRequiredViewAsType(source, R.id.rcvOnSelectTimer, "field 'rcvOnSelectTimer'", RecyclerView.class);
    target.rcvOffSelectTimer = Utils.findRequiredViewAsType(source, R.id.rcvOffSelectTimer, "field 'rcvOffSelectTimer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoopTimerSettingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.rcvOnSelectTimer = null;
    target.rcvOffSelectTimer = null;

    // The listeners are removed so the views no longer call back into a destroyed activity.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
