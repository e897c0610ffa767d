/*
 * Gives typed access to the six required child views of the activity_lamp_schedule layout, whose
 * root is a LinearLayout. The inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up each child by ID in a fixed order and either returns a fully
 * populated binding or throws, naming the first ID it could not find.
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

import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.braderix.yrxtuya.R;

public final class ActivityLampScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type matches the cast in bind, so the two must change
   * together if the layout's root element changes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeviceScheduleOption;

  @NonNull
  public final View deviceScheduleMenuBar;

  @NonNull
  public final ImageView ivDeviceScheduleIcon;

  /**
   * Bound only as a reference; no adapter or layout manager is set here, so the RecyclerView shows
   * nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rcvDeviceSchedule;

  @NonNull
  public final TitleBarView titlebar;

  @NonNull
  public final TextView tvName;

  private ActivityLampScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDeviceScheduleOption, @NonNull View deviceScheduleMenuBar,
      @NonNull ImageView ivDeviceScheduleIcon, @NonNull RecyclerView rcvDeviceSchedule,
      @NonNull TitleBarView titlebar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDeviceScheduleOption = btnDeviceScheduleOption;
    this.deviceScheduleMenuBar = deviceScheduleMenuBar;
    this.ivDeviceScheduleIcon = ivDeviceScheduleIcon;
    this.rcvDeviceSchedule = rcvDeviceSchedule;
    this.titlebar = titlebar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the caller is expected to place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which is what
    // bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_lamp_schedule, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampScheduleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported.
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

      id = R.id.titlebar;
      TitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when none of the six lookups hit break; if the layout's root element were not
      // a LinearLayout this cast would throw ClassCastException.
      return new ActivityLampScheduleBinding((LinearLayout) rootView, btnDeviceScheduleOption,
          deviceScheduleMenuBar, ivDeviceScheduleIcon, rcvDeviceSchedule, titlebar, tvName);
    }
    // id holds the value from the last assignment before the break, so it always names the lookup
    // that failed; for example, a missing tvName yields a message ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
