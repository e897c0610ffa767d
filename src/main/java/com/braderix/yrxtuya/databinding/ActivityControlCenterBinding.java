/*
 * Wraps the activity_control_center layout: three TextViews and one included menu bar, reached
 * through the LinearLayout root. inflate creates the tree and passes it to bind. bind finds each
 * id in turn, converts the include into its own binding, and builds the object only when all four
 * are present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivityControlCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnControlAddDevice;

  @NonNull
  public final TextView btnControlCreateGroup;

  @NonNull
  public final TextView btnControlManagerHome;

  @NonNull
  public final MenuBarDorbevoBinding controlCenterMenuBar;

  /**
   * Private; bind is the only caller, and it supplies only non-null views.
   */
  private ActivityControlCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnControlAddDevice, @NonNull TextView btnControlCreateGroup,
      @NonNull TextView btnControlManagerHome,
      @NonNull MenuBarDorbevoBinding controlCenterMenuBar) {
    this.rootView = rootView;
    this.btnControlAddDevice = btnControlAddDevice;
    this.btnControlCreateGroup = btnControlCreateGroup;
    this.btnControlManagerHome = btnControlManagerHome;
    this.controlCenterMenuBar = controlCenterMenuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's layout params, while false keeps the returned view the
    // inflated root. Attachment, if requested, happens on the next lines, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_control_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a break jumps past the block, id still holds the
    // view that was not found.
    missingId: {
      id = R.id.btnControlAddDevice;
      TextView btnControlAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnControlAddDevice == null) {
        break missingId;
      }

      id = R.id.btnControlCreateGroup;
      TextView btnControlCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnControlCreateGroup == null) {
        break missingId;
      }

      id = R.id.btnControlManagerHome;
      TextView btnControlManagerHome = ViewBindings.findChildViewById(rootView, id);
      if (btnControlManagerHome == null) {
        break missingId;
      }

      id = R.id.controlCenterMenuBar;
      View controlCenterMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (controlCenterMenuBar == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped. Its bind can throw separately if
      // its own children are absent.
      MenuBarDorbevoBinding binding_controlCenterMenuBar = MenuBarDorbevoBinding.bind(controlCenterMenuBar);

      // Casting fails with ClassCastException unless rootView is a LinearLayout.
      return new ActivityControlCenterBinding((LinearLayout) rootView, btnControlAddDevice,
          btnControlCreateGroup, btnControlManagerHome, binding_controlCenterMenuBar);
    }
    // Converts the failing numeric id into its package:type/entry name so the exception message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
