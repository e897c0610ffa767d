/*
 * Inflates or wraps the Bluetooth scan screen layout and exposes its refresh container, nested
 * menu bar binding and device list as typed fields. Both inflate overloads funnel into bind, which
 * looks up each required view by id in a fixed order and either builds the immutable holder or
 * throws, naming the first id it could not find.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braderix.yrxtuya.R;

public final class ActivityTuyaBlueToothScanDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout contentFrame;

  @NonNull
  public final MenuBarToggleBinding deviceMenuBar;

  @NonNull
  public final RecyclerView rvBluetooth;

  private ActivityTuyaBlueToothScanDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout contentFrame, @NonNull MenuBarToggleBinding deviceMenuBar,
      @NonNull RecyclerView rvBluetooth) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.deviceMenuBar = deviceMenuBar;
    this.rvBluetooth = rvBluetooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaBlueToothScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaBlueToothScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root while still
    // taking layout params from parent; the root is then added by hand, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tuya_blue_tooth_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaBlueToothScanDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_frame;
      SmartRefreshLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.deviceMenuBar;
      View deviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceMenuBar == null) {
        break missingId;
      }
      MenuBarToggleBinding binding_deviceMenuBar = MenuBarToggleBinding.bind(deviceMenuBar);

      id = R.id.rvBluetooth;
      RecyclerView rvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetooth == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though every
      // child id was found.
      return new ActivityTuyaBlueToothScanDeviceBinding((LinearLayout) rootView, contentFrame,
          binding_deviceMenuBar, rvBluetooth);
    }
    // Reached only through a break, so id still holds the failed lookup, e.g. R.id.rvBluetooth
    // when the first two views exist but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
