/*
 * Binds the views of R.layout.activity_power_strip_plug, whose root is a ConstraintLayout, into
 * typed fields: three LinearLayout buttons, an ImageView, a FrameLayout, a RecyclerView, two
 * Guidelines, three TextViews and the included menu bar wrapped in MenuBarToggleBinding. inflate
 * builds the view tree and passes its root to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind checks every id in a fixed order and creates the object only when none
 * is missing; otherwise it throws a NullPointerException naming the first id not found.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivityPowerStripPlugBinding implements ViewBinding {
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

  @NonNull
  public final MenuBarToggleBinding deviceMenuBar;

  @NonNull
  public final FrameLayout flPlugList;

  /**
   * The two Guidelines are required like every other view: a layout without either id makes bind
   * throw, even though they only serve as layout anchors.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline8;

  /**
   * Exposed as found; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvPlugList;

  @NonNull
  public final TextView tvDeviceCountdown;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Private; instances come only from bind, which has already rejected null for every argument.
   */
  private ActivityPowerStripPlugBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnDeviceCountDown, @NonNull LinearLayout btnDeviceSchedule,
      @NonNull LinearLayout btnDeviceTimer, @NonNull ImageView btnDeviceToggle,
      @NonNull MenuBarToggleBinding deviceMenuBar, @NonNull FrameLayout flPlugList,
      @NonNull Guideline guideline10, @NonNull Guideline guideline8,
      @NonNull RecyclerView rcvPlugList, @NonNull TextView tvDeviceCountdown,
      @NonNull TextView tvOffline, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.btnDeviceCountDown = btnDeviceCountDown;
    this.btnDeviceSchedule = btnDeviceSchedule;
    this.btnDeviceTimer = btnDeviceTimer;
    this.btnDeviceToggle = btnDeviceToggle;
    this.deviceMenuBar = deviceMenuBar;
    this.flPlugList = flPlugList;
    this.guideline10 = guideline10;
    this.guideline8 = guideline8;
    this.rcvPlugList = rcvPlugList;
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
  public static ActivityPowerStripPlugBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerStripPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to the check below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_power_strip_plug, parent, false);
    // Requires a non-null parent when true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerStripPlugBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name the id that failed.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one is missing:
      // btnDeviceCountDown is checked first and tvSwitch last.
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
      // Fetched as a plain View and wrapped by MenuBarToggleBinding.bind, so deviceMenuBar holds
      // that nested binding rather than the bar view.
      View deviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceMenuBar == null) {
        break missingId;
      }
      MenuBarToggleBinding binding_deviceMenuBar = MenuBarToggleBinding.bind(deviceMenuBar);

      id = R.id.flPlugList;
      FrameLayout flPlugList = ViewBindings.findChildViewById(rootView, id);
      if (flPlugList == null) {
        break missingId;
      }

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

      id = R.id.rcvPlugList;
      RecyclerView rcvPlugList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPlugList == null) {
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

      // The cast fails with a ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new ActivityPowerStripPlugBinding((ConstraintLayout) rootView, btnDeviceCountDown,
          btnDeviceSchedule, btnDeviceTimer, btnDeviceToggle, binding_deviceMenuBar, flPlugList,
          guideline10, guideline8, rcvPlugList, tvDeviceCountdown, tvOffline, tvSwitch);
    }
    // Only a break reaches here. For example, if rcvPlugList were absent, id equals
    // R.id.rcvPlugList and the message ends in id/rcvPlugList, while tvDeviceCountdown, tvOffline
    // and tvSwitch are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
