/*
 * Binds the member details layout: a ConstraintLayout root with a remove button, four LinearLayout
 * rows, a rounded portrait, an arrow image, an included menu bar and four TextViews. inflate
 * builds the tree and delegates to bind. bind resolves twelve children below the root, builds the
 * menu bar's binding, and reuses the root itself as managerAccountRoot. The private constructor
 * runs only after every lookup succeeds, so callers either get a fully populated binding or an
 * exception that names the first missing view.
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

public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnMemberRemove;

  /**
   * One of four LinearLayout rows; each must be present in the layout, or bind fails on its id.
   */
  @NonNull
  public final LinearLayout containerAccount;

  @NonNull
  public final LinearLayout containerMemberAccess;

  @NonNull
  public final LinearLayout containerNickname;

  @NonNull
  public final LinearLayout containerSharedDevice;

  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final ImageView ivSharedArrow;

  @NonNull
  public final MenuBarDorbevoBinding managerAccountMenuBar;

  /**
   * Same instance as the private rootView, made public under this name.
   */
  @NonNull
  public final ConstraintLayout managerAccountRoot;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMemberAccess;

  @NonNull
  public final TextView tvMemberSharedDevice;

  @NonNull
  public final TextView tvNickName;

  private ActivityMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnMemberRemove, @NonNull LinearLayout containerAccount,
      @NonNull LinearLayout containerMemberAccess, @NonNull LinearLayout containerNickname,
      @NonNull LinearLayout containerSharedDevice, @NonNull RoundedImageView ivPortrait,
      @NonNull ImageView ivSharedArrow, @NonNull MenuBarDorbevoBinding managerAccountMenuBar,
      @NonNull ConstraintLayout managerAccountRoot, @NonNull TextView tvAccount,
      @NonNull TextView tvMemberAccess, @NonNull TextView tvMemberSharedDevice,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnMemberRemove = btnMemberRemove;
    this.containerAccount = containerAccount;
    this.containerMemberAccess = containerMemberAccess;
    this.containerNickname = containerNickname;
    this.containerSharedDevice = containerSharedDevice;
    this.ivPortrait = ivPortrait;
    this.ivSharedArrow = ivSharedArrow;
    this.managerAccountMenuBar = managerAccountMenuBar;
    this.managerAccountRoot = managerAccountRoot;
    this.tvAccount = tvAccount;
    this.tvMemberAccess = tvMemberAccess;
    this.tvMemberSharedDevice = tvMemberSharedDevice;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done separately so that bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The checks run in field order, so when several views are missing the earliest one,
      // starting from btnMemberRemove, is the one reported.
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

      id = R.id.containerSharedDevice;
      LinearLayout containerSharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (containerSharedDevice == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      RoundedImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivSharedArrow;
      ImageView ivSharedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedArrow == null) {
        break missingId;
      }

      id = R.id.managerAccountMenuBar;
      View managerAccountMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (managerAccountMenuBar == null) {
        break missingId;
      }
      // Builds the nested menu-bar binding at once; a failure inside it throws before the four
      // text views are looked up.
      MenuBarDorbevoBinding binding_managerAccountMenuBar = MenuBarDorbevoBinding.bind(managerAccountMenuBar);

      // Cast from the root rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after eight successful lookups.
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

      id = R.id.tvMemberSharedDevice;
      TextView tvMemberSharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSharedDevice == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // rootView is cast again, giving the same object for the root and managerAccountRoot.
      return new ActivityMemberBinding((ConstraintLayout) rootView, btnMemberRemove,
          containerAccount, containerMemberAccess, containerNickname, containerSharedDevice,
          ivPortrait, ivSharedArrow, binding_managerAccountMenuBar, managerAccountRoot, tvAccount,
          tvMemberAccess, tvMemberSharedDevice, tvNickName);
    }
    // id holds the failing lookup. For example, if tvNickName alone is missing, all eleven earlier
    // lookups and the menu bar's bind complete, and the message names tvNickName's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
