/*
 * Gives typed access to the white light setting layout: a root LinearLayout with a switch button,
 * a level display button, a nested LinearLayout selector, three level TextViews and two plain View
 * lines, all found by id once. inflate creates the views and bind wraps existing ones; both end in
 * the private constructor, which does the lookups.
 */
package com.braderix.xplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xplayer.R;

/** White light setting (R.layout.yr_xplayer_layout_white_light_setting_view). */
public final class YrXplayerLayoutWhiteLightSettingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView yrXplayerWhiteLightSettingSwitchBtn;

  @NonNull
  public final ImageView yrXplayerWhiteLightSettingLevelDisplayBtn;

  @NonNull
  public final LinearLayout yrXplayerWhiteLightSettingSwitchLevelSelector;

  @NonNull
  public final TextView yrXplayerWhiteLightSettingLevelBtn1;

  @NonNull
  public final View yrXplayerWhiteLightSettingLevelLine1;

  @NonNull
  public final TextView yrXplayerWhiteLightSettingLevelBtn2;

  @NonNull
  public final View yrXplayerWhiteLightSettingLevelLine2;

  @NonNull
  public final TextView yrXplayerWhiteLightSettingLevelBtn3;

  private YrXplayerLayoutWhiteLightSettingViewBinding(@NonNull View rootView) {
    // The root must be a LinearLayout; any other view type throws ClassCastException here.
    this.rootView = (LinearLayout) rootView;
    this.yrXplayerWhiteLightSettingSwitchBtn = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_white_light_setting_switch_btn);
    this.yrXplayerWhiteLightSettingLevelDisplayBtn = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_white_light_setting_level_display_btn);
    // The selector is typed as LinearLayout and is a child distinct from the root.
    this.yrXplayerWhiteLightSettingSwitchLevelSelector = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_white_light_setting_switch_level_selector);
    this.yrXplayerWhiteLightSettingLevelBtn1 = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_white_light_setting_level_btn1);
    // The lines are typed only as View, so callers can change their visibility or background but
    // no widget-specific state.
    this.yrXplayerWhiteLightSettingLevelLine1 = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_white_light_setting_level_line1);
    this.yrXplayerWhiteLightSettingLevelBtn2 = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_white_light_setting_level_btn2);
    this.yrXplayerWhiteLightSettingLevelLine2 = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_white_light_setting_level_line2);
    this.yrXplayerWhiteLightSettingLevelBtn3 = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_white_light_setting_level_btn3);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrXplayerLayoutWhiteLightSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent so that it supplies layout params, without attaching; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.yr_xplayer_layout_white_light_setting_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrXplayerLayoutWhiteLightSettingViewBinding bind(@NonNull View rootView) {
    // Each call builds a new holder; nothing is cached between calls.
    return new YrXplayerLayoutWhiteLightSettingViewBinding(rootView);
  }
}
