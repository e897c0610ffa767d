/*
 * Holds typed references to the views of the common sharing screen. The inflate methods inflate
 * that layout and pass the root to bind, and bind can also be called directly on an inflated root.
 * bind looks up each required child in a fixed order and wraps the menu bar child in a
 * MenuBarDorbevoBinding. The first missing view ends the lookup with a NullPointerException naming
 * its id.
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

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public final class ActivityTuyaCommonSharingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final InputFrameView ipvShareDeviceAccount;

  /**
   * A nested binding built by MenuBarDorbevoBinding.bind from the shareDeviceMenuBar child, not
   * the raw view.
   */
  @NonNull
  public final MenuBarDorbevoBinding shareDeviceMenuBar;

  /**
   * Bound from the id swipe_target; the field name is that id in camel case.
   */
  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final TextView tvCameraAlias;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvShareDeviceUserLabel;

  @NonNull
  public final View vDividerLine;

  private ActivityTuyaCommonSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnDone, @NonNull InputFrameView ipvShareDeviceAccount,
      @NonNull MenuBarDorbevoBinding shareDeviceMenuBar, @NonNull RecyclerView swipeTarget,
      @NonNull TextView tvCameraAlias, @NonNull TextView tvPrivacy,
      @NonNull TextView tvShareDeviceUserLabel, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ipvShareDeviceAccount = ipvShareDeviceAccount;
    this.shareDeviceMenuBar = shareDeviceMenuBar;
    this.swipeTarget = swipeTarget;
    this.tvCameraAlias = tvCameraAlias;
    this.tvPrivacy = tvPrivacy;
    this.tvShareDeviceUserLabel = tvShareDeviceUserLabel;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaCommonSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaCommonSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated view is returned rather than the parent;
    // the parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_tuya_common_sharing, parent, false);
    // With attachToParent true a null parent makes addView throw a NullPointerException, and
    // because bind runs afterwards a bind failure leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaCommonSharingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ipvShareDeviceAccount;
      InputFrameView ipvShareDeviceAccount = ViewBindings.findChildViewById(rootView, id);
      if (ipvShareDeviceAccount == null) {
        break missingId;
      }

      id = R.id.shareDeviceMenuBar;
      View shareDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceMenuBar == null) {
        break missingId;
      }
      // The null check above must pass before this wrap, so a missing menu bar is reported under
      // shareDeviceMenuBar.
      MenuBarDorbevoBinding binding_shareDeviceMenuBar = MenuBarDorbevoBinding.bind(shareDeviceMenuBar);

      id = R.id.swipe_target;
      // The result type comes from the assignment, so a view with this id that is not a
      // RecyclerView throws a ClassCastException instead of returning null.
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.tvCameraAlias;
      TextView tvCameraAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAlias == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvShareDeviceUserLabel;
      TextView tvShareDeviceUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDeviceUserLabel == null) {
        break missingId;
      }

      id = R.id.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // fails with a ClassCastException only once all children have been found.
      return new ActivityTuyaCommonSharingBinding((ConstraintLayout) rootView, btnDone,
          ipvShareDeviceAccount, binding_shareDeviceMenuBar, swipeTarget, tvCameraAlias, tvPrivacy,
          tvShareDeviceUserLabel, vDividerLine);
    }
    // Converts the id kept by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
