/*
 * Turns the activity_power_strip_rename layout into a binding along two routes: inflate builds the
 * layout and hands its root to bind, or bind is given a tree inflated elsewhere. bind looks up the
 * button, the InputFrameView, the icon, the included bar and the name text in that order. It stops
 * with a NullPointerException naming the first id it cannot find.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

/**
 * Holds typed handles for R.layout.activity_power_strip_rename, whose root is a LinearLayout, plus
 * the included MenuBarDorbevoBinding. Instances exist only after every view below was found.
 */
public final class ActivityPowerStripRenameBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnRename;

  @NonNull
  public final InputFrameView ipvDeviceName;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A nested binding built from the view found under renameDeviceMenuBar, not the bar view itself.
   */
  @NonNull
  public final MenuBarDorbevoBinding renameDeviceMenuBar;

  @NonNull
  public final TextView tvName;

  private ActivityPowerStripRenameBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnRename, @NonNull InputFrameView ipvDeviceName, @NonNull ImageView ivIcon,
      @NonNull MenuBarDorbevoBinding renameDeviceMenuBar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnRename = btnRename;
    this.ipvDeviceName = ipvDeviceName;
    this.ivIcon = ivIcon;
    this.renameDeviceMenuBar = renameDeviceMenuBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerStripRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerStripRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself, not the parent, goes to bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_power_strip_rename, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerStripRenameBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnRename;
      FButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.ipvDeviceName;
      InputFrameView ipvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ipvDeviceName == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.renameDeviceMenuBar;
      View renameDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (renameDeviceMenuBar == null) {
        break missingId;
      }
      // The included bar's inner views are checked by MenuBarDorbevoBinding.bind.
      MenuBarDorbevoBinding binding_renameDeviceMenuBar = MenuBarDorbevoBinding.bind(renameDeviceMenuBar);

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every argument is non-null.
      return new ActivityPowerStripRenameBinding((LinearLayout) rootView, btnRename, ipvDeviceName,
          ivIcon, binding_renameDeviceMenuBar, tvName);
    }
    // For example, if ivIcon is missing, the block breaks with id equal to R.id.ivIcon, so the
    // message ends in id/ivIcon, and renameDeviceMenuBar and tvName are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
