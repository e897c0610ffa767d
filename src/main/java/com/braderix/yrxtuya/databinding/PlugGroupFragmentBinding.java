/*
 * Binds the plug_group_fragment layout: a ConstraintLayout root with one required RecyclerView,
 * rcvCreateGroupDevice. Both inflate overloads hand the new tree to bind, which returns the
 * binding or throws when the RecyclerView's id is absent. getRoot returns the root for the caller
 * to show.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class PlugGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvCreateGroupDevice;

  /**
   * Only bind calls this, once the RecyclerView has been found.
   */
  private PlugGroupFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvCreateGroupDevice) {
    this.rootView = rootView;
    this.rcvCreateGroupDevice = rcvCreateGroupDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlugGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlugGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.plug_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlugGroupFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This block has one lookup, so any break here means rcvCreateGroupDevice is missing.
    missingId: {
      id = R.id.rcvCreateGroupDevice;
      RecyclerView rcvCreateGroupDevice = ViewBindings.findChildViewById(rootView, id);
      if (rcvCreateGroupDevice == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PlugGroupFragmentBinding((ConstraintLayout) rootView, rcvCreateGroupDevice);
    }
    // The missing id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
