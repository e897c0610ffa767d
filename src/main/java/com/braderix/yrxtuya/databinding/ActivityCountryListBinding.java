/*
 * Wraps the activity_country_list layout. It holds a menu bar binding, a search bar container with
 * its icon and text input, a plain View, and a CountryListView, all under a RelativeLayout root.
 * inflate turns the layout into views and passes the root to bind. bind checks the six ids in
 * declaration order and returns a filled-in instance only if every one resolves. On the first miss
 * it throws with that id's resource name.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.common.widget.contact.CountryListView;
import com.braderix.yrxtuya.R;

public final class ActivityCountryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding bind built from the included view, not the view itself.
   */
  @NonNull
  public final MenuBarDorbevoBinding countryListMenuBar;

  @NonNull
  public final RelativeLayout countrySearchBarContainer;

  @NonNull
  public final ImageView countrySearchInputIcon;

  @NonNull
  public final EditText countrySearchInputQuery;

  /**
   * Typed as a plain View because bind only needs the id to exist, not any subclass methods. Bound
   * from the id line_long.
   */
  @NonNull
  public final View lineLong;

  @NonNull
  public final CountryListView lvCountrySearchCountry;

  /**
   * Private; instances exist only after bind has found all six child views non-null.
   */
  private ActivityCountryListBinding(@NonNull RelativeLayout rootView,
      @NonNull MenuBarDorbevoBinding countryListMenuBar,
      @NonNull RelativeLayout countrySearchBarContainer,
      @NonNull ImageView countrySearchInputIcon, @NonNull EditText countrySearchInputQuery,
      @NonNull View lineLong, @NonNull CountryListView lvCountrySearchCountry) {
    this.rootView = rootView;
    this.countryListMenuBar = countryListMenuBar;
    this.countrySearchBarContainer = countrySearchBarContainer;
    this.countrySearchInputIcon = countrySearchInputIcon;
    this.countrySearchInputQuery = countrySearchInputQuery;
    this.lineLong = lineLong;
    this.lvCountrySearchCountry = lvCountrySearchCountry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to be turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root; false makes the inflater return the root itself,
    // not parent. Attaching, when asked for, follows on the next line and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup makes a break leave id pointing at the missing view. The
    // lookups run in field order, so only the earliest missing one is reported.
    missingId: {
      id = R.id.countryListMenuBar;
      View countryListMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (countryListMenuBar == null) {
        break missingId;
      }
      // Wrapping the include can itself throw if the menu bar layout lacks its own required views.
      MenuBarDorbevoBinding binding_countryListMenuBar = MenuBarDorbevoBinding.bind(countryListMenuBar);

      id = R.id.countrySearchBarContainer;
      RelativeLayout countrySearchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (countrySearchBarContainer == null) {
        break missingId;
      }

      id = R.id.countrySearchInputIcon;
      ImageView countrySearchInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (countrySearchInputIcon == null) {
        break missingId;
      }

      id = R.id.countrySearchInputQuery;
      EditText countrySearchInputQuery = ViewBindings.findChildViewById(rootView, id);
      if (countrySearchInputQuery == null) {
        break missingId;
      }

      // The layout id line_long is exposed under the field name lineLong.
      id = R.id.line_long;
      View lineLong = ViewBindings.findChildViewById(rootView, id);
      if (lineLong == null) {
        break missingId;
      }

      id = R.id.lvCountrySearchCountry;
      CountryListView lvCountrySearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (lvCountrySearchCountry == null) {
        break missingId;
      }

      // Casting requires the layout root to be a RelativeLayout; any other view type throws
      // ClassCastException.
      return new ActivityCountryListBinding((RelativeLayout) rootView, binding_countryListMenuBar,
          countrySearchBarContainer, countrySearchInputIcon, countrySearchInputQuery, lineLong,
          lvCountrySearchCountry);
    }
    // Reached only via a break; getResourceName turns the id into package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
