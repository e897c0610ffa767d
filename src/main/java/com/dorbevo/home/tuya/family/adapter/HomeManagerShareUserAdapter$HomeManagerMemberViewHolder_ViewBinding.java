/*
 * Fills the icon ImageView and name TextView of a HomeManagerShareUserAdapter item holder from its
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

public class HomeManagerShareUserAdapter$HomeManagerMemberViewHolder_ViewBinding implements Unbinder {
  private HomeManagerShareUserAdapter.HomeManagerMemberViewHolder target;

  @UiThread
  public HomeManagerShareUserAdapter$HomeManagerMemberViewHolder_ViewBinding(
      HomeManagerShareUserAdapter.HomeManagerMemberViewHolder target, View source) {
    this.target = target;

    target.ivHomeManagerMemberIcon = Utils.findRequiredViewAsType(source, R.id.ivHomeManagerMemberIcon, "field 'ivHomeManagerMemberIcon'", ImageView.class);
    // The name is read from the view with id tvShareUserName; each lookup throws if the id is
    // missing or the view has another type.
    target.tvHomeManagerMemberName = Utils.findRequiredViewAsType(source, R.id.tvShareUserName, "field 'tvHomeManagerMemberName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeManagerShareUserAdapter.HomeManagerMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind throws rather than clearing twice.
    this.target = null;

    target.ivHomeManagerMemberIcon = null;
    target.tvHomeManagerMemberName = null;
  }
}
