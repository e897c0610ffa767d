/*
 * Gives typed access to the views of the family member layout: the remove button, the account,
 * access and nickname rows with their texts, the portrait, the name arrow and an included menu
 * bar. Callers create it with an inflate method or by calling bind on an inflated root. bind
 * resolves each view by ID, wraps the menu bar in its own binding and exposes the root a second
 * time as managerAccountRoot. It throws at the first absent view, so no instance exists with a
 * null field.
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

import com.mivizo.quickui.button.FButton;
import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.braderix.yrxtuya.R;

public final class ActivityFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnMemberRemove;

  @NonNull
  public final LinearLayout containerAccount;

  @NonNull
  public final LinearLayout containerMemberAccess;

  @NonNull
  public final LinearLayout containerNickname;

  @NonNull
  public final ImageView ivNameArrow;

  /**
   * Typed as RoundedImageView and not as ImageView, so the layout element with this ID must be
   * that class or one derived from it for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final MenuBarDorbevoBinding managerAccountMenuBar;

  /**
   * The same ConstraintLayout as the private rootView; bind sets it by casting the root and not by
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout managerAccountRoot;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMemberAccess;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityFamilyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnMemberRemove, @NonNull LinearLayout containerAccount,
      @NonNull LinearLayout containerMemberAccess, @NonNull LinearLayout containerNickname,
      @NonNull ImageView ivNameArrow, @NonNull RoundedImageView ivPortrait,
      @NonNull MenuBarDorbevoBinding managerAccountMenuBar,
      @NonNull ConstraintLayout managerAccountRoot, @NonNull TextView tvAccount,
      @NonNull TextView tvMemberAccess, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnMemberRemove = btnMemberRemove;
    this.containerAccount = containerAccount;
    this.containerMemberAccess = containerMemberAccess;
    this.containerNickname = containerNickname;
    this.ivNameArrow = ivNameArrow;
    this.ivPortrait = ivPortrait;
    this.managerAccountMenuBar = managerAccountMenuBar;
    this.managerAccountRoot = managerAccountRoot;
    this.tvAccount = tvAccount;
    this.tvMemberAccess = tvMemberAccess;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off so that the returned view is the layout's root rather than the
    // parent. When attachToParent is true, parent must be non-null because the root is then added
    // to it.
    View root = inflater.inflate(R.layout.activity_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Views are checked in this order, and only the first missing one is reported. For example,
      // if both ivPortrait and tvAccount are absent, the error names ivPortrait.
      id = R.id.btnMemberRemove;
      FButton btnMemberRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberRemove == null) {
        break missingId;
      }

      id = R.id.containerAccount;
      LinearLayout containerAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerAccount == null) {
        break missingId;
      }

      id = R.id.containerMemberAccess;
      LinearLayout containerMemberAccess = ViewBindings.findChildViewById(rootView, id);
      if (containerMemberAccess == null) {
        break missingId;
      }

      id = R.id.containerNickname;
      LinearLayout containerNickname = ViewBindings.findChildViewById(rootView, id);
      if (containerNickname == null) {
        break missingId;
      }

      id = R.id.ivNameArrow;
      ImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      RoundedImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.managerAccountMenuBar;
      View managerAccountMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (managerAccountMenuBar == null) {
        break missingId;
      }
      // The included menu bar's root is wrapped in its own binding, and the field exposes that
      // binding and not a plain View.
      MenuBarDorbevoBinding binding_managerAccountMenuBar = MenuBarDorbevoBinding.bind(managerAccountMenuBar);

      // The root carries this ID, but findChildViewById searches only below the view it is given,
      // so the root is cast instead. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      ConstraintLayout managerAccountRoot = (ConstraintLayout) rootView;

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvMemberAccess;
      TextView tvMemberAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberAccess == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ActivityFamilyMemberBinding((ConstraintLayout) rootView, btnMemberRemove,
          containerAccount, containerMemberAccess, containerNickname, ivNameArrow, ivPortrait,
          binding_managerAccountMenuBar, managerAccountRoot, tvAccount, tvMemberAccess, tvNickName);
    }
    // The message uses the ID stored by the last lookup before the break, turned into a readable
    // resource name by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
