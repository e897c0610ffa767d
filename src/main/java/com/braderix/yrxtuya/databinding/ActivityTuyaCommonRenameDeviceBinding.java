/*
 * Binds the rename device layout, a LinearLayout root with a divider, a container, an input field,
 * an icon and a nested menu bar, to typed fields. inflate creates the view tree and delegates to
 * bind, which checks the five required ids in order and throws on the first one it cannot find.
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

import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public final class ActivityTuyaCommonRenameDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barDivider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final InputFrameView ipvDeviceName;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final MenuBarDorbevoBinding renameDeviceMenuBar;

  private ActivityTuyaCommonRenameDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull View barDivider, @NonNull LinearLayout container,
      @NonNull InputFrameView ipvDeviceName, @NonNull ImageView ivDeviceIcon,
      @NonNull MenuBarDorbevoBinding renameDeviceMenuBar) {
    this.rootView = rootView;
    this.barDivider = barDivider;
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
  public static ActivityTuyaCommonRenameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaCommonRenameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; parent only
    // contributes layout params until it is added below.
    View root = inflater.inflate(R.layout.activity_tuya_common_rename_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaCommonRenameDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_divider;
      View barDivider = ViewBindings.findChildViewById(rootView, id);
      if (barDivider == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ipvDeviceName;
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
      // Checked last, so the menu bar's own bind runs only after the other four views were found.
      View renameDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (renameDeviceMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_renameDeviceMenuBar = MenuBarDorbevoBinding.bind(renameDeviceMenuBar);

      // rootView must be a LinearLayout, otherwise this cast throws even when all five ids
      // resolved.
      return new ActivityTuyaCommonRenameDeviceBinding((LinearLayout) rootView, barDivider,
          container, ipvDeviceName, ivDeviceIcon, binding_renameDeviceMenuBar);
    }
    // Example: if barDivider, container and ipvDeviceName exist but ivDeviceIcon does not, id is
    // R.id.ivDeviceIcon and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
