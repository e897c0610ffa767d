/*
 * Gives typed, non-null access to a screen with a ZXingView and a TextView under a LinearLayout
 * root. The inflate overloads inflate the layout and hand the root to bind. bind finds both
 * children in order and returns the wrapper, or throws, naming the first one it could not find.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.braderix.yrqrcode.zxing.ZXingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_activity_iot_smart_scan_code layout. */
public final class CfgnwActivityIotSmartScanCodeBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of another type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZXingView cfgnwIotSmartScanCodeView;

  @NonNull
  public final TextView cfgnwIotIotSmartScanCodeAddDevice;

  /**
   * The constructor is private, so instances are built only by bind after both lookups succeed.
   */
  private CfgnwActivityIotSmartScanCodeBinding(@NonNull LinearLayout rootView, @NonNull ZXingView cfgnwIotSmartScanCodeView, @NonNull TextView cfgnwIotIotSmartScanCodeAddDevice) {
    this.rootView = rootView;
    this.cfgnwIotSmartScanCodeView = cfgnwIotSmartScanCodeView;
    this.cfgnwIotIotSmartScanCodeAddDevice = cfgnwIotIotSmartScanCodeAddDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSmartScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSmartScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent supplies layout params only; the addView below attaches when
    // asked.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_smart_scan_code, parent, false);
    if (attachToParent) {
      // Passing true as attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSmartScanCodeBinding bind(@NonNull View rootView) {
    int id;
    // The scan view is checked first. If it is missing, the error names it even when the text view
    // is also absent.
    missingId: {
      id = R.id.cfgnw_iot_smart_scan_code_view;
      ZXingView cfgnwIotSmartScanCodeView = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartScanCodeView == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_iot_smart_scan_code_add_device;
      TextView cfgnwIotIotSmartScanCodeAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotIotSmartScanCodeAddDevice == null) {
        break missingId;
      }

      return new CfgnwActivityIotSmartScanCodeBinding((LinearLayout) rootView, cfgnwIotSmartScanCodeView, cfgnwIotIotSmartScanCodeAddDevice);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
