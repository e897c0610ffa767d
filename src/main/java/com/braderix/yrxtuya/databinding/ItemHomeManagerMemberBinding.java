/*
 * Binds the item_home_manager_member layout to a holder with an arrow image, a RoundedImageView
 * icon and a text view named tvShareUserName. inflate builds the tree and calls bind. bind finds
 * the three children in that order and returns the holder, or throws naming the first id it could
 * not find.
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

import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.braderix.yrxtuya.R;

public final class ItemHomeManagerMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeManagerMemberArrow;

  @NonNull
  public final RoundedImageView ivHomeManagerMemberIcon;

  @NonNull
  public final TextView tvShareUserName;

  /**
   * Private, so a holder exists only after bind has found all three children.
   */
  private ItemHomeManagerMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeManagerMemberArrow,
      @NonNull RoundedImageView ivHomeManagerMemberIcon, @NonNull TextView tvShareUserName) {
    this.rootView = rootView;
    this.ivHomeManagerMemberArrow = ivHomeManagerMemberArrow;
    this.ivHomeManagerMemberIcon = ivHomeManagerMemberIcon;
    this.tvShareUserName = tvShareUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeManagerMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeManagerMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_manager_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeManagerMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If, say, the icon is missing, the arrow lookup succeeds first, id is left as
    // R.id.ivHomeManagerMemberIcon, and that is the name reported.
    missingId: {
      id = R.id.ivHomeManagerMemberArrow;
      ImageView ivHomeManagerMemberArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeManagerMemberArrow == null) {
        break missingId;
      }

      id = R.id.ivHomeManagerMemberIcon;
      // The found view must be a RoundedImageView; otherwise the assignment throws
      // ClassCastException rather than breaking out.
      RoundedImageView ivHomeManagerMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeManagerMemberIcon == null) {
        break missingId;
      }

      id = R.id.tvShareUserName;
      TextView tvShareUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root must be of that type.
      return new ItemHomeManagerMemberBinding((ConstraintLayout) rootView, ivHomeManagerMemberArrow,
          ivHomeManagerMemberIcon, tvShareUserName);
    }
    // getResourceName turns the failed id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
