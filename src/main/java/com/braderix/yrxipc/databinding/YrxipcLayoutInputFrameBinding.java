/*
 * Binds the yrxipc_layout_input_frame layout, exposing an ImageView, two TextViews and an
 * AutoCompleteTextView beneath a ConstraintLayout root. inflate builds the view tree and hands the
 * root to bind. bind finds the four children by ID and returns a binding only when all are
 * present; otherwise it throws with the missing view's name.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxipc.R;

public final class YrxipcLayoutInputFrameBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView inputButton;

  @NonNull public final TextView textInputButton;

  /**
   * Declared as AutoCompleteTextView, so the view at etInput must be that type or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull public final AutoCompleteTextView inputEdit;

  @NonNull public final TextView inputTitle;

  public YrxipcLayoutInputFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inputButton, @NonNull TextView textInputButton,
      @NonNull AutoCompleteTextView inputEdit, @NonNull TextView inputTitle) {
    this.rootView = rootView;
    this.inputButton = inputButton;
    this.textInputButton = textInputButton;
    this.inputEdit = inputEdit;
    this.inputTitle = inputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcLayoutInputFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcLayoutInputFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false makes the inflater return the root itself, which
    // bind needs. Attaching, if requested, happens just after.
    View root = inflater.inflate(R.layout.yrxipc_layout_input_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcLayoutInputFrameBinding bind(@NonNull View rootView) {
    int id;
    // btnInput, btnTxtInput, etInput and tvInputTitle are checked in that order, and only the
    // first missing one is reported.
    missingId: {
      id = R.id.btnInput;
      ImageView inputButton = ViewBindings.findChildViewById(rootView, id);
      if (inputButton == null) {
        break missingId;
      }

      id = R.id.btnTxtInput;
      TextView textInputButton = ViewBindings.findChildViewById(rootView, id);
      if (textInputButton == null) {
        break missingId;
      }

      id = R.id.etInput;
      AutoCompleteTextView inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.tvInputTitle;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      return new YrxipcLayoutInputFrameBinding((ConstraintLayout) rootView, inputButton,
          textInputButton, inputEdit, inputTitle);
    }
    // getResourceName converts the int ID into a readable name for the message. For example, a
    // missing input field gives a name ending in id/etInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
