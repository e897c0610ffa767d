/*
 * Connects the views of a ConnectInApModeActivity to its fields and routes clicks on the back
 * icon, the next button and the done button to the activity's onViewClicked. The constructor must
 * run after the activity's layout is set, because each lookup requires its view to exist. unbind
 * reverses the work by clearing every field and detaching each listener it attached. The three
 * listener views are kept in fields only so unbind can reach them.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class ConnectInApModeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ConnectInApModeActivity target;

  /**
   * Holds the back icon so unbind can remove its listener; the next two fields do the same for the
   * next and done buttons.
   */
  private android.view.View view48d;

  private android.view.View view3ea;

  private android.view.View view3d9;

  @UiThread
  public ConnectInApModeActivity_ViewBinding(ConnectInApModeActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectInApModeActivity_ViewBinding(final ConnectInApModeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.svApModeFirst = Utils.findRequiredViewAsType(source, R.id.svApModeFirst, "field 'svApModeFirst'", ScrollView.class);
    target.svApModeNext = Utils.findRequiredViewAsType(source, R.id.svApModeNext, "field 'svApModeNext'", ScrollView.class);
    target.ivStateStep2 = Utils.findRequiredViewAsType(source, R.id.ivStateStep2, "field 'ivStateStep2'", ImageView.class);
    target.ivStateStep3 = Utils.findRequiredViewAsType(source, R.id.ivStateStep3, "field 'ivStateStep3'", ImageView.class);
    target.ivStateStep4 = Utils.findRequiredViewAsType(source, R.id.ivStateStep4, "field 'ivStateStep4'", ImageView.class);
    target.tvApModeStep2 = Utils.findRequiredViewAsType(source, R.id.tvApModeStep2, "field 'tvApModeStep2'", TextView.class);
    target.tvApModeStep3 = Utils.findRequiredViewAsType(source, R.id.tvApModeStep3, "field 'tvApModeStep3'", TextView.class);
    target.tvApModeStep4 = Utils.findRequiredViewAsType(source, R.id.tvApModeStep4, "field 'tvApModeStep4'", TextView.class);
    target.tvlampSpeed1 = Utils.findRequiredViewAsType(source, R.id.tvlampSpeed1, "field 'tvlampSpeed1'", TextView.class);
    target.tvlampSpeed2 = Utils.findRequiredViewAsType(source, R.id.tvlampSpeed2, "field 'tvlampSpeed2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    view48d = view;
    // All three click targets share one handler, so onViewClicked must tell them apart by view id.
    // The debouncing listener drops a click repeated before the earlier one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    view3ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    view3d9 = view;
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
    ConnectInApModeActivity target = this.target;
    // A second unbind throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.svApModeFirst = null;
    target.svApModeNext = null;
    target.ivStateStep2 = null;
    target.ivStateStep3 = null;
    target.ivStateStep4 = null;
    target.tvApModeStep2 = null;
    target.tvApModeStep3 = null;
    target.tvApModeStep4 = null;
    target.tvlampSpeed1 = null;
    target.tvlampSpeed2 = null;

    // Detaching listeners drops the anonymous classes' hold on the activity, so the views no
    // longer reach it.
    view48d.setOnClickListener(null);
    view48d = null;
    view3ea.setOnClickListener(null);
    view3ea = null;
    view3d9.setOnClickListener(null);
    view3d9 = null;
  }
}
