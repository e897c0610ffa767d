/*
 * Turns the power strip schedule layout into a holder of typed views. The one-argument inflate
 * delegates to the three-argument inflate, which loads R.layout.activity_power_strip_schedule,
 * optionally attaches it to a parent and passes the root to bind. bind finds five required views
 * beneath the root by id, wraps the menu bar view in a MenuBarDorbevoBinding, and hands them with
 * the root to the private constructor, or throws naming the first view it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivityPowerStripScheduleBinding implements ViewBinding {
  /**
   * This is the view passed to bind. It is cast to LinearLayout only after every lookup has
   * succeeded, so a root of another type fails with ClassCastException at that last step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeviceScheduleOption;

  /**
   * This is a nested binding, not a View: bind finds the view under R.id.deviceScheduleMenuBar and
   * wraps it with MenuBarDorbevoBinding.bind.
   */
  @NonNull
  public final MenuBarDorbevoBinding deviceScheduleMenuBar;

  @NonNull
  public final ImageView ivDeviceScheduleIcon;

  @NonNull
  public final RecyclerView rcvDeviceSchedule;

  @NonNull
  public final TextView tvDeviceScheduleName;

  /**
   * Private, so instances come only from bind, and each argument has already passed its null
   * check.
   */
  private ActivityPowerStripScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDeviceScheduleOption, @NonNull MenuBarDorbevoBinding deviceScheduleMenuBar,
      @NonNull ImageView ivDeviceScheduleIcon, @NonNull RecyclerView rcvDeviceSchedule,
      @NonNull TextView tvDeviceScheduleName) {
    this.rootView = rootView;
    this.btnDeviceScheduleOption = btnDeviceScheduleOption;
    this.deviceScheduleMenuBar = deviceScheduleMenuBar;
    this.ivDeviceScheduleIcon = ivDeviceScheduleIcon;
    this.rcvDeviceSchedule = rcvDeviceSchedule;
    this.tvDeviceScheduleName = tvDeviceScheduleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerStripScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerStripScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_power_strip_schedule, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerStripScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, leaving id at the failed
    // lookup: with ivDeviceScheduleIcon absent, id stays R.id.ivDeviceScheduleIcon and the last
    // two lookups never run.
    missingId: {
      id = R.id.btnDeviceScheduleOption;
      TextView btnDeviceScheduleOption = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceScheduleOption == null) {
        break missingId;
      }

      id = R.id.deviceScheduleMenuBar;
      // The menu bar is fetched as a plain View and wrapped in its own MenuBarDorbevoBinding.
      View deviceScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceScheduleMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_deviceScheduleMenuBar = MenuBarDorbevoBinding.bind(deviceScheduleMenuBar);

      id = R.id.ivDeviceScheduleIcon;
      ImageView ivDeviceScheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceScheduleIcon == null) {
        break missingId;
      }

      id = R.id.rcvDeviceSchedule;
      RecyclerView rcvDeviceSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rcvDeviceSchedule == null) {
        break missingId;
      }

      id = R.id.tvDeviceScheduleName;
      TextView tvDeviceScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceScheduleName == null) {
        break missingId;
      }

      return new ActivityPowerStripScheduleBinding((LinearLayout) rootView,
          btnDeviceScheduleOption, binding_deviceScheduleMenuBar, ivDeviceScheduleIcon,
          rcvDeviceSchedule, tvDeviceScheduleName);
    }
    // getResourceName maps the int back to package:type/entry form, so the message reads like
    // Missing required view with ID: <package>:id/ivDeviceScheduleIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
