/*
 * Connects the activity_tuya_scan_device_name layout to a rename button, an edit container, an
 * InputFrameView for the name, a device icon and an included menu bar. inflate builds the tree and
 * passes its root to bind, which checks each required ID in order. bind throws, naming the first
 * ID that is absent.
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

public final class ActivityTuyaScanDeviceNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnRename;

  @NonNull
  public final LinearLayout editNameContainer;

  /**
   * Typed as the custom InputFrameView. bind assigns the looked-up view to this type, so a
   * different widget under the same ID fails with a cast error.
   */
  @NonNull
  public final InputFrameView ipvDeviceName;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  private ActivityTuyaScanDeviceNameBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnRename, @NonNull LinearLayout editNameContainer,
      @NonNull InputFrameView ipvDeviceName, @NonNull ImageView ivDeviceIcon,
      @NonNull MenuBarDorbevoBinding menuBar) {
    this.rootView = rootView;
    this.btnRename = btnRename;
    this.editNameContainer = editNameContainer;
    this.ipvDeviceName = ipvDeviceName;
    this.ivDeviceIcon = ivDeviceIcon;
    this.menuBar = menuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaScanDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout parameters unless attachToParent is true; true with a
   * null parent fails at addView.
   */
  @NonNull
  public static ActivityTuyaScanDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tuya_scan_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which ID is reported when several are absent: btnRename is checked
   * first and menuBar last.
   */
  @NonNull
  public static ActivityTuyaScanDeviceNameBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnRename;
      FButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.editNameContainer;
      LinearLayout editNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (editNameContainer == null) {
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

      id = R.id.menuBar;
      // menuBar is an included layout, so it is fetched as a View and then wrapped in a
      // MenuBarDorbevoBinding. If the include is missing, binding stops before the wrap.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      // The layout's top element must be a LinearLayout for this cast to succeed.
      return new ActivityTuyaScanDeviceNameBinding((LinearLayout) rootView, btnRename,
          editNameContainer, ipvDeviceName, ivDeviceIcon, binding_menuBar);
    }
    // Example: with ivDeviceIcon absent, id holds R.id.ivDeviceIcon here, and menuBar is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
