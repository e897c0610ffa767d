/*
 * Holds typed references for the theme item layout: a LinearLayout root plus a modify area
 * (ctlModify, tvModify), a theme frame (flTheme), two image views and a theme label. bind checks
 * six child ids in declaration order, stops at the first one it cannot find, and throws a
 * NullPointerException that names that id. containerTheme is not looked up at all: it is the root
 * view itself, so it and getRoot always return the same object.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerTheme;

  @NonNull
  public final ConstraintLayout ctlModify;

  @NonNull
  public final FrameLayout flTheme;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTheme;

  private ItemThemeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerTheme,
      @NonNull ConstraintLayout ctlModify, @NonNull FrameLayout flTheme,
      @NonNull ImageView ivCircle, @NonNull ImageView ivTheme, @NonNull TextView tvModify,
      @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.containerTheme = containerTheme;
    this.ctlModify = ctlModify;
    this.flTheme = flTheme;
    this.ivCircle = ivCircle;
    this.ivTheme = ivTheme;
    this.tvModify = tvModify;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView and never rootView
      // itself, so the root's own id cannot be found that way and the root is reused for
      // containerTheme.
      LinearLayout containerTheme = (LinearLayout) rootView;

      // Lookups run ctlModify, flTheme, ivCircle, ivTheme, tvModify, tvTheme; if flTheme is
      // absent, id stays R.id.flTheme, the block is left, and the message names flTheme even if
      // later views are also missing.
      id = R.id.ctlModify;
      ConstraintLayout ctlModify = ViewBindings.findChildViewById(rootView, id);
      if (ctlModify == null) {
        break missingId;
      }

      id = R.id.flTheme;
      FrameLayout flTheme = ViewBindings.findChildViewById(rootView, id);
      if (flTheme == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.tvModify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      return new ItemThemeBinding((LinearLayout) rootView, containerTheme, ctlModify, flTheme,
          ivCircle, ivTheme, tvModify, tvTheme);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
