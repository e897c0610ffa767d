/*
 * Binds the three required views of the activity_lamp_theme layout (a back image, a RecyclerView
 * and a TitleBarView) under a ConstraintLayout root. The inflate overloads inflate the layout
 * detached and pass its root to bind. bind checks each id in turn and throws naming the first
 * missing one, so a returned binding has no null fields.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.braderix.yrxtuya.R;

public final class ActivityLampThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThemeBack;

  @NonNull
  public final RecyclerView themeSelect;

  @NonNull
  public final TitleBarView titlebar;

  private ActivityLampThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThemeBack, @NonNull RecyclerView themeSelect,
      @NonNull TitleBarView titlebar) {
    this.rootView = rootView;
    this.ivThemeBack = ivThemeBack;
    this.themeSelect = themeSelect;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not parent; attaching
    // happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_lamp_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampThemeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id left at the view that
    // was absent.
    missingId: {
      id = R.id.ivThemeBack;
      ImageView ivThemeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBack == null) {
        break missingId;
      }

      id = R.id.theme_select;
      RecyclerView themeSelect = ViewBindings.findChildViewById(rootView, id);
      if (themeSelect == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityLampThemeBinding((ConstraintLayout) rootView, ivThemeBack, themeSelect,
          titlebar);
    }
    // Turns the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
