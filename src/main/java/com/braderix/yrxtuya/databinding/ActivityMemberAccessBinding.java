/*
 * Binds the member-access layout, a ConstraintLayout root holding two Guidelines, a delete icon, a
 * rounded portrait, an included menu bar, a RecyclerView and three TextViews. inflate creates the
 * tree and hands it to bind. bind finds nine children in turn, wraps the menu bar in its own
 * binding, and takes managerAccountRoot straight from the root. The private constructor runs only
 * when all lookups succeed, so every public field is non-null and fixed from then on.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.braderix.yrxtuya.R;

public final class ActivityMemberAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like any other view, so a layout lacking either one fails bind with
   * its id.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final MenuBarDorbevoBinding managerAccountMenuBar;

  /**
   * The same object as rootView, exposed publicly; rootView itself is only returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout managerAccountRoot;

  @NonNull
  public final RecyclerView rcvDevices;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOption;

  private ActivityMemberAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull ImageView ivDelete,
      @NonNull RoundedImageView ivPortrait, @NonNull MenuBarDorbevoBinding managerAccountMenuBar,
      @NonNull ConstraintLayout managerAccountRoot, @NonNull RecyclerView rcvDevices,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.ivDelete = ivDelete;
    this.ivPortrait = ivPortrait;
    this.managerAccountMenuBar = managerAccountMenuBar;
    this.managerAccountRoot = managerAccountRoot;
    this.rcvDevices = rcvDevices;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters for that container without
    // attaching it.
    View root = inflater.inflate(R.layout.activity_member_access, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberAccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The guidelines are checked before any visible view, so their absence is reported ahead of
      // the others.
      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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
      // The menu bar's own bind runs here, so an error inside it surfaces before rcvDevices and
      // the text views are checked.
      MenuBarDorbevoBinding binding_managerAccountMenuBar = MenuBarDorbevoBinding.bind(managerAccountMenuBar);

      // Taken from the root instead of looked up, and only after five lookups succeed. A root of
      // the wrong type therefore throws ClassCastException only once those five children are
      // found.
      ConstraintLayout managerAccountRoot = (ConstraintLayout) rootView;

      id = R.id.rcvDevices;
      RecyclerView rcvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rcvDevices == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as managerAccountRoot.
      return new ActivityMemberAccessBinding((ConstraintLayout) rootView, guideline6, guideline7,
          ivDelete, ivPortrait, binding_managerAccountMenuBar, managerAccountRoot, rcvDevices,
          tvEmail, tvName, tvOption);
    }
    // Resolves the failing id to its resource name for the message. If only tvOption is missing,
    // all eight earlier lookups and the menu bar's bind run first, and then this names tvOption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
