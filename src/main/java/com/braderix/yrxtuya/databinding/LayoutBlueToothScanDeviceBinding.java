/*
 * Wraps the Bluetooth scan-device layout, which exposes only its LinearLayout root, so callers get
 * a ViewBinding with no child fields. inflate works as in the other bindings, but bind makes no
 * child lookups.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braderix.yrxtuya.R;

public final class LayoutBlueToothScanDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBlueToothScanDeviceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlueToothScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlueToothScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_blue_tooth_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlueToothScanDeviceBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, the only check left is this explicit null test, which throws a
    // NullPointerException naming the parameter rather than wrapping null in a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBlueToothScanDeviceBinding((LinearLayout) rootView);
  }
}
