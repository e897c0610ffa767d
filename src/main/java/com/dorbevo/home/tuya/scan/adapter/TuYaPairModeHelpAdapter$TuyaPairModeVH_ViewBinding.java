/*
 * Wires a TuyaPairModeVH to its row: it finds root, tvName and the ivHub image (stored as
 * ivItemSmartDevice) in the given view. findRequiredView and findRequiredViewAsType fail if an id
 * is missing or has the wrong type. unbind nulls the fields and throws if it is called a second
 * time.
 */
package com.dorbevo.home.tuya.scan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class TuYaPairModeHelpAdapter$TuyaPairModeVH_ViewBinding implements Unbinder {
  private TuYaPairModeHelpAdapter.TuyaPairModeVH target;

  @UiThread
  public TuYaPairModeHelpAdapter$TuyaPairModeVH_ViewBinding(TuYaPairModeHelpAdapter.TuyaPairModeVH target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivItemSmartDevice = Utils.findRequiredViewAsType(source, R.id.ivHub, "field 'ivItemSmartDevice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuYaPairModeHelpAdapter.TuyaPairModeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvName = null;
    target.ivItemSmartDevice = null;
  }
}
