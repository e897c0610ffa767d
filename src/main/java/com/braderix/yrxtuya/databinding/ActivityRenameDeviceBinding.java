/*
 * Turns the rename-device layout into a holder of five typed views and its LinearLayout root.
 * inflate loads R.layout.activity_rename_device, optionally attaches it to a parent and calls
 * bind. bind finds each view by id beneath the root, wraps the menu bar in a
 * MenuBarDorbevoBinding, and builds the immutable instance, or throws naming the first id it could
 * not find.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public final class ActivityRenameDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnRename;

  /**
   * A descendant found by R.id.container, distinct from the root, since findChildViewById never
   * returns the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final InputFrameView ipvDeviceName;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final MenuBarDorbevoBinding renameDeviceMenuBar;

  private ActivityRenameDeviceBinding(@NonNull LinearLayout rootView, @NonNull FButton btnRename,
      @NonNull LinearLayout container, @NonNull InputFrameView ipvDeviceName,
      @NonNull ImageView ivDeviceIcon, @NonNull MenuBarDorbevoBinding renameDeviceMenuBar) {
    this.rootView = rootView;
    this.btnRename = btnRename;
    this.container = container;
    this.ipvDeviceName = ipvDeviceName;
    this.ivDeviceIcon = ivDeviceIcon;
    this.renameDeviceMenuBar = renameDeviceMenuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated LinearLayout is returned, not parent; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_rename_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenameDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and each null breaks out; if ipvDeviceName is absent, id remains
    // R.id.ipvDeviceName and the icon and menu bar are never searched.
    missingId: {
      id = R.id.btnRename;
      FButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ipvDeviceName;
      // The generic lookup is cast to InputFrameView here, so a different view class under this id
      // throws ClassCastException before the null check.
      InputFrameView ipvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ipvDeviceName == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.renameDeviceMenuBar;
      // The menu bar is fetched as a plain View and wrapped in its own MenuBarDorbevoBinding.
      View renameDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (renameDeviceMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_renameDeviceMenuBar = MenuBarDorbevoBinding.bind(renameDeviceMenuBar);

      // The cast to LinearLayout runs only after all five lookups succeed, so a root of another
      // type fails here rather than earlier.
      return new ActivityRenameDeviceBinding((LinearLayout) rootView, btnRename, container,
          ipvDeviceName, ivDeviceIcon, binding_renameDeviceMenuBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
