/*
 * Binds the item_change_wifi layout to two TextView fields: inflate builds the views and bind
 * finds both by id, throwing with the missing id's resource name if either is absent.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ItemChangeWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWifiHz;

  @NonNull
  public final TextView tvWifiName;

  private ItemChangeWifiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvWifiHz,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.tvWifiHz = tvWifiHz;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create matching layout params;
    // attaching is done by hand so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_change_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_wifi_hz is checked first, so if both views are missing the error names tv_wifi_hz.
      id = R.id.tv_wifi_hz;
      TextView tvWifiHz = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiHz == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      return new ItemChangeWifiBinding((ConstraintLayout) rootView, tvWifiHz, tvWifiName);
    }
    // id holds whichever of the two lookups failed, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
