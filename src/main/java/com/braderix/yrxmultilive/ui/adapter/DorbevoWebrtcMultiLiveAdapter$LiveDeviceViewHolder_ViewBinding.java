/*
 * Fills the seven view fields of a LiveDeviceViewHolder from its item view, looking each one up by
 * id, and clears them again in unbind(). The constructor binds and unbind() releases. A binding
 * can be unbound only once.
 */
package com.braderix.yrxmultilive.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxmultilive.R;

/**
 * Binds each LiveDeviceViewHolder field to its view in item_webrtc_multi_live.
 */
public class DorbevoWebrtcMultiLiveAdapter$LiveDeviceViewHolder_ViewBinding implements Unbinder {
  private DorbevoWebrtcMultiLiveAdapter.LiveDeviceViewHolder target;

  @UiThread
  public DorbevoWebrtcMultiLiveAdapter$LiveDeviceViewHolder_ViewBinding(
      DorbevoWebrtcMultiLiveAdapter.LiveDeviceViewHolder target, View source) {
    this.target = target;

    // The lookup throws when the id is absent from source or the view is not of the given class.
    // The quoted field name appears in that error.
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.ivBattery, "field 'ivBattery'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.flCover = Utils.findRequiredViewAsType(source, R.id.flCover, "field 'flCover'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DorbevoWebrtcMultiLiveAdapter.LiveDeviceViewHolder target = this.target;
    // A second unbind() fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the check above holds for any later call.
    this.target = null;

    target.ivBattery = null;
    target.tvName = null;
    target.ivCover = null;
    target.ivPlay = null;
    target.flCover = null;
    target.root = null;
    target.player = null;
  }
}
