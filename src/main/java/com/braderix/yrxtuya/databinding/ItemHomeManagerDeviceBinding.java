/*
 * Binds the item_home_manager_device layout to a holder with four required children: an offline
 * background view, an icon, a SquareLinearLayout and a name text view. inflate creates the tree
 * and calls bind. bind looks the children up in field order and returns a holder only when all
 * four are found. Otherwise it throws with the resource name of the first one missing.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.tuya.widget.SquareLinearLayout;
import com.braderix.yrxtuya.R;

public final class ItemHomeManagerDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the layout id background_offline; the field uses the camelCase form of that id.
   */
  @NonNull
  public final View backgroundOffline;

  @NonNull
  public final ImageView ivHomeManagerDeviceIcon;

  @NonNull
  public final SquareLinearLayout sllDevice;

  @NonNull
  public final TextView tvHomeManagerDeviceName;

  private ItemHomeManagerDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundOffline, @NonNull ImageView ivHomeManagerDeviceIcon,
      @NonNull SquareLinearLayout sllDevice, @NonNull TextView tvHomeManagerDeviceName) {
    this.rootView = rootView;
    this.backgroundOffline = backgroundOffline;
    this.ivHomeManagerDeviceIcon = ivHomeManagerDeviceIcon;
    this.sllDevice = sllDevice;
    this.tvHomeManagerDeviceName = tvHomeManagerDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeManagerDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeManagerDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the view is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_manager_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeManagerDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup must use the id exactly as the layout declares it, snake_case here, even though
      // the field name differs.
      id = R.id.background_offline;
      View backgroundOffline = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOffline == null) {
        break missingId;
      }

      id = R.id.ivHomeManagerDeviceIcon;
      ImageView ivHomeManagerDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeManagerDeviceIcon == null) {
        break missingId;
      }

      id = R.id.sllDevice;
      // Requires the found view to be a SquareLinearLayout; a view of another type under this id
      // fails the assignment with a ClassCastException, not the missing-view error.
      SquareLinearLayout sllDevice = ViewBindings.findChildViewById(rootView, id);
      if (sllDevice == null) {
        break missingId;
      }

      id = R.id.tvHomeManagerDeviceName;
      TextView tvHomeManagerDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeManagerDeviceName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here even when all four children exist.
      return new ItemHomeManagerDeviceBinding((ConstraintLayout) rootView, backgroundOffline,
          ivHomeManagerDeviceIcon, sllDevice, tvHomeManagerDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
