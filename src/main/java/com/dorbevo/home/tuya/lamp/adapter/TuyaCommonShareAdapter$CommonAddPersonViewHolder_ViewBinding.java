/*
 * Binds the account and action text views of a TuyaCommonShareAdapter.CommonAddPersonViewHolder by
 * id and clears them again in unbind.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class TuyaCommonShareAdapter$CommonAddPersonViewHolder_ViewBinding implements Unbinder {
  private TuyaCommonShareAdapter.CommonAddPersonViewHolder target;

  @UiThread
  public TuyaCommonShareAdapter$CommonAddPersonViewHolder_ViewBinding(
      TuyaCommonShareAdapter.CommonAddPersonViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view and casts to TextView; a missing id fails at construction
    // and names the field.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuyaCommonShareAdapter.CommonAddPersonViewHolder target = this.target;
    // Clearing this.target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvAction = null;
  }
}
