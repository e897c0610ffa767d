/*
 * Holds typed references to the views of the item_device_schedule layout, so callers read fields
 * instead of searching the tree themselves. Both inflate overloads build the view tree and pass
 * its root to bind. bind can also be called on its own for a tree inflated elsewhere. bind looks
 * up each required child by id in a fixed order and returns an instance through the private
 * constructor only after every lookup succeeds. The first id not found ends the call with an
 * exception naming it, so a half-filled instance is never returned.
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

public final class ItemDeviceScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnItemScheduleConfirm;

  @NonNull
  public final ImageView btnItemScheduleDelete;

  @NonNull
  public final SwitchButton btnItemScheduleSwitch;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerLeft;

  /**
   * Both guidelines are required by bind like any other child, so removing one from the layout
   * makes bind throw even though the guidelines show nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivCycleTime;

  @NonNull
  public final TextView tvItemScheduleFromState;

  @NonNull
  public final TextView tvItemScheduleFromTime;

  @NonNull
  public final TextView tvItemScheduleToState;

  @NonNull
  public final TextView tvItemScheduleToTime;

  @NonNull
  public final TextView tvItemScheduleWeekDays;

  @NonNull
  public final View vConfirm;

  @NonNull
  public final View vDelete;

  @NonNull
  public final TextView vItemScheduleCenter;

  @NonNull
  public final View vSwitch;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private ItemDeviceScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnItemScheduleConfirm, @NonNull ImageView btnItemScheduleDelete,
      @NonNull SwitchButton btnItemScheduleSwitch, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout containerLeft, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivCycleTime,
      @NonNull TextView tvItemScheduleFromState, @NonNull TextView tvItemScheduleFromTime,
      @NonNull TextView tvItemScheduleToState, @NonNull TextView tvItemScheduleToTime,
      @NonNull TextView tvItemScheduleWeekDays, @NonNull View vConfirm, @NonNull View vDelete,
      @NonNull TextView vItemScheduleCenter, @NonNull View vSwitch) {
    this.rootView = rootView;
    this.btnItemScheduleConfirm = btnItemScheduleConfirm;
    this.btnItemScheduleDelete = btnItemScheduleDelete;
    this.btnItemScheduleSwitch = btnItemScheduleSwitch;
    this.container = container;
    this.containerLeft = containerLeft;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivCycleTime = ivCycleTime;
    this.tvItemScheduleFromState = tvItemScheduleFromState;
    this.tvItemScheduleFromTime = tvItemScheduleFromTime;
    this.tvItemScheduleToState = tvItemScheduleToState;
    this.tvItemScheduleToTime = tvItemScheduleToTime;
    this.tvItemScheduleWeekDays = tvItemScheduleWeekDays;
    this.vConfirm = vConfirm;
    this.vDelete = vDelete;
    this.vItemScheduleCenter = vItemScheduleCenter;
    this.vSwitch = vSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater create layout params suited to
    // the parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_device_schedule, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceScheduleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break skips the return and reaches the throw below with id still holding the failed
    // lookup. For example, if tvItemScheduleToTime is absent, the first ten lookups succeed, id is
    // left as R.id.tvItemScheduleToTime, and the message names that resource. The order of the
    // lookups decides which id is reported when several are missing.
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

      // Taking the root itself means container can never be missing, but this cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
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

      id = R.id.ivCycleTime;
      ImageView ivCycleTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCycleTime == null) {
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

      id = R.id.tvItemScheduleToState;
      TextView tvItemScheduleToState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScheduleToState == null) {
        break missingId;
      }

      id = R.id.tvItemScheduleToTime;
      TextView tvItemScheduleToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScheduleToTime == null) {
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

      id = R.id.vItemScheduleCenter;
      TextView vItemScheduleCenter = ViewBindings.findChildViewById(rootView, id);
      if (vItemScheduleCenter == null) {
        break missingId;
      }

      id = R.id.vSwitch;
      View vSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vSwitch == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object as container, so
      // both casts succeed or fail together.
      return new ItemDeviceScheduleBinding((ConstraintLayout) rootView, btnItemScheduleConfirm,
          btnItemScheduleDelete, btnItemScheduleSwitch, container, containerLeft, guidelineLeft,
          guidelineRight, ivCycleTime, tvItemScheduleFromState, tvItemScheduleFromTime,
          tvItemScheduleToState, tvItemScheduleToTime, tvItemScheduleWeekDays, vConfirm, vDelete,
          vItemScheduleCenter, vSwitch);
    }
    // Converts the numeric id to its resource name so the message is readable. The local variable
    // may share the block label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops any bound id surfaces here, at bind time, rather than later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
