/*
 * Provides typed fields for twelve views that the activity_home_manager layout must contain under
 * a ConstraintLayout root. Both inflate overloads build the tree and call bind. bind checks each
 * id in field order and wraps the menu bar view in a MenuBarToggleBinding, rather than the
 * MenuBarDorbevoBinding the other bindings here use. Only then does it call the private
 * constructor. A single missing view stops the whole bind with a NullPointerException naming it,
 * so no partly filled instance is ever returned.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivityHomeManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnHomeManagerGuestAdd;

  @NonNull
  public final TextView btnHomeManagerOwnerAdd;

  @NonNull
  public final FrameLayout flHomeList;

  /**
   * Typed as MenuBarToggleBinding, so the view found under homeManagerMenuBar is wrapped by that
   * class's bind inside bind below.
   */
  @NonNull
  public final MenuBarToggleBinding homeManagerMenuBar;

  @NonNull
  public final RecyclerView rcvHomeList;

  @NonNull
  public final RecyclerView rcvHomeManagerDevice;

  @NonNull
  public final RecyclerView rcvHomeManagerGuest;

  @NonNull
  public final RecyclerView rcvHomeManagerOwner;

  @NonNull
  public final TextView tvHomeManagerGuestTitle;

  @NonNull
  public final TextView tvHomeManagerOwnerTitle;

  @NonNull
  public final View vLineGuest;

  @NonNull
  public final View vLineOwer;

  /**
   * Receives views that bind has already checked to be non-null. Because the constructor is
   * private, bind is the only way to obtain an instance, and both inflate overloads go through it.
   */
  private ActivityHomeManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnHomeManagerGuestAdd, @NonNull TextView btnHomeManagerOwnerAdd,
      @NonNull FrameLayout flHomeList, @NonNull MenuBarToggleBinding homeManagerMenuBar,
      @NonNull RecyclerView rcvHomeList, @NonNull RecyclerView rcvHomeManagerDevice,
      @NonNull RecyclerView rcvHomeManagerGuest, @NonNull RecyclerView rcvHomeManagerOwner,
      @NonNull TextView tvHomeManagerGuestTitle, @NonNull TextView tvHomeManagerOwnerTitle,
      @NonNull View vLineGuest, @NonNull View vLineOwer) {
    this.rootView = rootView;
    this.btnHomeManagerGuestAdd = btnHomeManagerGuestAdd;
    this.btnHomeManagerOwnerAdd = btnHomeManagerOwnerAdd;
    this.flHomeList = flHomeList;
    this.homeManagerMenuBar = homeManagerMenuBar;
    this.rcvHomeList = rcvHomeList;
    this.rcvHomeManagerDevice = rcvHomeManagerDevice;
    this.rcvHomeManagerGuest = rcvHomeManagerGuest;
    this.rcvHomeManagerOwner = rcvHomeManagerOwner;
    this.tvHomeManagerGuestTitle = tvHomeManagerGuestTitle;
    this.tvHomeManagerOwnerTitle = tvHomeManagerOwnerTitle;
    this.vLineGuest = vLineGuest;
    this.vLineOwer = vLineOwer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and id is overwritten before each one. If, say, flHomeList
    // and rcvHomeList are both missing, the break at flHomeList leaves id at R.id.flHomeList, and
    // the later lookups are never tried.
    missingId: {
      id = R.id.btnHomeManagerGuestAdd;
      TextView btnHomeManagerGuestAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeManagerGuestAdd == null) {
        break missingId;
      }

      id = R.id.btnHomeManagerOwnerAdd;
      TextView btnHomeManagerOwnerAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeManagerOwnerAdd == null) {
        break missingId;
      }

      id = R.id.flHomeList;
      FrameLayout flHomeList = ViewBindings.findChildViewById(rootView, id);
      if (flHomeList == null) {
        break missingId;
      }

      id = R.id.homeManagerMenuBar;
      View homeManagerMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (homeManagerMenuBar == null) {
        break missingId;
      }
      // Nothing thrown by MenuBarToggleBinding.bind is caught here. It passes straight to the
      // caller instead of going through the missingId path, which only a break reaches.
      MenuBarToggleBinding binding_homeManagerMenuBar = MenuBarToggleBinding.bind(homeManagerMenuBar);

      id = R.id.rcvHomeList;
      RecyclerView rcvHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rcvHomeList == null) {
        break missingId;
      }

      id = R.id.rcvHomeManagerDevice;
      RecyclerView rcvHomeManagerDevice = ViewBindings.findChildViewById(rootView, id);
      if (rcvHomeManagerDevice == null) {
        break missingId;
      }

      id = R.id.rcvHomeManagerGuest;
      RecyclerView rcvHomeManagerGuest = ViewBindings.findChildViewById(rootView, id);
      if (rcvHomeManagerGuest == null) {
        break missingId;
      }

      id = R.id.rcvHomeManagerOwner;
      RecyclerView rcvHomeManagerOwner = ViewBindings.findChildViewById(rootView, id);
      if (rcvHomeManagerOwner == null) {
        break missingId;
      }

      id = R.id.tvHomeManagerGuestTitle;
      TextView tvHomeManagerGuestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeManagerGuestTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeManagerOwnerTitle;
      TextView tvHomeManagerOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeManagerOwnerTitle == null) {
        break missingId;
      }

      id = R.id.vLineGuest;
      View vLineGuest = ViewBindings.findChildViewById(rootView, id);
      if (vLineGuest == null) {
        break missingId;
      }

      id = R.id.vLineOwer;
      View vLineOwer = ViewBindings.findChildViewById(rootView, id);
      if (vLineOwer == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. A root that is not a ConstraintLayout
      // passes every id lookup and then fails here with a ClassCastException.
      return new ActivityHomeManagerBinding((ConstraintLayout) rootView, btnHomeManagerGuestAdd,
          btnHomeManagerOwnerAdd, flHomeList, binding_homeManagerMenuBar, rcvHomeList,
          rcvHomeManagerDevice, rcvHomeManagerGuest, rcvHomeManagerOwner, tvHomeManagerGuestTitle,
          tvHomeManagerOwnerTitle, vLineGuest, vLineOwer);
    }
    // Builds the message from the last id tried, for example "com.braderix.yrxtuya:id/vLineOwer".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in an exception, never in a null result, which keeps the @NonNull
    // return of bind true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
