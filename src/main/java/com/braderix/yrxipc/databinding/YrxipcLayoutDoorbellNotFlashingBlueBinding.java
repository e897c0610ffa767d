/*
 * Maps the yrxipc_layout_doorbell_not_flashing_blue layout onto its ConstraintLayout root and nine
 * typed child fields: an FButton, a LinearLayout, a RelativeLayout, three ImageViews and three
 * TextViews. Both inflate overloads finish in bind, as does any caller that already holds the
 * inflated root. bind searches for the nine IDs one after another. It either builds the binding
 * with all of them or stops at the first absent one and throws, so the class never holds a partial
 * set of views.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;

public final class YrxipcLayoutDoorbellNotFlashingBlueBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FButton resetSuccessButton;

  /**
   * Both container and containerTitle are view groups; the fields hold the groups themselves, not
   * their contents.
   */
  @NonNull public final LinearLayout container;

  @NonNull public final RelativeLayout containerTitle;

  @NonNull public final ImageView leftIcon;

  @NonNull public final ImageView rightIcon;

  @NonNull public final ImageView unableFindIcon;

  @NonNull public final TextView titleText;

  @NonNull public final TextView unableFindInfo1;

  @NonNull public final TextView unableFindInfo2;

  /**
   * Takes all ten views in the same order bind finds them, and does no lookup or check of its own.
   */
  public YrxipcLayoutDoorbellNotFlashingBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton resetSuccessButton, @NonNull LinearLayout container,
      @NonNull RelativeLayout containerTitle, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView unableFindIcon, @NonNull TextView titleText,
      @NonNull TextView unableFindInfo1, @NonNull TextView unableFindInfo2) {
    this.rootView = rootView;
    this.resetSuccessButton = resetSuccessButton;
    this.container = container;
    this.containerTitle = containerTitle;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.unableFindIcon = unableFindIcon;
    this.titleText = titleText;
    this.unableFindInfo1 = unableFindInfo1;
    this.unableFindInfo2 = unableFindInfo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcLayoutDoorbellNotFlashingBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, which leaves the root without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcLayoutDoorbellNotFlashingBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the root, not the parent; bind depends on
    // receiving the root.
    View root = inflater.inflate(R.layout.yrxipc_layout_doorbell_not_flashing_blue, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcLayoutDoorbellNotFlashingBlueBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share one id variable. Each assignment comes before its search, so after a
    // break id still holds the ID that failed.
    missingId: {
      id = R.id.btnResetSuccess;
      FButton resetSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (resetSuccessButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      RelativeLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ivUnableFind;
      ImageView unableFindIcon = ViewBindings.findChildViewById(rootView, id);
      if (unableFindIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvUnableFindInfo1;
      TextView unableFindInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (unableFindInfo1 == null) {
        break missingId;
      }

      id = R.id.tvUnableFindInfo2;
      TextView unableFindInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (unableFindInfo2 == null) {
        break missingId;
      }

      // Reached only once all nine lookups returned non-null; the cast expects a ConstraintLayout
      // root.
      return new YrxipcLayoutDoorbellNotFlashingBlueBinding((ConstraintLayout) rootView,
          resetSuccessButton, container, containerTitle, leftIcon, rightIcon, unableFindIcon,
          titleText, unableFindInfo1, unableFindInfo2);
    }
    // Example: if ivUnableFind is absent, the break leaves R.id.ivUnableFind in id, and the
    // message ends with its name in package:id/ivUnableFind form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
