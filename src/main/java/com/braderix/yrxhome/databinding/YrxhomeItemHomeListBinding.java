/*
 * Binds the yrxhome_item_home_list layout, which needs one child, tvHomeName, under a
 * ConstraintLayout root. inflate passes the inflated root to bind, which returns the binding or
 * throws naming the missing id.
 */
package com.braderix.yrxhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxhome.R;

public final class YrxhomeItemHomeListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvHomeName;

  public YrxhomeItemHomeListBinding(ConstraintLayout rootView,
      TextView tvHomeName) {
    this.rootView = rootView;
    this.tvHomeName = tvHomeName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxhomeItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxhomeItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the item's own root; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.yrxhome_item_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxhomeItemHomeListBinding bind(@NonNull View rootView) {
    // The id is stored first so the error below can name the missing view.
    int id;
    // With a single lookup, the only way to reach the throw is a null tvHomeName.
    missingId: {
      id = R.id.tvHomeName;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new YrxhomeItemHomeListBinding((ConstraintLayout) rootView, tvHomeName);
    }
    // Always the resource name of R.id.tvHomeName, since that is the only id this method can break
    // on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
