/*
 * Binds one hub grid cell: a ConstraintLayout root with a hub image, a name, a connection line and
 * a selection marker. inflate passes the root to bind, which looks up the children in a fixed
 * order and casts the root along the way. The resulting layout field and rootView are the same
 * object.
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

/**
 * All fields are final and set once. The binding holds references only and keeps no other state.
 */
public final class YrxipcItemHubGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHub;

  /**
   * Refers to the same object as rootView. bind casts the root for this field and casts it again
   * for rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvConnectInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any view type under vSelected is accepted, with only View methods
   * available to callers.
   */
  @NonNull
  public final View vSelected;

  public YrxipcItemHubGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHub,
      @NonNull ConstraintLayout layout, @NonNull TextView tvConnectInfo, @NonNull TextView tvName,
      @NonNull View vSelected) {
    this.rootView = rootView;
    this.ivHub = ivHub;
    this.layout = layout;
    this.tvConnectInfo = tvConnectInfo;
    this.tvName = tvName;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcItemHubGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcItemHubGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the cell's own root is returned. The optional attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.yrxipc_item_hub_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcItemHubGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHub;
      ImageView ivHub = ViewBindings.findChildViewById(rootView, id);
      if (ivHub == null) {
        break missingId;
      }

      // This cast comes after the ivHub lookup. If ivHub is missing, the missing-view exception is
      // thrown even when the root has the wrong type. Otherwise a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvConnectInfo;
      TextView tvConnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vSelected;
      View vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      // Casts the root again for rootView. That cast cannot fail, because the same cast has
      // already succeeded above.
      return new YrxipcItemHubGridBinding((ConstraintLayout) rootView, ivHub, layout, tvConnectInfo,
          tvName, vSelected);
    }
    // Names the first ID whose lookup failed, checked in the order ivHub, tvConnectInfo, tvName,
    // vSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
