/*
 * Gives the lamp-group fragment layout a typed handle: a ConstraintLayout root and the
 * RecyclerView rcvCreateGroupDevice. inflate builds the view tree and defers to bind, which finds
 * the RecyclerView beneath the root or throws a NullPointerException naming its id. The binding
 * only holds references and sets no adapter or layout manager on the list.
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

public final class LampGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvCreateGroupDevice;

  private LampGroupFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static LampGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LampGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the layout's root is not a ConstraintLayout or rcvCreateGroupDevice is missing, bind
    // fails instead of returning a partial binding.
    View root = inflater.inflate(R.layout.lamp_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LampGroupFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.rcvCreateGroupDevice;
      RecyclerView rcvCreateGroupDevice = ViewBindings.findChildViewById(rootView, id);
      if (rcvCreateGroupDevice == null) {
        break missingId;
      }

      return new LampGroupFragmentBinding((ConstraintLayout) rootView, rcvCreateGroupDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
