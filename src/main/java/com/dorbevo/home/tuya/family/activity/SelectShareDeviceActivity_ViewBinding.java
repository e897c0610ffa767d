/*
 * Binds SelectShareDeviceActivity's title text, right icon, tip text and device list to views from
 * its layout. It also routes clicks on the right and left icons to the activity's onViewClick
 * method. The constructor does all the lookups and listener wiring, and unbind reverses them once,
 * after which the binding cannot be reused.
 */
package com.dorbevo.home.tuya.family.activity;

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

public class SelectShareDeviceActivity_ViewBinding implements Unbinder {
  private SelectShareDeviceActivity target;

  private View view7f090245;

  private View view7f090190;

  @UiThread
  public SelectShareDeviceActivity_ViewBinding(SelectShareDeviceActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectShareDeviceActivity_ViewBinding(final SelectShareDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The right icon is both stored in a field and given a click handler, so it is looked up once
    // and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view7f090245 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCreateGroupTip = Utils.findRequiredViewAsType(source, R.id.tvCreateGroupTip, "field 'tvCreateGroupTip'", TextView.class);
    target.rcvCreateGroupDevice = Utils.findRequiredViewAsType(source, R.id.rcvCreateGroupDevice, "field 'rcvCreateGroupDevice'", RecyclerView.class);
    // The left icon gets only a handler and no field; the view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    view7f090190 = view;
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
    SelectShareDeviceActivity target = this.target;
    // A second unbind call fails here instead of nulling state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvCreateGroupTip = null;
    target.rcvCreateGroupDevice = null;

    // Detaching the listeners drops the anonymous handlers, each of which captures the activity.
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
  }
}
