/*
 * Maps the yrxipc_activity_doorbell_scan_result layout to a binding with nine final view fields,
 * including three text views and a button. The inflate overloads create the tree and pass the root
 * to bind. bind finds the eight children in turn, wraps the included menu bar in its own binding
 * and calls the constructor. Each field is assigned once, and bind either returns a fully
 * populated binding or throws a NullPointerException naming the first missing id.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;

public final class YrxipcActivityDoorbellScanResultBinding implements ViewBinding {
  /**
   * Top LinearLayout, returned by getRoot; bind casts its argument to LinearLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivState;

  /**
   * Nested menu bar binding rather than the included View itself; its own views are accessed
   * through it.
   */
  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerName;

  public YrxipcActivityDoorbellScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnDone, @NonNull LinearLayout container, @NonNull ImageView ivState,
      @NonNull YrxipcMenuBarDorbevoBinding menuBar, @NonNull ScrollView svAddCameraContainer,
      @NonNull TextView tvGoHome, @NonNull TextView tvOwner, @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.container = container;
    this.ivState = ivState;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tvGoHome = tvGoHome;
    this.tvOwner = tvOwner;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityDoorbellScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityDoorbellScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand: the inflater never attaches, and addView runs only when
    // the flag is true, at which point parent must not be null.
    View root = inflater.inflate(R.layout.yrxipc_activity_doorbell_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityDoorbellScanResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A lookup that returns null breaks to the throw after this block, with id left at that view's
    // id; for example, if tvOwner is absent after the first six lookups succeed, the exception
    // names tvOwner and tvOwnerName is never searched.
    missingId: {
      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // Runs only after the included view was found, so the nested bind never gets null.
      YrxipcMenuBarDorbevoBinding binding_menuBar = YrxipcMenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      id = R.id.tvGoHome;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      return new YrxipcActivityDoorbellScanResultBinding((LinearLayout) rootView, btnDone, container,
          ivState, binding_menuBar, svAddCameraContainer, tvGoHome, tvOwner, tvOwnerName);
    }
    // getResourceName maps the integer id back to its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
