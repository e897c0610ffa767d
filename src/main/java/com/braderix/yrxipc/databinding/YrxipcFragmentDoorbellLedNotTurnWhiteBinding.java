/*
 * Binds a fragment layout whose ConstraintLayout root holds one custom
 * DoorbellLedNotTurnWhiteView. Each inflate overload inflates the layout and calls bind. bind
 * finds that view by ID, casts the root, and builds the binding, or throws naming the ID if the
 * view is missing.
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
import com.braderix.yrxipc.paring.widget.DoorbellLedNotTurnWhiteView;

/**
 * Two final fields, both set once by the constructor. rootView is what getRoot returns to the
 * fragment.
 */
public final class YrxipcFragmentDoorbellLedNotTurnWhiteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DoorbellLedNotTurnWhiteView doorbellLedNotTurnWhiteView;

  public YrxipcFragmentDoorbellLedNotTurnWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoorbellLedNotTurnWhiteView doorbellLedNotTurnWhiteView) {
    this.rootView = rootView;
    this.doorbellLedNotTurnWhiteView = doorbellLedNotTurnWhiteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcFragmentDoorbellLedNotTurnWhiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcFragmentDoorbellLedNotTurnWhiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root. The optional attach is done
    // explicitly below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.yrxipc_fragment_doorbell_led_not_turn_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcFragmentDoorbellLedNotTurnWhiteBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control leaves this block and reaches the throw below with id still
    // set.
    missingId: {
      id = R.id.doorbellLedNotTurnWhiteView;
      DoorbellLedNotTurnWhiteView doorbellLedNotTurnWhiteView = ViewBindings.findChildViewById(rootView, id);
      if (doorbellLedNotTurnWhiteView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new YrxipcFragmentDoorbellLedNotTurnWhiteBinding((ConstraintLayout) rootView, doorbellLedNotTurnWhiteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
