/*
 * Binds the item_manage_lamp_device layout, whose root is a RelativeLayout, to a CheckBox, an
 * ImageView, a SquareLinearLayout and a TextView. inflate inflates the layout and hands the root
 * to bind. bind looks up the four children by ID in order and returns the binding, or it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.tuya.widget.SquareLinearLayout;
import com.braderix.yrxtuya.R;

public final class ItemManageLampDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of these four fields is filled only from a successful lookup, so none of them is null on
   * a constructed binding.
   */
  @NonNull
  public final CheckBox cbDeviceSelected;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SquareLinearLayout sllDevice;

  @NonNull
  public final TextView tvName;

  private ItemManageLampDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbDeviceSelected, @NonNull ImageView ivIcon,
      @NonNull SquareLinearLayout sllDevice, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbDeviceSelected = cbDeviceSelected;
    this.ivIcon = ivIcon;
    this.sllDevice = sllDevice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageLampDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageLampDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned view is the layout root, and it is
    // added to parent afterwards only if attachToParent is true. When that flag is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_manage_lamp_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageLampDeviceBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    // id is updated before each of the four lookups, so a break leaves it at the failing view's
    // ID. For example, if only tvName is missing, the message names tvName.
    missingId: {
      id = R.id.cbDeviceSelected;
      CheckBox cbDeviceSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbDeviceSelected == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sllDevice;
      SquareLinearLayout sllDevice = ViewBindings.findChildViewById(rootView, id);
      if (sllDevice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      return new ItemManageLampDeviceBinding((RelativeLayout) rootView, cbDeviceSelected, ivIcon,
          sllDevice, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
