/*
 * Fills the home-name TextView of a HomeListAdapter item holder from its item view, and clears it
 * on unbind.
 */
package com.dorbevo.home.tuya.family.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class HomeListAdapter$HomeHomeListViewHolder_ViewBinding implements Unbinder {
  private HomeListAdapter.HomeHomeListViewHolder target;

  @UiThread
  public HomeListAdapter$HomeHomeListViewHolder_ViewBinding(
      HomeListAdapter.HomeHomeListViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView.
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tvHomeName, "field 'tvHomeName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeListAdapter.HomeHomeListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the exception above.
    this.target = null;

    target.tvHomeName = null;
  }
}
