/*
 * Binds the country selection row. It finds its single name text inside a LinearLayout root and
 * throws a NullPointerException naming the id if that text is missing.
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

public final class LayoutCountrySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countrySelectName;

  private LayoutCountrySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView countrySelectName) {
    this.rootView = rootView;
    this.countrySelectName = countrySelectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards makes bind work on the row itself.
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountrySelectBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.countrySelectName;
      TextView countrySelectName = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new LayoutCountrySelectBinding((LinearLayout) rootView, countrySelectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
