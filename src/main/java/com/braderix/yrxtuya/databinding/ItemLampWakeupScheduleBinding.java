/*
 * Binds the item_lamp_wakeup_schedule layout, a ConstraintLayout schedule row, to fourteen typed
 * child fields plus the root. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves each child by ID in declaration order and returns a binding only when all of them
 * are present. The first missing ID stops the sequence and is reported in a NullPointerException.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.switchwidget.SwitchButton;
import com.braderix.yrxtuya.R;

public final class ItemLampWakeupScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnItemScheduleConfirm;

  @NonNull
  public final ImageView btnItemScheduleDelete;

  @NonNull
  public final SwitchButton btnItemScheduleSwitch;

  /**
   * container refers to the root view itself, because bind assigns it from a cast of rootView and
   * not from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerLeft;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * This layout has tvInfo and a single from-time and from-state pair. It has no ivCycleTime,
   * to-state, to-time or center text fields.
   */
  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvItemScheduleFromState;

  @NonNull
  public final TextView tvItemScheduleFromTime;

  @NonNull
  public final TextView tvItemScheduleWeekDays;

  /**
   * These three are typed as plain View, so bind accepts any view class under these IDs.
   */
  @NonNull
  public final View vConfirm;

  @NonNull
  public final View vDelete;

  @NonNull
  public final View vSwitch;

  private ItemLampWakeupScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnItemScheduleConfirm, @NonNull ImageView btnItemScheduleDelete,
      @NonNull SwitchButton btnItemScheduleSwitch, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout containerLeft, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TextView tvInfo,
      @NonNull TextView tvItemScheduleFromState, @NonNull TextView tvItemScheduleFromTime,
      @NonNull TextView tvItemScheduleWeekDays, @NonNull View vConfirm, @NonNull View vDelete,
      @NonNull View vSwitch) {
    this.rootView = rootView;
    this.btnItemScheduleConfirm = btnItemScheduleConfirm;
    this.btnItemScheduleDelete = btnItemScheduleDelete;
    this.btnItemScheduleSwitch = btnItemScheduleSwitch;
    this.container = container;
    this.containerLeft = containerLeft;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.tvInfo = tvInfo;
    this.tvItemScheduleFromState = tvItemScheduleFromState;
    this.tvItemScheduleFromTime = tvItemScheduleFromTime;
    this.tvItemScheduleWeekDays = tvItemScheduleWeekDays;
    this.vConfirm = vConfirm;
    this.vDelete = vDelete;
    this.vSwitch = vSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLampWakeupScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLampWakeupScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind while still letting a non-null parent
    // provide layout params. Attaching is done separately afterwards, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_lamp_wakeup_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLampWakeupScheduleBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    // Because id is reassigned before every lookup, the value left after a break is the one that
    // failed. For example, if tvInfo is the only child absent, the message names tvInfo.
    missingId: {
      id = R.id.btnItemScheduleConfirm;
      TextView btnItemScheduleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnItemScheduleConfirm == null) {
        break missingId;
      }

      id = R.id.btnItemScheduleDelete;
      ImageView btnItemScheduleDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnItemScheduleDelete == null) {
        break missingId;
      }

      id = R.id.btnItemScheduleSwitch;
      SwitchButton btnItemScheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnItemScheduleSwitch == null) {
        break missingId;
      }

      // This step does no lookup and cannot fail a null check. However, it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.containerLeft;
      ConstraintLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvItemScheduleFromState;
      TextView tvItemScheduleFromState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScheduleFromState == null) {
        break missingId;
      }

      id = R.id.tvItemScheduleFromTime;
      TextView tvItemScheduleFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScheduleFromTime == null) {
        break missingId;
      }

      id = R.id.tvItemScheduleWeekDays;
      TextView tvItemScheduleWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScheduleWeekDays == null) {
        break missingId;
      }

      id = R.id.vConfirm;
      View vConfirm = ViewBindings.findChildViewById(rootView, id);
      if (vConfirm == null) {
        break missingId;
      }

      id = R.id.vDelete;
      View vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
        break missingId;
      }

      id = R.id.vSwitch;
      View vSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vSwitch == null) {
        break missingId;
      }

      // container and rootView receive the same root object here.
      return new ItemLampWakeupScheduleBinding((ConstraintLayout) rootView, btnItemScheduleConfirm,
          btnItemScheduleDelete, btnItemScheduleSwitch, container, containerLeft, guidelineLeft,
          guidelineRight, tvInfo, tvItemScheduleFromState, tvItemScheduleFromTime,
          tvItemScheduleWeekDays, vConfirm, vDelete, vSwitch);
    }
    // The numeric ID is converted to its resource name in the form package:id/entry so that the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
