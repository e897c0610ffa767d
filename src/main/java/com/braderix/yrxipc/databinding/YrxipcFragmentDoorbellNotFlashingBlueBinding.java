/*
 * Binds a fragment layout whose ConstraintLayout root holds one DoorbellNotFlashingBlueView,
 * stored in the field doorbellUnableConnectView. Each inflate overload inflates the layout and
 * calls bind. bind finds that view by the ID of the same name, casts the root, and constructs the
 * binding, or throws naming the ID if the view is missing.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxipc.R;
import com.braderix.yrxipc.paring.widget.DoorbellNotFlashingBlueView;

/**
 * Both fields are final and set only by the constructor. The child field's name matches its layout
 * ID, not its class.
 */
public final class YrxipcFragmentDoorbellNotFlashingBlueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DoorbellNotFlashingBlueView doorbellUnableConnectView;

  public YrxipcFragmentDoorbellNotFlashingBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoorbellNotFlashingBlueView doorbellUnableConnectView) {
    this.rootView = rootView;
    this.doorbellUnableConnectView = doorbellUnableConnectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcFragmentDoorbellNotFlashingBlueBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcFragmentDoorbellNotFlashingBlueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned. Attaching is done afterwards
    // only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.yrxipc_fragment_doorbell_not_flashing_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcFragmentDoorbellNotFlashingBlueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is generic, so the view found under this ID is returned as
      // DoorbellNotFlashingBlueView, whatever type the layout declares for it.
      id = R.id.doorbellUnableConnectView;
      DoorbellNotFlashingBlueView doorbellUnableConnectView = ViewBindings.findChildViewById(rootView, id);
      if (doorbellUnableConnectView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new YrxipcFragmentDoorbellNotFlashingBlueBinding((ConstraintLayout) rootView, doorbellUnableConnectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
