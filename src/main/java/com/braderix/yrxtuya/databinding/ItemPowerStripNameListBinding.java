/*
 * Binds the item_power_strip_name_list layout, whose root is a LinearLayout, to an ImageView and a
 * TextView. The inflate overloads inflate the layout and then call bind. bind finds both children
 * by ID and either returns the binding or throws, naming the first ID that is absent.
 */
package com.braderix.yrxtuya.databinding;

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

import com.braderix.yrxtuya.R;

public final class ItemPowerStripNameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNickNameArrow;

  @NonNull
  public final TextView tvHomeName;

  private ItemPowerStripNameListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNickNameArrow, @NonNull TextView tvHomeName) {
    this.rootView = rootView;
    this.ivNickNameArrow = ivNickNameArrow;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerStripNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerStripNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's root rather than
    // parent. It is attached afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_power_strip_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerStripNameListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    // id tracks the current lookup, so on a break it holds the missing view's ID. For example, if
    // ivNickNameArrow is found but tvHomeName is not, the message names tvHomeName.
    missingId: {
      id = R.id.ivNickNameArrow;
      ImageView ivNickNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNickNameArrow == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException.
      return new ItemPowerStripNameListBinding((LinearLayout) rootView, ivNickNameArrow,
          tvHomeName);
    }
    // The failing ID is turned into its resource name, in the form package:id/entry, so that the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
