/*
 * Gives typed access to a screen whose LinearLayout root holds one FrameLayout container. inflate
 * inflates the layout and delegates to bind, which returns the wrapper or throws if the container
 * is absent.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_activity_router_setting_help layout. */
public final class CfgnwActivityRouterSettingHelpBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so any other root type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cfgnwActivityRouterSettingHelpContainer;

  private CfgnwActivityRouterSettingHelpBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cfgnwActivityRouterSettingHelpContainer) {
    this.rootView = rootView;
    this.cfgnwActivityRouterSettingHelpContainer = cfgnwActivityRouterSettingHelpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityRouterSettingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityRouterSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent is used only for layout params; the addView below attaches when
    // requested.
    View root = inflater.inflate(R.layout.cfgnw_activity_router_setting_help, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityRouterSettingHelpBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break always reports the container's id.
    missingId: {
      id = R.id.cfgnw_activity_router_setting_help_container;
      FrameLayout cfgnwActivityRouterSettingHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwActivityRouterSettingHelpContainer == null) {
        break missingId;
      }

      return new CfgnwActivityRouterSettingHelpBinding((LinearLayout) rootView, cfgnwActivityRouterSettingHelpContainer);
    }
    // Resolves the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
