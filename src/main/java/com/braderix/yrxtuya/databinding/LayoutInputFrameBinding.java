/*
 * Binds the input-frame layout: a ConstraintLayout that holds a title, an AutoCompleteTextView for
 * entry, and two action views, one an ImageView and one a TextView. bind resolves btnInput,
 * btnTxtInput, etInput and tvInputTitle in that order, and the first one missing becomes a
 * NullPointerException naming its resource. Every binding that is returned therefore holds all
 * four views.
 */
package com.braderix.yrxtuya.databinding;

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

import com.braderix.yrxtuya.R;

public final class LayoutInputFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnInput;

  @NonNull
  public final TextView btnTxtInput;

  /**
   * Because the field is typed AutoCompleteTextView, a different view type under this id would be
   * found but then fail with a ClassCastException when assigned from the generic findChildViewById
   * result.
   */
  @NonNull
  public final AutoCompleteTextView etInput;

  @NonNull
  public final TextView tvInputTitle;

  private LayoutInputFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnInput,
      @NonNull TextView btnTxtInput, @NonNull AutoCompleteTextView etInput,
      @NonNull TextView tvInputTitle) {
    this.rootView = rootView;
    this.btnInput = btnInput;
    this.btnTxtInput = btnTxtInput;
    this.etInput = etInput;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, ready for setContentView or a manual addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputFrameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // The lookup order decides the error: if both btnTxtInput and etInput are absent, id is
    // R.id.btnTxtInput when the block is left, so only that name appears in the message.
    missingId: {
      id = R.id.btnInput;
      ImageView btnInput = ViewBindings.findChildViewById(rootView, id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btnTxtInput;
      TextView btnTxtInput = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtInput == null) {
        break missingId;
      }

      id = R.id.etInput;
      AutoCompleteTextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvInputTitle;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      return new LayoutInputFrameBinding((ConstraintLayout) rootView, btnInput, btnTxtInput,
          etInput, tvInputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
