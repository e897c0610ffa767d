/*
 * Binds GatewayAddActivity to its layout. The title and container are looked up and stored, and
 * the "no flashing" text is stored and made clickable. The left icon and next button get click
 * listeners too, and all three feed the activity's onViewClicked. References to the clickable
 * views are kept so unbind can remove their listeners. unbind works once and clears every field it
 * set.
 */
package com.braderix.yrxipc.paring.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxipc.R;

public class GatewayAddActivity_ViewBinding implements Unbinder {
  private GatewayAddActivity target;

  private View viewTvNoFlashing;

  private View viewIvLeft;

  private View viewBtnNext;

  @UiThread
  public GatewayAddActivity_ViewBinding(GatewayAddActivity target) {
    // The decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayAddActivity_ViewBinding(final GatewayAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // A missing id throws here, and the quoted description names the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.tvNoFlashing, "field 'tvNoFlashing' and method 'onViewClicked'");
    target.tvNoFlashing = Utils.castView(view, R.id.tvNoFlashing, "field 'tvNoFlashing'", TextView.class);
    viewTvNoFlashing = view;
    // Debounced so that rapid repeat taps do not open the dialog or the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    viewBtnNext = view;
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
    GatewayAddActivity target = this.target;
    // target is nulled on the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.container = null;
    target.tvNoFlashing = null;

    // Listeners are removed first; otherwise the views would keep the listeners and, through them,
    // the activity.
    viewTvNoFlashing.setOnClickListener(null);
    viewTvNoFlashing = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
