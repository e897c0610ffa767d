/*
 * Binds the cfgnw_fragment_smart_scanning_help layout, whose LinearLayout root holds one required
 * FrameLayout exposed as a field. inflate creates the tree and calls bind, which fails with a
 * NullPointerException naming the container's id when it is absent.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_fragment_smart_scanning_help layout. */
public final class CfgnwFragmentSmartScanningHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only this child is exposed; any views placed inside it are not tracked by this class.
   */
  @NonNull
  public final FrameLayout cfgnwFragmentSmartScanningHelpContainer;

  private CfgnwFragmentSmartScanningHelpBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cfgnwFragmentSmartScanningHelpContainer) {
    this.rootView = rootView;
    this.cfgnwFragmentSmartScanningHelpContainer = cfgnwFragmentSmartScanningHelpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSmartScanningHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentSmartScanningHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.cfgnw_fragment_smart_scanning_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSmartScanningHelpBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block can only break with id set to the container's id.
    missingId: {
      id = R.id.cfgnw_fragment_smart_scanning_help_container;
      FrameLayout cfgnwFragmentSmartScanningHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartScanningHelpContainer == null) {
        break missingId;
      }

      // The root cast can still throw ClassCastException after the container was found.
      return new CfgnwFragmentSmartScanningHelpBinding((LinearLayout) rootView, cfgnwFragmentSmartScanningHelpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
