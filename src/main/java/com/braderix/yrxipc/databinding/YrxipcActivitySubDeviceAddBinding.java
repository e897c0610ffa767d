/*
 * Binds the sub-device add layout, which has two clickable ConstraintLayout blocks, each with an
 * image and a label, plus an included menu bar. inflate passes the inflated root to bind, which
 * looks up the children in a fixed order. For the included bar, bind calls
 * YrxipcMenuBarDorbevoBinding.bind, so the nested binding is complete before this one is
 * constructed.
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

public final class YrxipcActivitySubDeviceAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlDoorbell;

  @NonNull
  public final ConstraintLayout ctlSuperCam;

  @NonNull
  public final ImageView ivDoorbell;

  @NonNull
  public final ImageView ivSuperCam;

  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  @NonNull
  public final TextView tvDoorbell;

  @NonNull
  public final TextView tvSuperCam;

  /**
   * Stores the views exactly as given. menuBar is a full nested binding rather than a view, so its
   * own children are reached through it.
   */
  public YrxipcActivitySubDeviceAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlDoorbell, @NonNull ConstraintLayout ctlSuperCam,
      @NonNull ImageView ivDoorbell, @NonNull ImageView ivSuperCam,
      @NonNull YrxipcMenuBarDorbevoBinding menuBar, @NonNull TextView tvDoorbell,
      @NonNull TextView tvSuperCam) {
    this.rootView = rootView;
    this.ctlDoorbell = ctlDoorbell;
    this.ctlSuperCam = ctlSuperCam;
    this.ivDoorbell = ivDoorbell;
    this.ivSuperCam = ivSuperCam;
    this.menuBar = menuBar;
    this.tvDoorbell = tvDoorbell;
    this.tvSuperCam = tvSuperCam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivitySubDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivitySubDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root and not the parent. Attaching,
    // when it is requested, happens on the next lines.
    View root = inflater.inflate(R.layout.yrxipc_activity_sub_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivitySubDeviceAddBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the missing ID. The first missing
    // view in lookup order is the one reported.
    missingId: {
      id = R.id.ctlDoorbell;
      ConstraintLayout ctlDoorbell = ViewBindings.findChildViewById(rootView, id);
      if (ctlDoorbell == null) {
        break missingId;
      }

      id = R.id.ctlSuperCam;
      ConstraintLayout ctlSuperCam = ViewBindings.findChildViewById(rootView, id);
      if (ctlSuperCam == null) {
        break missingId;
      }

      id = R.id.ivDoorbell;
      ImageView ivDoorbell = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorbell == null) {
        break missingId;
      }

      id = R.id.ivSuperCam;
      ImageView ivSuperCam = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperCam == null) {
        break missingId;
      }

      id = R.id.menuBar;
      // Looked up as a plain View because it is the root of an included layout. Its children are
      // bound by YrxipcMenuBarDorbevoBinding.bind, not here.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // If a view inside the included bar is missing, the nested bind throws its own exception
      // naming that inner ID. That exception passes straight through this method, so this block's
      // error message is not used.
      YrxipcMenuBarDorbevoBinding binding_menuBar = YrxipcMenuBarDorbevoBinding.bind(menuBar);

      id = R.id.tvDoorbell;
      TextView tvDoorbell = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorbell == null) {
        break missingId;
      }

      id = R.id.tvSuperCam;
      TextView tvSuperCam = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCam == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The cast happens only
      // after every child, including the nested bar, has been bound.
      return new YrxipcActivitySubDeviceAddBinding((ConstraintLayout) rootView, ctlDoorbell,
          ctlSuperCam, ivDoorbell, ivSuperCam, binding_menuBar, tvDoorbell, tvSuperCam);
    }
    // Builds the message from the resource name of the missing ID, for example
    // package:id/tvDoorbell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
