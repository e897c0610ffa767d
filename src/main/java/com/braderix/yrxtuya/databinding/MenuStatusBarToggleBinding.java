/*
 * Binds the menu_status_bar_toggle layout, whose ConstraintLayout root holds three ImageViews, a
 * LinearLayout and a TextView. bind looks up those five by id and takes titlebarRoot to be the
 * root view itself, so titlebarRoot and getRoot() return the same object. inflate builds the tree
 * and always ends in bind, so both entry points share the same missing-view check.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class MenuStatusBarToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Filled from R.id.status_view; the id does not match the field's spelling.
   */
  @NonNull
  public final LinearLayout statusView;

  /**
   * The same object as rootView, not a separate child; changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout titlebarRoot;

  @NonNull
  public final TextView tvTitle;

  private MenuStatusBarToggleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivTitle, @NonNull LinearLayout statusView,
      @NonNull ConstraintLayout titlebarRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.statusView = statusView;
    this.titlebarRoot = titlebarRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuStatusBarToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuStatusBarToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching depends only on attachToParent below.
    View root = inflater.inflate(R.layout.menu_status_bar_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuStatusBarToggleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ivLeft, ivRight, ivTitle, status_view, tvTitle; the first null stops the checks,
    // and id keeps that view's id for the message.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.status_view;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // No lookup here, so titlebarRoot can never trigger the missing-view exception; it is the
      // root cast to ConstraintLayout, and a root of another type throws ClassCastException.
      ConstraintLayout titlebarRoot = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as titlebarRoot.
      return new MenuStatusBarToggleBinding((ConstraintLayout) rootView, ivLeft, ivRight, ivTitle,
          statusView, titlebarRoot, tvTitle);
    }
    // id names the first view that failed; its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
