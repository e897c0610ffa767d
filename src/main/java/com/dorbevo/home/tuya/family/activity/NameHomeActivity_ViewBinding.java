/*
 * Stores NameHomeActivity's title, home-name input and done button in its fields, and sends clicks
 * on the done button and the left icon to the activity's onViewClick. Both clickable views are
 * kept here so unbind can detach their listeners, and unbind may run only once after construction.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public class NameHomeActivity_ViewBinding implements Unbinder {
  private NameHomeActivity target;

  private View view7f0a039e;

  private View view7f0a0312;

  @UiThread
  public NameHomeActivity_ViewBinding(NameHomeActivity target) {
    // The decor view is used as the search root, so the layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameHomeActivity_ViewBinding(final NameHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ipvHomeName = Utils.findRequiredViewAsType(source, R.id.ipvHomeName, "field 'ipvHomeName'", InputFrameView.class);
    // The view is fetched untyped first so it can serve both as the btnDone field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", FButton.class);
    view7f0a039e = view;
    // Clicks that follow each other too closely are dropped before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // No field receives ivLeft; only its click is wired.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    view7f0a0312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameHomeActivity target = this.target;
    // A repeated unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ipvHomeName = null;
    target.btnDone = null;

    // Removing the listeners frees the handlers, which still capture the activity.
    view7f0a039e.setOnClickListener(null);
    view7f0a039e = null;
    view7f0a0312.setOnClickListener(null);
    view7f0a0312 = null;
  }
}
