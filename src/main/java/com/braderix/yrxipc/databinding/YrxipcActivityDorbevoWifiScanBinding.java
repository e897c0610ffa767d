/*
 * Wraps the views of one inflated screen layout so callers get typed references without repeated
 * lookups. Both inflate overloads inflate R.layout.yrxipc_activity_dorbevo_wifi_scan and pass its
 * root to bind. bind looks up eleven child views by ID and hands them, with the root cast to
 * LinearLayout, to the constructor. All fields are final, so if the view tree is replaced, a new
 * binding has to be built from it.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;

/**
 * Holds the views of yrxipc_activity_dorbevo_wifi_scan. Every field is non-null once built through
 * bind, because bind throws rather than leave a field empty.
 */
public final class YrxipcActivityDorbevoWifiScanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FButton btnConnect;

  @NonNull
  public final TextView btnScanFailure;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivHomeToggle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the given views. It does no lookup and no runtime null check, so code that calls
   * it directly, bypassing bind, must supply views from the same layout.
   */
  public YrxipcActivityDorbevoWifiScanBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnConnect, @NonNull TextView btnScanFailure, @NonNull EditText etTitle,
      @NonNull ImageView ivHomeToggle, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivTitle, @NonNull RecyclerView recyclerView, @NonNull TextView tvRight,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnScanFailure = btnScanFailure;
    this.etTitle = etTitle;
    this.ivHomeToggle = ivHomeToggle;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.recyclerView = recyclerView;
    this.tvRight = tvRight;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityDorbevoWifiScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not resolved against any
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityDorbevoWifiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added by hand below. This way inflate returns
    // the layout's own root rather than the parent, and that root is what bind expects. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.yrxipc_activity_dorbevo_wifi_scan, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent combined with true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityDorbevoWifiScanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found, so the code after the block can name it. The lookups run in a fixed order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.btn_connect;
      FButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_scan_failure;
      TextView btnScanFailure = ViewBindings.findChildViewById(rootView, id);
      if (btnScanFailure == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivHomeToggle;
      ImageView ivHomeToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeToggle == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This check comes only after
      // all eleven lookups have succeeded.
      return new YrxipcActivityDorbevoWifiScanBinding((LinearLayout) rootView, btnConnect,
          btnScanFailure, etTitle, ivHomeToggle, ivLeft, ivRight, ivTitle, recyclerView, tvRight,
          tvTip, tvTitle);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the exception
    // names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
