/*
 * Binds the item_add_tuya_device layout: inflate creates the view tree and bind fills five typed
 * fields from it, throwing if a required child is missing. Four of those fields come from id
 * lookups, while llAddDeviceContainer is the root view itself.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ItemAddTuyaDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glIcon;

  @NonNull
  public final Guideline glText;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout llAddDeviceContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every binding comes from bind and all fields are non-null.
   */
  private ItemAddTuyaDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glIcon,
      @NonNull Guideline glText, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout llAddDeviceContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glIcon = glIcon;
    this.glText = glText;
    this.ivIcon = ivIcon;
    this.llAddDeviceContainer = llAddDeviceContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTuyaDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTuyaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; the parent is used here only for
    // layout params.
    View root = inflater.inflate(R.layout.item_add_tuya_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTuyaDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.glIcon;
      Guideline glIcon = ViewBindings.findChildViewById(rootView, id);
      if (glIcon == null) {
        break missingId;
      }

      id = R.id.glText;
      Guideline glText = ViewBindings.findChildViewById(rootView, id);
      if (glText == null) {
        break missingId;
      }

      // Layout ids in this file mix styles, iv_icon and tv_title against glIcon and glText, while
      // the fields use camel case throughout; the lookup must use the exact R.id name.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself, so it can never be missing and is the
      // same object that getRoot returns.
      ConstraintLayout llAddDeviceContainer = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAddTuyaDeviceBinding((ConstraintLayout) rootView, glIcon, glText, ivIcon,
          llAddDeviceContainer, tvTitle);
    }
    // Example: if glIcon, glText and iv_icon are found but tv_title is not, id is R.id.tv_title
    // here and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
