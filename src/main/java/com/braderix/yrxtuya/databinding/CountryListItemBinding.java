/*
 * Connects a country_list_item view to its name TextView and section TextView, so code filling a
 * row sets both texts through fields. bind requires both IDs under a LinearLayout root and throws,
 * naming the first one that is missing.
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

import com.braderix.yrxtuya.R;

public final class CountryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both text views are required, so a row layout without a section header cannot be bound with
   * this class.
   */
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView sectionTextView;

  private CountryListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView,
      @NonNull TextView sectionTextView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.sectionTextView = sectionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the row gets that parent's layout parameters but is
   * left unattached, so placing it is up to the caller.
   */
  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Checked second, so the error names this view only when nameView was found.
      id = R.id.sectionTextView;
      TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      // The row's top element must be a LinearLayout for this cast to succeed.
      return new CountryListItemBinding((LinearLayout) rootView, nameView, sectionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
