/*
 * Holds typed references to the views of the activity_lamp_schedule_action layout, so callers can
 * reach them without repeated findViewById lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind resolves each of the seventeen required children by ID and
 * calls the private constructor only when every lookup succeeds. The instance keeps no state
 * beyond these final references, so it can also be built from an already-inflated view by calling
 * bind alone.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;

/**
 * Implements ViewBinding so generic code can get the layout root through getRoot without knowing
 * the concrete layout type.
 */
public final class ActivityLampScheduleActionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; it is typed as
   * ConstraintLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreateScheduleOff;

  @NonNull
  public final TextView btnCreateScheduleOn;

  /**
   * Guideline fields are ConstraintLayout positioning helpers that draw nothing, but they are
   * bound as required views, so removing one from the XML makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final SelectWeekView swvCreateSchedule;

  @NonNull
  public final TitleBarView titlebar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final View vLineButtom;

  @NonNull
  public final WheelView wheelStartHour;

  @NonNull
  public final WheelView wheelStartMinutes;

  private ActivityLampScheduleActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreateScheduleOff, @NonNull TextView btnCreateScheduleOn,
      @NonNull Guideline guideline1, @NonNull Guideline guideline10, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull SelectWeekView swvCreateSchedule,
      @NonNull TitleBarView titlebar, @NonNull View topDivider, @NonNull TextView tvDay,
      @NonNull TextView tvFromLabel, @NonNull View vLineButtom, @NonNull WheelView wheelStartHour,
      @NonNull WheelView wheelStartMinutes) {
    this.rootView = rootView;
    this.btnCreateScheduleOff = btnCreateScheduleOff;
    this.btnCreateScheduleOn = btnCreateScheduleOn;
    this.guideline1 = guideline1;
    this.guideline10 = guideline10;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.swvCreateSchedule = swvCreateSchedule;
    this.titlebar = titlebar;
    this.topDivider = topDivider;
    this.tvDay = tvDay;
    this.tvFromLabel = tvFromLabel;
    this.vLineButtom = vLineButtom;
    this.wheelStartHour = wheelStartHour;
    this.wheelStartMinutes = wheelStartMinutes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes from the XML are not turned into
   * LayoutParams until the caller adds the root to a container.
   */
  @NonNull
  public static ActivityLampScheduleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampScheduleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.activity_lamp_schedule_action, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // view is added before bind runs, so it is already in the hierarchy when its children are
    // looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampScheduleActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.btnCreateScheduleOff;
      TextView btnCreateScheduleOff = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateScheduleOff == null) {
        break missingId;
      }

      id = R.id.btnCreateScheduleOn;
      TextView btnCreateScheduleOn = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateScheduleOn == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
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

      id = R.id.swvCreateSchedule;
      SelectWeekView swvCreateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swvCreateSchedule == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvFromLabel;
      TextView tvFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLabel == null) {
        break missingId;
      }

      id = R.id.vLineButtom;
      View vLineButtom = ViewBindings.findChildViewById(rootView, id);
      if (vLineButtom == null) {
        break missingId;
      }

      id = R.id.wheelStartHour;
      WheelView wheelStartHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelStartHour == null) {
        break missingId;
      }

      id = R.id.wheelStartMinutes;
      WheelView wheelStartMinutes = ViewBindings.findChildViewById(rootView, id);
      if (wheelStartMinutes == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the layout's root
      // element to be a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ActivityLampScheduleActionBinding((ConstraintLayout) rootView,
          btnCreateScheduleOff, btnCreateScheduleOn, guideline1, guideline10, guideline2,
          guideline3, guideline4, guidelineLeft, guidelineRight, swvCreateSchedule, titlebar,
          topDivider, tvDay, tvFromLabel, vLineButtom, wheelStartHour, wheelStartMinutes);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into text of the
    // form package:id/name, so a missing tvDay gives the message Missing required view with ID:
    // package:id/tvDay.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
