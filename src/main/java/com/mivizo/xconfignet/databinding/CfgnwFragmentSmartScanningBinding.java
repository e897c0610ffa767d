/*
 * Binds the cfgnw_fragment_smart_scanning layout, exposing its LinearLayout root, an ImageView, a
 * TextView and an FButton. inflate builds the views and forwards to bind. bind resolves the
 * loading frame, count-down and button ids one after another. It returns an instance only when all
 * three exist and otherwise throws a NullPointerException that names the first missing id.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mivizo.quickui.button.FButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_fragment_smart_scanning layout. */
public final class CfgnwFragmentSmartScanningBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cfgnwFragmentSmartScanningLoadingFrame;

  /**
   * Held as a plain TextView; this class does not set or update its text.
   */
  @NonNull
  public final TextView cfgnwFragmentSmartScanningCountDown;

  @NonNull
  public final FButton cfgnwFragmentSmartScanningNextBtn;

  private CfgnwFragmentSmartScanningBinding(@NonNull LinearLayout rootView, @NonNull ImageView cfgnwFragmentSmartScanningLoadingFrame, @NonNull TextView cfgnwFragmentSmartScanningCountDown, @NonNull FButton cfgnwFragmentSmartScanningNextBtn) {
    this.rootView = rootView;
    this.cfgnwFragmentSmartScanningLoadingFrame = cfgnwFragmentSmartScanningLoadingFrame;
    this.cfgnwFragmentSmartScanningCountDown = cfgnwFragmentSmartScanningCountDown;
    this.cfgnwFragmentSmartScanningNextBtn = cfgnwFragmentSmartScanningNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSmartScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentSmartScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but never attached by the inflater; attaching
    // happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.cfgnw_fragment_smart_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSmartScanningBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for a chain of early returns: every failed check breaks to the
    // shared throw, keeping one error path for all three lookups.
    missingId: {
      id = R.id.cfgnw_fragment_smart_scanning_loading_frame;
      ImageView cfgnwFragmentSmartScanningLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartScanningLoadingFrame == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_smart_scanning_count_down;
      TextView cfgnwFragmentSmartScanningCountDown = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartScanningCountDown == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_smart_scanning_next_btn;
      FButton cfgnwFragmentSmartScanningNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartScanningNextBtn == null) {
        break missingId;
      }

      // Unchecked cast: the root must be a LinearLayout, otherwise ClassCastException follows.
      return new CfgnwFragmentSmartScanningBinding((LinearLayout) rootView, cfgnwFragmentSmartScanningLoadingFrame, cfgnwFragmentSmartScanningCountDown, cfgnwFragmentSmartScanningNextBtn);
    }
    // For example, a tree without the count-down view yields a message ending in
    // cfgnw_fragment_smart_scanning_count_down, and the button is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
