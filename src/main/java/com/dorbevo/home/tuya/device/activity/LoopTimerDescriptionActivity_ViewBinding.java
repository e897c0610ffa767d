/*
 * Binds the description screen's views and clicks for ButterKnife. The constructor looks up the
 * title, example text and animation view in the given root and assigns them to the activity's
 * fields, then wires the back icon and done button to onViewClick. unbind reverses this once,
 * clearing the fields and the listeners.
 */
package com.dorbevo.home.tuya.device.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.widget.BaseLoopAnimView;
import com.braderix.yrxtuya.R;

public class LoopTimerDescriptionActivity_ViewBinding implements Unbinder {
  private LoopTimerDescriptionActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target reference
   * is dropped.
   */
  private View viewIvLeft;

  private View viewBtnLoopTimerDescDone;

  @UiThread
  public LoopTimerDescriptionActivity_ViewBinding(LoopTimerDescriptionActivity target) {
    // With no root given, the activity's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoopTimerDescriptionActivity_ViewBinding(LoopTimerDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, so the layout and the fields
    // must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLoopTimerDescExample = Utils.findRequiredViewAsType(source, R.id.tvLoopTimerDescExample, "field 'tvLoopTimerDescExample'", TextView.class);
    target.blvLoopTimer = Utils.findRequiredViewAsType(source, R.id.blvLoopTimer, "field 'blvLoopTimer'", BaseLoopAnimView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    viewIvLeft = view;
    // The debouncing listener ignores repeated clicks until a re-enable posted to the main thread
    // has run, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoopTimerDescDone, "method 'onViewClick'");
    viewBtnLoopTimerDescDone = view;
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
    LoopTimerDescriptionActivity target = this.target;
    // Nulling target first means a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLoopTimerDescExample = null;
    target.blvLoopTimer = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnLoopTimerDescDone.setOnClickListener(null);
    viewBtnLoopTimerDescDone = null;
  }
}
