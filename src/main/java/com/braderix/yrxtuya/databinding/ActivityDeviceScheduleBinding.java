/*
 * Gives typed access to the views of the device schedule layout, so callers read fields instead of
 * repeating ID lookups. A caller gets an instance from either inflate method, which inflates the
 * layout and passes the root to bind, or calls bind on a root that is already inflated. bind finds
 * each required view below the root by ID and wraps the included menu bar in its own binding. It
 * throws if any view is absent, so a returned instance never holds a null field.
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

public final class ActivityDeviceScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeviceScheduleOption;

  @NonNull
  public final MenuBarDorbevoBinding deviceScheduleMenuBar;

  @NonNull
  public final ImageView ivDeviceScheduleIcon;

  @NonNull
  public final RecyclerView rcvDeviceSchedule;

  @NonNull
  public final TextView tvDeviceScheduleName;

  private ActivityDeviceScheduleBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDeviceScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so that inflate returns the layout's own root and not the
    // parent, while parent can still supply layout parameters. When attachToParent is true, parent
    // must be non-null because the root is added to it afterwards.
    View root = inflater.inflate(R.layout.activity_device_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceScheduleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnDeviceScheduleOption;
      TextView btnDeviceScheduleOption = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceScheduleOption == null) {
        break missingId;
      }

      id = R.id.deviceScheduleMenuBar;
      View deviceScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceScheduleMenuBar == null) {
        break missingId;
      }
      // The menu bar is an included layout, so its root is wrapped in a MenuBarDorbevoBinding, and
      // the field exposes that nested binding rather than a plain View.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityDeviceScheduleBinding((LinearLayout) rootView, btnDeviceScheduleOption,
          binding_deviceScheduleMenuBar, ivDeviceScheduleIcon, rcvDeviceSchedule,
          tvDeviceScheduleName);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order, using the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
