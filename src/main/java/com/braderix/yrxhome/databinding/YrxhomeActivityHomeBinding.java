/*
 * Typed view binding for the yrxhome_activity_home layout. Both inflate overloads end in bind,
 * which looks up the bottom navigation bar and the view pager by id. It fails fast with a
 * NullPointerException naming the first id it cannot find, and it exposes the root
 * ConstraintLayout twice, as rootView and rootAlias.
 */
package com.braderix.yrxhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braderix.mergelib.pagerbottomtabstrip.PageNavigationView;
import com.braderix.yrxhome.R;

public final class YrxhomeActivityHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final PageNavigationView navBottomBar;

  @NonNull
  public final ViewPager viewPage;

  public YrxhomeActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias, @NonNull PageNavigationView navBottomBar,
      @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.navBottomBar = navBottomBar;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxhomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not applied, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxhomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so layout params resolve, but never attaches here. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.yrxhome_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxhomeActivityHomeBinding bind(@NonNull View rootView) {
    // Assumes the inflated root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    ConstraintLayout rootAlias = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the error below names exactly that view.
    missingId: {
      id = R.id.navBottomBar;
      // Searches the views under the root, not the root itself.
      PageNavigationView navBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (navBottomBar == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new YrxhomeActivityHomeBinding((ConstraintLayout) rootView, rootAlias, navBottomBar,
          viewPage);
    }
    // getResourceName yields the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
