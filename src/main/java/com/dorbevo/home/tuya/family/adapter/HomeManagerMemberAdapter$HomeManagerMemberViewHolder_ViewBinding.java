/*
 * Fills the icon ImageView and name TextView of a HomeManagerMemberAdapter item holder from its
 * item view, and clears both on unbind.
 */
package com.dorbevo.home.tuya.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class HomeManagerMemberAdapter$HomeManagerMemberViewHolder_ViewBinding implements Unbinder {
  private HomeManagerMemberAdapter.HomeManagerMemberViewHolder target;

  @UiThread
  public HomeManagerMemberAdapter$HomeManagerMemberViewHolder_ViewBinding(
      HomeManagerMemberAdapter.HomeManagerMemberViewHolder target, View source) {
    this.target = target;

    target.ivHomeManagerMemberIcon = Utils.findRequiredViewAsType(source, R.id.ivHomeManagerMemberIcon, "field 'ivHomeManagerMemberIcon'", ImageView.class);
    // The name field is looked up under the id tvShareUserName; each lookup throws if the id is
    // missing or the view has the wrong type.
    target.tvHomeManagerMemberName = Utils.findRequiredViewAsType(source, R.id.tvShareUserName, "field 'tvHomeManagerMemberName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeManagerMemberAdapter.HomeManagerMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a second unbind throws instead of running twice.
    this.target = null;

    target.ivHomeManagerMemberIcon = null;
    target.tvHomeManagerMemberName = null;
  }
}
