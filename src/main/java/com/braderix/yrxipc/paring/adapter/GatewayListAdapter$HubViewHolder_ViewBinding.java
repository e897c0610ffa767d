/*
 * Fills the four view fields of a GatewayListAdapter.HubViewHolder from a row view by resource id,
 * and unbind sets those same fields back to null.
 */
package com.braderix.yrxipc.paring.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxipc.R;

public class GatewayListAdapter$HubViewHolder_ViewBinding implements Unbinder {
  private GatewayListAdapter.HubViewHolder target;

  @UiThread
  public GatewayListAdapter$HubViewHolder_ViewBinding(GatewayListAdapter.HubViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, with the field name in the message.
    target.container = Utils.findRequiredView(source, R.id.root, "field 'container'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvConnectInfo = Utils.findRequiredViewAsType(source, R.id.tvConnectInfo, "field 'tvConnectInfo'", TextView.class);
    target.vSelected = Utils.findRequiredView(source, R.id.vSelected, "field 'vSelected'");
  }

  @CallSuper
  @Override
  public void unbind() {
    GatewayListAdapter.HubViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvName = null;
    target.tvConnectInfo = null;
    target.vSelected = null;
  }
}
