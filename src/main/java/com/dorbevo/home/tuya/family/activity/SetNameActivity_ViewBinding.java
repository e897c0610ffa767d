/*
 * Binds SetNameActivity's title text, name input frame and done button to views from its layout.
 * It also routes clicks on the done button and the left icon to the activity's onViewClicked
 * method. The constructor does all the lookups, and unbind clears them exactly once.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public class SetNameActivity_ViewBinding implements Unbinder {
  private SetNameActivity target;

  private View view7f09007b;

  private View view7f090190;

  @UiThread
  public SetNameActivity_ViewBinding(SetNameActivity target) {
    // The decor view serves as the lookup root for the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ipvSetName = Utils.findRequiredViewAsType(source, R.id.ipvSetName, "field 'ipvSetName'", InputFrameView.class);
    // One lookup serves both the btnDone field and its click handler.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    view7f09007b = view;
    // Debouncing drops quick repeat clicks, so rapid taps on Done reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivLeft has no field; keeping the view lets unbind remove its handler.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    view7f090190 = view;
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
    SetNameActivity target = this.target;
    // A repeated unbind fails fast instead of clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ipvSetName = null;
    target.btnDone = null;

    // Removing the handlers releases their captured references to the activity.
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
  }
}
