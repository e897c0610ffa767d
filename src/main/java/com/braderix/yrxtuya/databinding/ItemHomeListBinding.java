/*
 * Binds the item_home_list layout to a holder whose only required child is the tvHomeName text
 * view. inflate builds the tree and calls bind. bind either returns the holder or throws naming
 * the missing id.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ItemHomeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHomeName;

  private ItemHomeListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHomeName) {
    this.rootView = rootView;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built; attaching, if asked for, happens
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a failed bind here can only report tvHomeName.
    missingId: {
      id = R.id.tvHomeName;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ItemHomeListBinding((ConstraintLayout) rootView, tvHomeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
