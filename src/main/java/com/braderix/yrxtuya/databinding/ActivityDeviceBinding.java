/*
 * Binds the activity_device layout to typed fields. The fields are three LinearLayout rows, an
 * ImageView toggle, two Guidelines, three TextViews and a nested MenuBarToggleBinding for an
 * included menu bar. inflate produces the tree and hands its root to bind, which checks ten ids in
 * a fixed order. For the menu bar, bind first finds the plain view and then wraps it with
 * MenuBarToggleBinding.bind before going on. Only a fully resolved set of views reaches the
 * private constructor, so every public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnDeviceCountDown;

  @NonNull
  public final LinearLayout btnDeviceSchedule;

  @NonNull
  public final LinearLayout btnDeviceTimer;

  @NonNull
  public final ImageView btnDeviceToggle;

  /**
   * Holds the nested binding rather than a View. Views inside the menu bar are reached through
   * this object's own fields, and its root view is the one found under deviceMenuBar.
   */
  @NonNull
  public final MenuBarToggleBinding deviceMenuBar;

  /**
   * The two guidelines are kept as fields like any other view with an id. A layout that drops
   * either one makes bind throw, even if no code reads them.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView tvDeviceCountdown;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Private, so the only way to get an instance is bind, which supplies every argument after
   * checking it for null.
   */
  private ActivityDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnDeviceCountDown, @NonNull LinearLayout btnDeviceSchedule,
      @NonNull LinearLayout btnDeviceTimer, @NonNull ImageView btnDeviceToggle,
      @NonNull MenuBarToggleBinding deviceMenuBar, @NonNull Guideline guideline10,
      @NonNull Guideline guideline8, @NonNull TextView tvDeviceCountdown,
      @NonNull TextView tvOffline, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.btnDeviceCountDown = btnDeviceCountDown;
    this.btnDeviceSchedule = btnDeviceSchedule;
    this.btnDeviceTimer = btnDeviceTimer;
    this.btnDeviceToggle = btnDeviceToggle;
    this.deviceMenuBar = deviceMenuBar;
    this.guideline10 = guideline10;
    this.guideline8 = guideline8;
    this.tvDeviceCountdown = tvDeviceCountdown;
    this.tvOffline = tvOffline;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets a detached tree and must add it, for
    // example through an activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the inflater returns this layout's root, not the parent. The
    // parent is used only for layout params, and the attach step below is done by hand, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set and report it.
    int id;
    missingId: {
      // Ten lookups follow in a fixed order; the order decides which id is reported when several
      // are missing. For example, a layout missing both btnDeviceTimer and tvOffline reports
      // btnDeviceTimer.
      id = R.id.btnDeviceCountDown;
      LinearLayout btnDeviceCountDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceCountDown == null) {
        break missingId;
      }

      id = R.id.btnDeviceSchedule;
      LinearLayout btnDeviceSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceSchedule == null) {
        break missingId;
      }

      id = R.id.btnDeviceTimer;
      LinearLayout btnDeviceTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceTimer == null) {
        break missingId;
      }

      id = R.id.btnDeviceToggle;
      ImageView btnDeviceToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceToggle == null) {
        break missingId;
      }

      id = R.id.deviceMenuBar;
      // Fetched as a plain View because the field type is a binding, not a widget subclass.
      View deviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceMenuBar == null) {
        break missingId;
      }
      // The nested bind runs before guideline10 and the later ids are checked, so any exception it
      // raises surfaces ahead of those lookups.
      MenuBarToggleBinding binding_deviceMenuBar = MenuBarToggleBinding.bind(deviceMenuBar);

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.tvDeviceCountdown;
      TextView tvDeviceCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCountdown == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new ActivityDeviceBinding((ConstraintLayout) rootView, btnDeviceCountDown,
          btnDeviceSchedule, btnDeviceTimer, btnDeviceToggle, binding_deviceMenuBar, guideline10,
          guideline8, tvDeviceCountdown, tvOffline, tvSwitch);
    }
    // Reached only through a break, with id still holding the view that was not found. Its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
