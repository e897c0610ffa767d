/*
 * Binds one gateway-mode list item: a ConstraintLayout root with an image, a title and a message.
 * inflate passes the root to bind. bind casts the root first, then finds three children by ID and
 * builds the binding. A wrong root type therefore fails before any lookup, while a missing child
 * throws naming its ID.
 */
package com.braderix.yrxipc.databinding;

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

import com.braderix.yrxipc.R;

public final class YrxipcItemGatewayModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. Both constructor arguments receive the cast root in
   * bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  public YrxipcItemGatewayModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivImage, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivImage = ivImage;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcItemGatewayModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcItemGatewayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the item's root is returned. The view is attached by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.yrxipc_item_gateway_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcItemGatewayModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as layout, so no lookup is needed here. The cast runs first, so a
      // root that is not a ConstraintLayout throws ClassCastException before any missing child can
      // be reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as layout.
      return new YrxipcItemGatewayModeBinding(layout, layout, ivImage, tvMsg, tvTitle);
    }
    // Reached only after a failed lookup. id then holds one of iv_image, tv_msg or tv_title, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
