/*
 * Binds the help layout with an icon, two texts labeled account and model, a next button and a
 * next link, all under a LinearLayout root. The inflate overloads inflate the layout and hand the
 * view to bind, which finds the five children in a fixed order. If all five are found, the private
 * constructor is called; otherwise bind throws. Each field is therefore non-null once an instance
 * exists.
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

/** Holds the views of the cfgnw_layout_smart_scanning_bound_by_other_help layout. */
public final class CfgnwLayoutSmartScanningBoundByOtherHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cfgnwSmartScanningBoundByOtherHelpIcon;

  @NonNull
  public final TextView cfgnwSmartScanningBoundByOtherHelpAccount;

  @NonNull
  public final TextView cfgnwSmartScanningBoundByOtherHelpModel;

  @NonNull
  public final FButton cfgnwSmartScanningBoundByOtherHelpNextBtn;

  @NonNull
  public final TextView cfgnwSmartScanningBoundByOtherHelpNextLink;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * found.
   */
  private CfgnwLayoutSmartScanningBoundByOtherHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView cfgnwSmartScanningBoundByOtherHelpIcon, @NonNull TextView cfgnwSmartScanningBoundByOtherHelpAccount, @NonNull TextView cfgnwSmartScanningBoundByOtherHelpModel, @NonNull FButton cfgnwSmartScanningBoundByOtherHelpNextBtn, @NonNull TextView cfgnwSmartScanningBoundByOtherHelpNextLink) {
    this.rootView = rootView;
    this.cfgnwSmartScanningBoundByOtherHelpIcon = cfgnwSmartScanningBoundByOtherHelpIcon;
    this.cfgnwSmartScanningBoundByOtherHelpAccount = cfgnwSmartScanningBoundByOtherHelpAccount;
    this.cfgnwSmartScanningBoundByOtherHelpModel = cfgnwSmartScanningBoundByOtherHelpModel;
    this.cfgnwSmartScanningBoundByOtherHelpNextBtn = cfgnwSmartScanningBoundByOtherHelpNextBtn;
    this.cfgnwSmartScanningBoundByOtherHelpNextLink = cfgnwSmartScanningBoundByOtherHelpNextLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwLayoutSmartScanningBoundByOtherHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwLayoutSmartScanningBoundByOtherHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied with addView rather than by the inflater, so the view is bound the
    // same way in both cases. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cfgnw_layout_smart_scanning_bound_by_other_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwLayoutSmartScanningBoundByOtherHelpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each one stores its id before searching. The block
    // breaks at the first null, and id keeps the id of the view that was not found.
    missingId: {
      id = R.id.cfgnw_smart_scanning_bound_by_other_help_icon;
      ImageView cfgnwSmartScanningBoundByOtherHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundByOtherHelpIcon == null) {
        break missingId;
      }

      // Example: if the icon is found but the account text is missing, id is the account id at the
      // break, and the exception names that id rather than the icon's.
      id = R.id.cfgnw_smart_scanning_bound_by_other_help_account;
      TextView cfgnwSmartScanningBoundByOtherHelpAccount = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundByOtherHelpAccount == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_bound_by_other_help_model;
      TextView cfgnwSmartScanningBoundByOtherHelpModel = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundByOtherHelpModel == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_bound_by_other_help_next_btn;
      FButton cfgnwSmartScanningBoundByOtherHelpNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundByOtherHelpNextBtn == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_bound_by_other_help_next_link;
      TextView cfgnwSmartScanningBoundByOtherHelpNextLink = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundByOtherHelpNextLink == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded. The cast needs the layout's root to be a
      // LinearLayout.
      return new CfgnwLayoutSmartScanningBoundByOtherHelpBinding((LinearLayout) rootView, cfgnwSmartScanningBoundByOtherHelpIcon, cfgnwSmartScanningBoundByOtherHelpAccount, cfgnwSmartScanningBoundByOtherHelpModel, cfgnwSmartScanningBoundByOtherHelpNextBtn, cfgnwSmartScanningBoundByOtherHelpNextLink);
    }
    // The message is built from the resource name of the last id assigned, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
