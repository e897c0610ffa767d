/*
 * Binds the lamp-device management layout, whose ConstraintLayout root holds an included menu bar,
 * a RecyclerView and four TextViews. inflate builds the tree and passes it to bind. bind checks
 * the six children in the same order as the fields, wraps the menu bar in its own binding, and
 * builds the instance only after all are found. Otherwise it throws, naming the first id it could
 * not find.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivityManageLampDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included menu bar, not the bare included view.
   */
  @NonNull
  public final MenuBarDorbevoBinding createGroupMenuBar;

  @NonNull
  public final RecyclerView rcvSelectDevice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNoDevice;

  private ActivityManageLampDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBarDorbevoBinding createGroupMenuBar, @NonNull RecyclerView rcvSelectDevice,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDes,
      @NonNull TextView tvNoDevice) {
    this.rootView = rootView;
    this.createGroupMenuBar = createGroupMenuBar;
    this.rcvSelectDevice = rcvSelectDevice;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageLampDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageLampDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens below, so bind always gets
    // the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_manage_lamp_device, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageLampDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The menu bar is checked first, so if both it and tvNoDevice are absent the error names the
      // menu bar.
      id = R.id.createGroupMenuBar;
      View createGroupMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (createGroupMenuBar == null) {
        break missingId;
      }
      // Any check failing inside the menu bar's bind throws from there, ahead of the remaining
      // four lookups.
      MenuBarDorbevoBinding binding_createGroupMenuBar = MenuBarDorbevoBinding.bind(createGroupMenuBar);

      id = R.id.rcvSelectDevice;
      RecyclerView rcvSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelectDevice == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvNoDevice;
      TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or ClassCastException is thrown after all six
      // children were found.
      return new ActivityManageLampDeviceBinding((ConstraintLayout) rootView,
          binding_createGroupMenuBar, rcvSelectDevice, tvCancel, tvConfirm, tvDes, tvNoDevice);
    }
    // id holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
