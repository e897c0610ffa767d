/*
 * Gives typed access to the nine views of the yrxipc_activity_doorbell_scan layout, whose root is
 * a ConstraintLayout. inflate creates the tree and hands it to bind. bind looks up eight children
 * by id in a fixed order, turns the included menu bar into its own binding and passes everything
 * to the constructor. The fields are final and are filled once. A missing child stops binding with
 * a NullPointerException that carries the id's resource name. Two ids differ from their fields:
 * content_view is stored in contentView, and pbParing is stored in pbPairing.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;

public final class YrxipcActivityDoorbellScanBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the layout; bind casts its argument to this type, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FButton btnSolve;

  /**
   * A second ConstraintLayout, nested under the root and found through the content_view id.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivConnectFail;

  @NonNull
  public final ImageView ivConnectSuccess;

  /**
   * Nested binding built from the included menu bar view, not the plain View returned by the
   * lookup.
   */
  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  /**
   * Filled from the child whose id is pbParing; the constructor argument keeps the field's
   * spelling.
   */
  @NonNull
  public final ProgressBar pbPairing;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInfo;

  public YrxipcActivityDoorbellScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnSolve, @NonNull ConstraintLayout contentView,
      @NonNull ImageView ivConnectFail, @NonNull ImageView ivConnectSuccess,
      @NonNull YrxipcMenuBarDorbevoBinding menuBar, @NonNull ProgressBar pbPairing,
      @NonNull TextView tvHelp, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnSolve = btnSolve;
    this.contentView = contentView;
    this.ivConnectFail = ivConnectFail;
    this.ivConnectSuccess = ivConnectSuccess;
    this.menuBar = menuBar;
    this.pbPairing = pbPairing;
    this.tvHelp = tvHelp;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityDoorbellScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes no parent and no attach, so the caller must add getRoot() to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityDoorbellScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; with attachToParent true it is added
    // explicitly below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.yrxipc_activity_doorbell_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityDoorbellScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup jumps to the throw after this block, with id left at the missing id; if
    // tvHelp is absent, the first six lookups have succeeded and the message names tvHelp.
    missingId: {
      id = R.id.btnSolve;
      FButton btnSolve = ViewBindings.findChildViewById(rootView, id);
      if (btnSolve == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivConnectFail;
      ImageView ivConnectFail = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectFail == null) {
        break missingId;
      }

      id = R.id.ivConnectSuccess;
      ImageView ivConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectSuccess == null) {
        break missingId;
      }

      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // Only reached once the included view was found, so the nested bind always gets a real view.
      YrxipcMenuBarDorbevoBinding binding_menuBar = YrxipcMenuBarDorbevoBinding.bind(menuBar);

      // The id spelling here is pbParing, while the field it fills is pbPairing.
      id = R.id.pbParing;
      ProgressBar pbParing = ViewBindings.findChildViewById(rootView, id);
      if (pbParing == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new YrxipcActivityDoorbellScanBinding((ConstraintLayout) rootView, btnSolve,
          contentView, ivConnectFail, ivConnectSuccess, binding_menuBar, pbParing, tvHelp, tvInfo);
    }
    // The numeric id is converted to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
