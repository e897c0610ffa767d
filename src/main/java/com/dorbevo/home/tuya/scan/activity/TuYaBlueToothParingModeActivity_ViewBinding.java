/*
 * Binds the title, the product selector list, the three step lines and the try-again text of a
 * TuYaBlueToothParingModeActivity, and routes back-icon clicks to its onViewClicked. The try-again
 * text is only stored here, because the activity sets its listener itself. unbind clears all six
 * fields and the back icon's listener, and may run only once.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class TuYaBlueToothParingModeActivity_ViewBinding implements Unbinder {
  private TuYaBlueToothParingModeActivity target;

  /**
   * Held so unbind can remove the back icon's listener.
   */
  private android.view.View view48d;

  @UiThread
  public TuYaBlueToothParingModeActivity_ViewBinding(TuYaBlueToothParingModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuYaBlueToothParingModeActivity_ViewBinding(final TuYaBlueToothParingModeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The selector is found by its layout id and stored as selectorRv, typed as RecyclerView so
    // the activity can give it an adapter and a layout manager; a missing or differently typed
    // view throws.
    target.selectorRv = Utils.findRequiredViewAsType(source, R.id.tuya_blue_tooth_pairing_mode_top_selector, "field 'selectorRv'", RecyclerView.class);
    target.tvBlueTooth1 = Utils.findRequiredViewAsType(source, R.id.tvBlueTooth1, "field 'tvBlueTooth1'", TextView.class);
    target.tvBlueTooth2 = Utils.findRequiredViewAsType(source, R.id.tvBlueTooth2, "field 'tvBlueTooth2'", TextView.class);
    target.tvBlueTooth3 = Utils.findRequiredViewAsType(source, R.id.tvBlueTooth3, "field 'tvBlueTooth3'", TextView.class);
    target.tryAgainBtn = Utils.findRequiredViewAsType(source, R.id.tuya_blue_tooth_pairing_mode_try_again_btn, "field 'tryAgainBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    view48d = view;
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
    TuYaBlueToothParingModeActivity target = this.target;
    // Throws on a repeated unbind instead of dereferencing the already nulled view48d.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.selectorRv = null;
    target.tvBlueTooth1 = null;
    target.tvBlueTooth2 = null;
    target.tvBlueTooth3 = null;
    target.tryAgainBtn = null;

    view48d.setOnClickListener(null);
    view48d = null;
  }
}
