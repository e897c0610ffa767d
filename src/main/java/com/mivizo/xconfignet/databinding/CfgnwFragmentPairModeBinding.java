/*
 * Binds the cfgnw_fragment_pair_mode layout, exposing its LinearLayout root, a TextView and a
 * RecyclerView as final fields. The inflate methods build the tree and forward to bind. bind
 * checks both children by id, tip first, and throws a NullPointerException naming whichever one is
 * first found missing.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_fragment_pair_mode layout. */
public final class CfgnwFragmentPairModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfgnwPairModeTip;

  /**
   * Only the view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView cfgnwPairModeList;

  private CfgnwFragmentPairModeBinding(@NonNull LinearLayout rootView, @NonNull TextView cfgnwPairModeTip, @NonNull RecyclerView cfgnwPairModeList) {
    this.rootView = rootView;
    this.cfgnwPairModeTip = cfgnwPairModeTip;
    this.cfgnwPairModeList = cfgnwPairModeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentPairModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentPairModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfgnw_fragment_pair_mode, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentPairModeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the exception with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.cfgnw_pair_mode_tip;
      TextView cfgnwPairModeTip = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwPairModeTip == null) {
        break missingId;
      }

      id = R.id.cfgnw_pair_mode_list;
      RecyclerView cfgnwPairModeList = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwPairModeList == null) {
        break missingId;
      }

      return new CfgnwFragmentPairModeBinding((LinearLayout) rootView, cfgnwPairModeTip, cfgnwPairModeList);
    }
    // If both children are absent, only cfgnw_pair_mode_tip is named, because its lookup runs
    // first and ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
