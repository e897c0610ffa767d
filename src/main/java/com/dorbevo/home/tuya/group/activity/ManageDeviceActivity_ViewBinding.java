/*
 * Binds the title, tip text, device list and two icon views of a ManageDeviceActivity and routes
 * clicks on both icons to the one onViewClick method, which receives the clicked view. The two
 * listeners are debounced so rapid repeat taps are dropped. unbind nulls the fields, detaches both
 * listeners and can run only once.
 */
package com.dorbevo.home.tuya.group.activity;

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

public class ManageDeviceActivity_ViewBinding implements Unbinder {
  private ManageDeviceActivity target;

  /**
   * Kept only so unbind can detach the ivRight listener.
   */
  private View view492;

  /**
   * Kept only so unbind can detach the ivLeft listener; ivLeft has no field on the activity.
   */
  private View view48d;

  @UiThread
  public ManageDeviceActivity_ViewBinding(ManageDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageDeviceActivity_ViewBinding(final ManageDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The lookup throws when the view is absent, naming both the field and the click method in the
    // message.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view492 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClick(p0);
          }
        });
    target.tvCreateGroupTip = Utils.findRequiredViewAsType(source, R.id.tvCreateGroupTip, "field 'tvCreateGroupTip'", TextView.class);
    target.rcvCreateGroupDevice = Utils.findRequiredViewAsType(source, R.id.rcvCreateGroupDevice, "field 'rcvCreateGroupDevice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    view48d = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClick(p0);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageDeviceActivity target = this.target;
    // Clearing target first makes any later call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvCreateGroupTip = null;
    target.rcvCreateGroupDevice = null;

    // Removing the listeners drops the reference each one holds to the activity through target.
    view492.setOnClickListener(null);
    view492 = null;
    view48d.setOnClickListener(null);
    view48d = null;
  }
}
