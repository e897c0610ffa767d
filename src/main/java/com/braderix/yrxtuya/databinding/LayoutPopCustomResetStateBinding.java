/*
 * Binds the views of the layout_pop_custom_reset_state layout. Either inflate overload builds the
 * view tree, and both end in bind. bind finds seven required children by id, and the private
 * constructor stores them with the LinearLayout root in final fields. Callers use inflate when
 * they need a new tree and bind when the tree already exists, so a missing child fails the same
 * way on both paths. The three btnPower TextViews and the two FButtons are public fields for the
 * caller to wire up.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public final class LayoutPopCustomResetStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPowerOff;

  @NonNull
  public final TextView btnPowerOn;

  @NonNull
  public final TextView btnPowerRemember;

  @NonNull
  public final FButton btnResetStateCancel;

  @NonNull
  public final FButton btnResetStateConfirm;

  @NonNull
  public final LinearLayout containerBtn;

  @NonNull
  public final TextView tvPowerTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutPopCustomResetStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPowerOff, @NonNull TextView btnPowerOn,
      @NonNull TextView btnPowerRemember, @NonNull FButton btnResetStateCancel,
      @NonNull FButton btnResetStateConfirm, @NonNull LinearLayout containerBtn,
      @NonNull TextView tvPowerTitle) {
    this.rootView = rootView;
    this.btnPowerOff = btnPowerOff;
    this.btnPowerOn = btnPowerOn;
    this.btnPowerRemember = btnPowerRemember;
    this.btnResetStateCancel = btnResetStateCancel;
    this.btnResetStateConfirm = btnResetStateConfirm;
    this.containerBtn = containerBtn;
    this.tvPowerTitle = tvPowerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopCustomResetStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from its layout_*
    // attributes, and nothing is attached; the caller adds getRoot() where it wants it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopCustomResetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make layout params suited to that
    // parent, while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.layout_pop_custom_reset_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopCustomResetStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null and leaves the
    // block, id still holds the child that was missing. Lookups run in field order, so only the
    // first missing child is reported. Example: if btnPowerOff is found but btnPowerOn is not, id
    // is R.id.btnPowerOn at the break.
    missingId: {
      id = R.id.btnPowerOff;
      TextView btnPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerOff == null) {
        break missingId;
      }

      id = R.id.btnPowerOn;
      TextView btnPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerOn == null) {
        break missingId;
      }

      id = R.id.btnPowerRemember;
      TextView btnPowerRemember = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerRemember == null) {
        break missingId;
      }

      id = R.id.btnResetStateCancel;
      FButton btnResetStateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnResetStateCancel == null) {
        break missingId;
      }

      id = R.id.btnResetStateConfirm;
      FButton btnResetStateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnResetStateConfirm == null) {
        break missingId;
      }

      id = R.id.containerBtn;
      LinearLayout containerBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerBtn == null) {
        break missingId;
      }

      id = R.id.tvPowerTitle;
      TextView tvPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutPopCustomResetStateBinding((LinearLayout) rootView, btnPowerOff,
          btnPowerOn, btnPowerRemember, btnResetStateCancel, btnResetStateConfirm, containerBtn,
          tvPowerTitle);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
