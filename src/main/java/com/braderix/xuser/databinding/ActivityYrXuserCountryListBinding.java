/*
 * Connects the country-list layout's root and its two required child views to typed fields.
 * Callers either inflate the layout, optionally adding it to a parent, or bind a root that is
 * already inflated. Both paths end in bind, which looks up each required id in turn and throws on
 * the first one that is absent, so a returned binding has every field set.
 */
package com.braderix.xuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braderix.xuser.R;
import com.dorbevo.common.widget.contact.CountryListView;
import com.mivizo.quickui.editbox.SmartEditBox;

/**
 * Binds layout activity_yr_xuser_country_list: the search box over the country list.
 */
public final class ActivityYrXuserCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartEditBox yrCountryListSearchEv;

  @NonNull
  public final CountryListView yrCountryListCountryRv;

  private ActivityYrXuserCountryListBinding(@NonNull LinearLayout rootView, @NonNull SmartEditBox yrCountryListSearchEv, @NonNull CountryListView yrCountryListCountryRv) {
    this.rootView = rootView;
    this.yrCountryListSearchEv = yrCountryListSearchEv;
    this.yrCountryListCountryRv = yrCountryListCountryRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYrXuserCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrXuserCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. The parent still supplies the layout params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_yr_xuser_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYrXuserCountryListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break out of the block leaves the missing id here for the
    // message below.
    int id;
    missingId: {
      id = R.id.yr_country_list_search_ev;
      SmartEditBox yrCountryListSearchEv = ViewBindings.findChildViewById(rootView, id);
      if (yrCountryListSearchEv == null) {
        break missingId;
      }

      id = R.id.yr_country_list_country_rv;
      CountryListView yrCountryListCountryRv = ViewBindings.findChildViewById(rootView, id);
      if (yrCountryListCountryRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityYrXuserCountryListBinding((LinearLayout) rootView, yrCountryListSearchEv, yrCountryListCountryRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
