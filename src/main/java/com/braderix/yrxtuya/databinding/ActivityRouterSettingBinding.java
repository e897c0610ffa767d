/*
 * Binds the router-settings layout. inflate builds R.layout.activity_router_setting and hands its
 * root to bind, which finds the menu bar, the RecyclerView and a tip TextView by id, in that
 * order. The first lookup that returns null ends the labeled block, and a NullPointerException
 * names that view's resource. The menu bar is wrapped in its own MenuBarDorbevoBinding.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivityRouterSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuBarDorbevoBinding mbRouterSetting;

  @NonNull
  public final RecyclerView rcvRouterConfigure;

  @NonNull
  public final TextView tvRouterSettingTip;

  private ActivityRouterSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBarDorbevoBinding mbRouterSetting, @NonNull RecyclerView rcvRouterConfigure,
      @NonNull TextView tvRouterSettingTip) {
    this.rootView = rootView;
    this.mbRouterSetting = mbRouterSetting;
    this.rcvRouterConfigure = rcvRouterConfigure;
    this.tvRouterSettingTip = tvRouterSettingTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned and bound. parent only supplies
    // layout params here and is attached to below, so it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_router_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.mbRouterSetting;
      View mbRouterSetting = ViewBindings.findChildViewById(rootView, id);
      if (mbRouterSetting == null) {
        break missingId;
      }
      // The menu bar is bound before the RecyclerView lookup, so this nested bind runs even when a
      // later lookup fails.
      MenuBarDorbevoBinding binding_mbRouterSetting = MenuBarDorbevoBinding.bind(mbRouterSetting);

      id = R.id.rcvRouterConfigure;
      RecyclerView rcvRouterConfigure = ViewBindings.findChildViewById(rootView, id);
      if (rcvRouterConfigure == null) {
        break missingId;
      }

      id = R.id.tvRouterSettingTip;
      TextView tvRouterSettingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterSettingTip == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRouterSettingBinding((ConstraintLayout) rootView,
          binding_mbRouterSetting, rcvRouterConfigure, tvRouterSettingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
