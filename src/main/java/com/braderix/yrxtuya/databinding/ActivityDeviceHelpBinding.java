/*
 * Binds the activity_device_help layout to typed fields: a nested MenuBarDorbevoBinding for the
 * menu bar, a ScrollView and two TextViews under a ConstraintLayout root. inflate creates the tree
 * and passes the root to bind. bind checks the four ids in order, wrapping the menu bar view with
 * MenuBarDorbevoBinding.bind as soon as it is found, and builds the instance only when all four
 * are present.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivityDeviceHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object, not a View, so views inside the menu bar are reached through its
   * fields.
   */
  @NonNull
  public final MenuBarDorbevoBinding appHelpMenuBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSupportEmail;

  private ActivityDeviceHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBarDorbevoBinding appHelpMenuBar, @NonNull ScrollView scrollView,
      @NonNull TextView tvReset, @NonNull TextView tvSupportEmail) {
    this.rootView = rootView;
    this.appHelpMenuBar = appHelpMenuBar;
    this.scrollView = scrollView;
    this.tvReset = tvReset;
    this.tvSupportEmail = tvSupportEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the result is a detached tree whose root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root for bind. A parent, if given,
    // only shapes layout params. When attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_device_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceHelpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set and report it.
    int id;
    missingId: {
      // The menu bar is looked up first, so its absence is reported even when the scroll view or
      // texts are missing too.
      id = R.id.appHelpMenuBar;
      View appHelpMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (appHelpMenuBar == null) {
        break missingId;
      }
      // Wrapping happens right away, before scrollView is checked, so an exception from the nested
      // bind propagates ahead of the remaining lookups.
      MenuBarDorbevoBinding binding_appHelpMenuBar = MenuBarDorbevoBinding.bind(appHelpMenuBar);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSupportEmail;
      TextView tvSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportEmail == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityDeviceHelpBinding((ConstraintLayout) rootView, binding_appHelpMenuBar,
          scrollView, tvReset, tvSupportEmail);
    }
    // id still holds the lookup that failed; its resource name makes the NullPointerException
    // message point at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
