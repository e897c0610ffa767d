/*
 * Binds the item_iot_ble_device layout to a holder of two guidelines, an icon, three text views
 * and the root layout. inflate creates the tree and calls bind. bind looks up each child in field
 * order and returns a holder only when all are present. A missing child ends bind with an
 * exception naming its id. The public root field and getRoot() return the same object.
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

public final class ItemIotBleDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both guidelines are required by bind, so removing either from the layout makes bind throw even
   * though neither shows content.
   */
  @NonNull
  public final Guideline glIcon;

  @NonNull
  public final Guideline glText;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Filled from the root view itself in bind, not by id lookup; it is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPair;

  private ItemIotBleDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glIcon,
      @NonNull Guideline glText, @NonNull ImageView ivIcon, @NonNull ConstraintLayout root,
      @NonNull TextView tvMark, @NonNull TextView tvName, @NonNull TextView tvPair) {
    this.rootView = rootView;
    this.glIcon = glIcon;
    this.glText = glText;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvPair = tvPair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIotBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIotBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_iot_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIotBleDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If tvName is missing, for example, glIcon, glText, ivIcon and tvMark are found first, so id
    // ends as R.id.tvName when the block is left.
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

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root field cannot be missing, since it is the root itself; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPair;
      TextView tvPair = ViewBindings.findChildViewById(rootView, id);
      if (tvPair == null) {
        break missingId;
      }

      // rootView and root receive the same cast object, one for getRoot() and one as a public
      // field.
      return new ItemIotBleDeviceBinding((ConstraintLayout) rootView, glIcon, glText, ivIcon, root,
          tvMark, tvName, tvPair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
