/*
 * Binds the views of a shared-user row onto a TuyaCommonShareAdapter.CommonAddPersonViewHolder.
 * The constructor finds tvAccount and tvAction in the row and assigns them as TextViews. It throws
 * if either view is absent or is not a TextView. unbind nulls both fields and its own target,
 * after which a repeated call throws IllegalStateException. The holder's container field is not
 * touched here.
 */
package com.dorbevo.home.tuya.setting.adapter;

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

    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuyaCommonShareAdapter.CommonAddPersonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvAction = null;
  }
}
