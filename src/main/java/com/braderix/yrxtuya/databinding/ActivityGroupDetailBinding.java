/*
 * Gives typed access to the views of the activity_group_detail layout, whose root is a
 * LinearLayout. inflate creates the view tree and hands it to bind. bind fetches seven views by id
 * in a fixed order, wraps the menu bar in a MenuBarDorbevoBinding, and passes everything to the
 * private constructor. If any lookup returns null, control leaves the labeled block and a
 * NullPointerException names the missing id. The fields are final, so a tree whose views are later
 * replaced needs a fresh call to bind.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivityGroupDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddGroupSchedule;

  @NonNull
  public final TextView btnGroupScheduleOption;

  /**
   * Holds the binding object built from the menu bar view, not the view itself.
   */
  @NonNull
  public final MenuBarDorbevoBinding groupMenuBar;

  @NonNull
  public final RecyclerView rcvGroupDevice;

  @NonNull
  public final RecyclerView rcvGroupSchedule;

  @NonNull
  public final TextView tvGroupTitle;

  /**
   * Typed as plain View, because bind only needs the id lookup here and casts to no subclass.
   */
  @NonNull
  public final View vLine;

  private ActivityGroupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddGroupSchedule, @NonNull TextView btnGroupScheduleOption,
      @NonNull MenuBarDorbevoBinding groupMenuBar, @NonNull RecyclerView rcvGroupDevice,
      @NonNull RecyclerView rcvGroupSchedule, @NonNull TextView tvGroupTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnAddGroupSchedule = btnAddGroupSchedule;
    this.btnGroupScheduleOption = btnGroupScheduleOption;
    this.groupMenuBar = groupMenuBar;
    this.rcvGroupDevice = rcvGroupDevice;
    this.rcvGroupSchedule = rcvGroupSchedule;
    this.tvGroupTitle = tvGroupTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The returned root therefore gets no layout
    // params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id still names the
    // view that was missing. With several views missing, only the first in this order is reported.
    // For example, if both rcvGroupDevice and vLine are absent, the message names rcvGroupDevice.
    missingId: {
      id = R.id.btnAddGroupSchedule;
      TextView btnAddGroupSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGroupSchedule == null) {
        break missingId;
      }

      id = R.id.btnGroupScheduleOption;
      TextView btnGroupScheduleOption = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupScheduleOption == null) {
        break missingId;
      }

      id = R.id.groupMenuBar;
      View groupMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuBar == null) {
        break missingId;
      }
      // Only the menu bar's outer view is checked here. MenuBarDorbevoBinding.bind throws its own
      // exception if one of its inner views is missing.
      MenuBarDorbevoBinding binding_groupMenuBar = MenuBarDorbevoBinding.bind(groupMenuBar);

      id = R.id.rcvGroupDevice;
      RecyclerView rcvGroupDevice = ViewBindings.findChildViewById(rootView, id);
      if (rcvGroupDevice == null) {
        break missingId;
      }

      id = R.id.rcvGroupSchedule;
      RecyclerView rcvGroupSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rcvGroupSchedule == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. The id lookups do not check the root type, so
      // a root of another type fails here with a ClassCastException.
      return new ActivityGroupDetailBinding((LinearLayout) rootView, btnAddGroupSchedule,
          btnGroupScheduleOption, binding_groupMenuBar, rcvGroupDevice, rcvGroupSchedule,
          tvGroupTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
