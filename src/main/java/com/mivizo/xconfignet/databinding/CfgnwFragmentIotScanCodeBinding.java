/*
 * Wraps the cfgnw_fragment_iot_scan_code layout, whose only exposed view is its LinearLayout root.
 * inflate builds that view and passes it to bind, which performs no child lookups and so never
 * throws the missing-view NullPointerException.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_fragment_iot_scan_code layout. */
public final class CfgnwFragmentIotScanCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CfgnwFragmentIotScanCodeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentIotScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentIotScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then attaches manually if asked, so root is
    // always the layout's own view.
    View root = inflater.inflate(R.layout.cfgnw_fragment_iot_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentIotScanCodeBinding bind(@NonNull View rootView) {
    // The cast is the only check: a root that is not a LinearLayout throws ClassCastException.
    return new CfgnwFragmentIotScanCodeBinding((LinearLayout) rootView);
  }
}
