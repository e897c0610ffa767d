/*
 * Gives typed access to a screen whose LinearLayout root holds one FragmentContainerView. inflate
 * inflates the layout and hands the root to bind, which returns the wrapper or throws if that
 * child is missing.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_activity_smart_pair_mode layout. */
public final class CfgnwActivitySmartPairModeBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of another type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView cfgnwSmartPairModeNavHostFragment;

  private CfgnwActivitySmartPairModeBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView cfgnwSmartPairModeNavHostFragment) {
    this.rootView = rootView;
    this.cfgnwSmartPairModeNavHostFragment = cfgnwSmartPairModeNavHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivitySmartPairModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivitySmartPairModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater; attaching is done only by the addView below.
    View root = inflater.inflate(R.layout.cfgnw_activity_smart_pair_mode, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivitySmartPairModeBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a missing view always reports the fragment container's id.
    missingId: {
      id = R.id.cfgnw_smart_pair_mode_nav_host_fragment;
      FragmentContainerView cfgnwSmartPairModeNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartPairModeNavHostFragment == null) {
        break missingId;
      }

      return new CfgnwActivitySmartPairModeBinding((LinearLayout) rootView, cfgnwSmartPairModeNavHostFragment);
    }
    // Maps the id to its resource name for a readable exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
