/*
 * Binds the item_lamp_schedule layout, a ConstraintLayout row of schedule controls, to sixteen
 * typed view fields plus the root. inflate inflates the layout and hands its root to bind, and
 * bind can also be called directly on a view that is already inflated. bind checks each child by
 * ID in a fixed order and builds the binding only when every lookup succeeds. Otherwise it throws
 * a NullPointerException that names the first ID it could not find.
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

public final class ItemLampScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnItemScheduleConfirm;

  @NonNull
  public final ImageView btnItemScheduleDelete;

  @NonNull
  public final SwitchButton btnItemScheduleSwitch;

  /**
   * This is the same object as rootView, so container and getRoot() return one instance. bind
   * takes it by casting the root rather than by lookup, so it can never be the view reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerLeft;

  /**
   * The two Guidelines are ConstraintLayout helpers and are bound like any other child, so bind
   * throws if the layout lacks either one.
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

  /**
   * vConfirm, vDelete and vSwitch are typed as plain View, so a view of any class with these IDs
   * satisfies bind.
   */
  @NonNull
  public final View vConfirm;

  @NonNull
  public final View vDelete;

  /**
   * This field is typed as TextView, unlike the other v-prefixed fields, which are plain View.
   */
  @NonNull
  public final TextView vItemScheduleCenter;

  @NonNull
  public final View vSwitch;

  private ItemLampScheduleBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLampScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLampScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root
    // rather than parent. It is then added by hand only when attachToParent is true, and in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.item_lamp_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLampScheduleBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    // The lookups run in field order, and each one reassigns id before it searches. If both
    // ivCycleTime and vSwitch are absent, only ivCycleTime's name appears in the message, because
    // the break happens at the first failure.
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

      // container is not looked up and id is not updated here. The cast also throws
      // ClassCastException before any later lookup if the root is not a ConstraintLayout.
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

      // The root is passed twice, once as rootView and once as container, so both fields reference
      // the same view.
      return new ItemLampScheduleBinding((ConstraintLayout) rootView, btnItemScheduleConfirm,
          btnItemScheduleDelete, btnItemScheduleSwitch, container, containerLeft, guidelineLeft,
          guidelineRight, ivCycleTime, tvItemScheduleFromState, tvItemScheduleFromTime,
          tvItemScheduleToState, tvItemScheduleToTime, tvItemScheduleWeekDays, vConfirm, vDelete,
          vItemScheduleCenter, vSwitch);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry,
    // which is then appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
