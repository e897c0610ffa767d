/*
 * Holds references to the four views of the yrxipc_item_media_add layout: a RelativeLayout root,
 * two ImageViews and a SquareImageView. Callers can inflate the layout with an inflate overload,
 * which ends in bind, or pass an already inflated root to bind. bind resolves each child by ID and
 * throws if any is absent, so every field of a returned binding is non-null.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxipc.R;
import com.braderix.yrxipc.paring.widget.SquareImageView;

public final class YrxipcItemMediaAddBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final ImageView addIcon;

  @NonNull public final ImageView deleteIcon;

  @NonNull public final SquareImageView mediaIcon;

  /**
   * Stores the views as given and does no lookup or check, so callers that skip bind must supply
   * matching views themselves.
   */
  public YrxipcItemMediaAddBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIcon,
      @NonNull ImageView deleteIcon, @NonNull SquareImageView mediaIcon) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.deleteIcon = deleteIcon;
    this.mediaIcon = mediaIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcItemMediaAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcItemMediaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching stays false here
    // and is done by hand below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.yrxipc_item_media_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcItemMediaAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first missing child leaves its ID in id and breaks out of
    // the labelled block to the error path.
    missingId: {
      id = R.id.ivMediaAddIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.ivMediaDeleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ivMediaIcon;
      SquareImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new YrxipcItemMediaAddBinding((RelativeLayout) rootView, addIcon, deleteIcon,
          mediaIcon);
    }
    // Turns the failed ID into its resource name so the exception message names the view. For
    // example, an absent delete icon gives a name in package:id/ivMediaDeleteIcon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
