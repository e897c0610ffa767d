/*
 * Gives typed access to the yrxipc_layout_doorbell_error layout: two FButtons and four TextViews
 * under a ConstraintLayout root. Construction goes through bind, reached from either inflate
 * overload or directly with an existing root. bind resolves the six children in a fixed order and
 * throws on the first one missing, so code holding this binding can use every field without null
 * checks.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;

public final class YrxipcLayoutDoorbellErrorBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FButton cableConnectionButton;

  @NonNull public final FButton tryAgainButton;

  @NonNull public final TextView text1;

  @NonNull public final TextView text2;

  @NonNull public final TextView step1Text;

  @NonNull public final TextView step2Text;

  /**
   * Assigns the root and the six child views without checking that they belong to one tree; bind
   * is the path that guarantees that.
   */
  public YrxipcLayoutDoorbellErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton cableConnectionButton, @NonNull FButton tryAgainButton,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView step1Text,
      @NonNull TextView step2Text) {
    this.rootView = rootView;
    this.cableConnectionButton = cableConnectionButton;
    this.tryAgainButton = tryAgainButton;
    this.text1 = text1;
    this.text2 = text2;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcLayoutDoorbellErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcLayoutDoorbellErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater size the root from the parent's
    // layout params. The inflater still returns the root itself, which bind needs in order to
    // search its children.
    View root = inflater.inflate(R.layout.yrxipc_layout_doorbell_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcLayoutDoorbellErrorBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order btn_cable_connection, btn_try_again, tv_1, tv_2, tv_step1, tv_step2.
    // If tv_1 and tv_step2 are both absent, the error names tv_1 alone.
    missingId: {
      id = R.id.btn_cable_connection;
      FButton cableConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (cableConnectionButton == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      FButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. Otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new YrxipcLayoutDoorbellErrorBinding((ConstraintLayout) rootView,
          cableConnectionButton, tryAgainButton, text1, text2, step1Text, step2Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
