/*
 * Wraps the activity_add_member layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each required child id once and wraps the two included layouts in their own binding
 * classes. If an id is absent, bind fails at once with that id's resource name. An instance never
 * changes after construction, and every field belongs to the one tree whose root getRoot returns.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public final class ActivityAddMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding object that bind built from the included view, not the view itself.
   */
  @NonNull
  public final MenuBarDorbevoBinding addMemberMenuBar;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final InputFrameView ipvConfirmEmail;

  @NonNull
  public final InputFrameView ipvEmail;

  @NonNull
  public final InputFrameView ipvName;

  @NonNull
  public final LayoutCountrySelectBinding signUpSelectCountry;

  @NonNull
  public final TextView tvAddMemberTip;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private ActivityAddMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull MenuBarDorbevoBinding addMemberMenuBar, @NonNull FButton btnDone,
      @NonNull InputFrameView ipvConfirmEmail, @NonNull InputFrameView ipvEmail,
      @NonNull InputFrameView ipvName, @NonNull LayoutCountrySelectBinding signUpSelectCountry,
      @NonNull TextView tvAddMemberTip, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.addMemberMenuBar = addMemberMenuBar;
    this.btnDone = btnDone;
    this.ipvConfirmEmail = ipvConfirmEmail;
    this.ipvEmail = ipvEmail;
    this.ipvName = ipvName;
    this.signUpSelectCountry = signUpSelectCountry;
    this.tvAddMemberTip = tvAddMemberTip;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root element's layout_ attributes
    // into layout params, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false keeps
    // the returned view the new root rather than parent, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_member, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, so callers must pass a real
      // container whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // missing. Only the first missing id in this order is ever reported.
    missingId: {
      id = R.id.addMemberMenuBar;
      View addMemberMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (addMemberMenuBar == null) {
        break missingId;
      }
      // Binding the include can itself throw if that layout's own required children are missing.
      MenuBarDorbevoBinding binding_addMemberMenuBar = MenuBarDorbevoBinding.bind(addMemberMenuBar);

      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ipvConfirmEmail;
      InputFrameView ipvConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (ipvConfirmEmail == null) {
        break missingId;
      }

      id = R.id.ipvEmail;
      InputFrameView ipvEmail = ViewBindings.findChildViewById(rootView, id);
      if (ipvEmail == null) {
        break missingId;
      }

      id = R.id.ipvName;
      InputFrameView ipvName = ViewBindings.findChildViewById(rootView, id);
      if (ipvName == null) {
        break missingId;
      }

      id = R.id.signUpSelectCountry;
      View signUpSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (signUpSelectCountry == null) {
        break missingId;
      }
      LayoutCountrySelectBinding binding_signUpSelectCountry = LayoutCountrySelectBinding.bind(signUpSelectCountry);

      id = R.id.tvAddMemberTip;
      TextView tvAddMemberTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMemberTip == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new ActivityAddMemberBinding((RelativeLayout) rootView, binding_addMemberMenuBar,
          btnDone, ipvConfirmEmail, ipvEmail, ipvName, binding_signUpSelectCountry, tvAddMemberTip,
          tvPrivacy);
    }
    // Reached only through a break; turns the numeric id into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
