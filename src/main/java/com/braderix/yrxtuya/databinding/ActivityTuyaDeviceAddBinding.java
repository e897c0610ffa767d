/*
 * Holds typed references to the views of the add-device screen. The inflate methods inflate that
 * layout and pass the root to bind, or bind is called directly on an inflated root. bind looks up
 * seven required children in order, wraps the menu bar in a MenuBarDorbevoBinding, and stops at
 * the first missing id with a NullPointerException naming it.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public final class ActivityTuyaDeviceAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the menu bar's own views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final MenuBarDorbevoBinding addDeviceMenuBar;

  @NonNull
  public final FButton btnDone;

  /**
   * Guidelines are looked up like any other view, so the layout must keep both of them or bind
   * fails.
   */
  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvAddDeviceGuideInfo;

  @NonNull
  public final TextView tvLightNoRight;

  private ActivityTuyaDeviceAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBarDorbevoBinding addDeviceMenuBar, @NonNull FButton btnDone,
      @NonNull Guideline guideline0, @NonNull Guideline guideline1, @NonNull ImageView ivState,
      @NonNull TextView tvAddDeviceGuideInfo, @NonNull TextView tvLightNoRight) {
    this.rootView = rootView;
    this.addDeviceMenuBar = addDeviceMenuBar;
    this.btnDone = btnDone;
    this.guideline0 = guideline0;
    this.guideline1 = guideline1;
    this.ivState = ivState;
    this.tvAddDeviceGuideInfo = tvAddDeviceGuideInfo;
    this.tvLightNoRight = tvLightNoRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated view itself, which bind
    // needs; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_tuya_device_add, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView; the view is
    // attached before bind runs, so a bind failure leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaDeviceAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The menu bar is checked first, so when it and other views are missing the error names
      // addDeviceMenuBar.
      id = R.id.addDeviceMenuBar;
      View addDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceMenuBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the found child.
      MenuBarDorbevoBinding binding_addDeviceMenuBar = MenuBarDorbevoBinding.bind(addDeviceMenuBar);

      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.guideline0;
      Guideline guideline0 = ViewBindings.findChildViewById(rootView, id);
      if (guideline0 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvAddDeviceGuideInfo;
      TextView tvAddDeviceGuideInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceGuideInfo == null) {
        break missingId;
      }

      id = R.id.tvLightNoRight;
      TextView tvLightNoRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLightNoRight == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found; a root of another
      // type throws a ClassCastException here.
      return new ActivityTuyaDeviceAddBinding((ConstraintLayout) rootView, binding_addDeviceMenuBar,
          btnDone, guideline0, guideline1, ivState, tvAddDeviceGuideInfo, tvLightNoRight);
    }
    // Converts the id kept by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
