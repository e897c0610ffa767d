/*
 * Binds the item_blue_tooth layout: inflate builds the views, and bind looks up the icon and name
 * views by id, throwing if either is missing. The root ConstraintLayout is exposed twice, as the
 * root field and through getRoot.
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

public final class ItemBlueToothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHub;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  private ItemBlueToothBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHub,
      @NonNull ConstraintLayout root, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHub = ivHub;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlueToothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlueToothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it must be non-null when attachToParent is true,
    // because the add below calls it directly.
    View root = inflater.inflate(R.layout.item_blue_tooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlueToothBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHub;
      ImageView ivHub = ViewBindings.findChildViewById(rootView, id);
      if (ivHub == null) {
        break missingId;
      }

      // The same object as rootView; the cast throws a ClassCastException if the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBlueToothBinding((ConstraintLayout) rootView, ivHub, root, tvName);
    }
    // Example: if ivHub is present but tvName is missing, id still holds R.id.tvName, so the
    // message names tvName and not ivHub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
