/*
 * Binds the custom name screen: a ConstraintLayout root with a done button, a scroll container, an
 * included menu bar, an input frame and a device icon. bind looks up the children in a fixed
 * order, wraps the menu bar in its own binding, and passes all of them to the constructor. The
 * first absent id ends the process with an exception. The inflate overloads only inflate the
 * layout and delegate to bind.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.widget.InputFrameView;

public final class YrxipcActivityCustomNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final ScrollView customNameContainer;

  /**
   * Holds a nested binding rather than a view, and its root is the view found under
   * R.id.customNameMenuBar.
   */
  @NonNull
  public final YrxipcMenuBarDorbevoBinding customNameMenuBar;

  @NonNull
  public final InputFrameView ipvCustomName;

  @NonNull
  public final ImageView ivDeviceIcon;

  public YrxipcActivityCustomNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnDone, @NonNull ScrollView customNameContainer,
      @NonNull YrxipcMenuBarDorbevoBinding customNameMenuBar,
      @NonNull InputFrameView ipvCustomName, @NonNull ImageView ivDeviceIcon) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.customNameContainer = customNameContainer;
    this.customNameMenuBar = customNameMenuBar;
    this.ipvCustomName = ipvCustomName;
    this.ivDeviceIcon = ivDeviceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityCustomNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityCustomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here, because the view joins parent on the next lines, and
    // those lines dereference parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yrxipc_activity_custom_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityCustomNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // pointing at that view. For example, a layout lacking ipvCustomName fails with that resource
    // name even though btnDone and the menu bar were found.
    missingId: {
      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.customNameContainer;
      ScrollView customNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (customNameContainer == null) {
        break missingId;
      }

      id = R.id.customNameMenuBar;
      // Taken as a plain View and wrapped by YrxipcMenuBarDorbevoBinding.bind before the remaining
      // lookups run, so anything that call raises comes first.
      View customNameMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (customNameMenuBar == null) {
        break missingId;
      }
      YrxipcMenuBarDorbevoBinding binding_customNameMenuBar = YrxipcMenuBarDorbevoBinding.bind(customNameMenuBar);

      id = R.id.ipvCustomName;
      InputFrameView ipvCustomName = ViewBindings.findChildViewById(rootView, id);
      if (ipvCustomName == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new YrxipcActivityCustomNameBinding((ConstraintLayout) rootView, btnDone,
          customNameContainer, binding_customNameMenuBar, ipvCustomName, ivDeviceIcon);
    }
    // getResourceName turns the stored id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
