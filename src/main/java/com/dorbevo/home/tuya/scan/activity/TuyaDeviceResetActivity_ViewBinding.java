/*
 * Finds views by id under a root view, fills nine fields of TuyaDeviceResetActivity, and attaches
 * debounced click listeners to ivLeft and btnReset, both forwarding to onViewClicked. Neither
 * button becomes an activity field, so this binding keeps its own references to them for unbind.
 * unbind nulls the target, clears the nine fields and removes both listeners. A second call
 * throws.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class TuyaDeviceResetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which the guard uses to reject a repeated
   * call.
   */
  private TuyaDeviceResetActivity target;

  /**
   * The only reference to ivLeft, since the activity has no field for it. unbind needs it to
   * remove the listener.
   */
  private View ivLeftView;

  /**
   * The only reference to btnReset, kept for the same reason.
   */
  private View btnResetView;

  @UiThread
  public TuyaDeviceResetActivity_ViewBinding(TuyaDeviceResetActivity target) {
    // Searches the decor view, which holds the inflated layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaDeviceResetActivity_ViewBinding(final TuyaDeviceResetActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvResetStep1 = Utils.findRequiredViewAsType(source, R.id.tvResetStep1, "field 'tvResetStep1'", TextView.class);
    target.ivStateStep1 = Utils.findRequiredViewAsType(source, R.id.ivStateStep1, "field 'ivStateStep1'", ImageView.class);
    target.tvStep1info1 = Utils.findRequiredViewAsType(source, R.id.tvStep1info1, "field 'tvStep1info1'", TextView.class);
    target.tvResetStep2 = Utils.findRequiredViewAsType(source, R.id.tvResetStep2, "field 'tvResetStep2'", TextView.class);
    // The ids tv_num1 and tv_num2 differ in spelling from the field names tvNum1 and tvNum2. The
    // field names appear only in the error description.
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.ivStateStep2 = Utils.findRequiredViewAsType(source, R.id.ivStateStep2, "field 'ivStateStep2'", ImageView.class);
    // findRequiredViewAsType fails, naming the field, if the container id is missing or is not a
    // ConstraintLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    // The listener captures target. Clicks reach onViewClicked, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuyaDeviceResetActivity target = this.target;
    // A repeated unbind stops here instead of nulling fields and listeners twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvResetStep1 = null;
    target.ivStateStep1 = null;
    target.tvStep1info1 = null;
    target.tvResetStep2 = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.ivStateStep2 = null;
    target.container = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
