/*
 * Binds the list item layout of a device being activated. It looks up one device image, two status
 * images and a text, in that order. The result is a holder whose fields are all non-null, or a
 * NullPointerException naming the first child not found.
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
import com.braderix.yrxtuya.R;

public final class ItemDeviceActivatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatusLoading;

  @NonNull
  public final TextView tvContent;

  private ItemDeviceActivatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDevice, @NonNull ImageView ivStatus, @NonNull ImageView ivStatusLoading, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivStatus = ivStatus;
    this.ivStatusLoading = ivStatusLoading;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceActivatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceActivatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view manually after inflating unattached hands bind the item itself rather than
    // the parent. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_device_activating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceActivatingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id keeps the current one. If both ivStatus and
    // tvContent are missing, the message names ivStatus.
    missingId: {
      id = R.id.ivDevice;
      // Only the root's descendants are searched; the root's own id doesn't count.
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivStatusLoading;
      ImageView ivStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLoading == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type fails here.
      return new ItemDeviceActivatingBinding((ConstraintLayout) rootView, ivDevice, ivStatus, ivStatusLoading, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
