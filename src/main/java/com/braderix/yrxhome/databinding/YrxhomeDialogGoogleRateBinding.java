/*
 * Typed view binding for the yrxhome_dialog_google_rate layout: a RelativeLayout root holding
 * cancel and OK FButtons, a RoundedImageView icon, and title and message TextViews. inflate
 * inflates the layout without attaching it, optionally adds it to the parent, and hands it to
 * bind. bind looks up all five children in a fixed order and throws a NullPointerException naming
 * the first id not found, so a layout edit that drops or renames an id fails at bind time, not
 * later on first use.
 */
package com.braderix.yrxhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.braderix.yrxhome.R;

public final class YrxhomeDialogGoogleRateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FButton btnCancel;

  @NonNull
  public final FButton btnOk;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public YrxhomeDialogGoogleRateBinding(@NonNull RelativeLayout rootView,
      @NonNull FButton btnCancel, @NonNull FButton btnOk, @NonNull RoundedImageView ivIcon,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxhomeDialogGoogleRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxhomeDialogGoogleRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yrxhome_dialog_google_rate, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxhomeDialogGoogleRateBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which missing id is reported: if both btnOk and tvTitle are
    // absent, the error names btnOk.
    missingId: {
      id = R.id.btnCancel;
      FButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      FButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // findChildViewById searches below rootView, so each id must sit on a descendant and never
      // on the root itself.
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once all five children are found; a root of another type
      // throws ClassCastException here.
      return new YrxhomeDialogGoogleRateBinding((RelativeLayout) rootView, btnCancel, btnOk, ivIcon,
          tvMessage, tvTitle);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
