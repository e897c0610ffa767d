/*
 * Binds the views of the dialog_list layout to typed fields. inflate builds the view tree, and
 * bind looks up each required child by id and passes them all to the private constructor. Callers
 * get one object whose fields are set once and never reassigned. An instance exists only if every
 * lookup in bind succeeds; a missing child ends bind with a NullPointerException naming the id,
 * and getRoot returns the ConstraintLayout the lookups searched.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnCancel;

  @NonNull
  public final FButton btnOk;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rcMessage;

  @NonNull
  public final TextView tvButtonTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTip;

  private DialogListBinding(@NonNull ConstraintLayout rootView, @NonNull FButton btnCancel,
      @NonNull FButton btnOk, @NonNull Guideline guideline, @NonNull RecyclerView rcMessage,
      @NonNull TextView tvButtonTip, @NonNull TextView tvTitle, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.guideline = guideline;
    this.rcMessage = rcMessage;
    this.tvButtonTip = tvButtonTip;
    this.tvTitle = tvTitle;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from, and the
    // root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself below, so bind always receives the
    // inflated root rather than the parent. When attachToParent is true, parent must not be null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error can name the first missing view.
    int id;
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rcMessage;
      RecyclerView rcMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.tvButtonTip;
      TextView tvButtonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every child lookup succeeded.
      return new DialogListBinding((ConstraintLayout) rootView, btnCancel, btnOk, guideline,
          rcMessage, tvButtonTip, tvTitle, tvTopTip);
    }
    // Reached only by a break, with id holding the first missing view in lookup order: if btnOk
    // and tvTitle are both absent, the message names btnOk, in the package:id/btnOk form
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
