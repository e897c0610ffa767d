/*
 * Binds LampGroupFragment's RecyclerView field to rcvCreateGroupDevice in the given root view;
 * unbind nulls it and throws if called twice.
 */
package com.dorbevo.home.tuya.group.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class LampGroupFragment_ViewBinding implements Unbinder {
  private LampGroupFragment target;

  @UiThread
  public LampGroupFragment_ViewBinding(LampGroupFragment target, View source) {
    this.target = target;

    target.rcvCreateGroupDevice = Utils.findRequiredViewAsType(source, R.id.rcvCreateGroupDevice, "field 'rcvCreateGroupDevice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LampGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only one field is bound, so clearing it finishes the unbinding.
    target.rcvCreateGroupDevice = null;
  }
}
