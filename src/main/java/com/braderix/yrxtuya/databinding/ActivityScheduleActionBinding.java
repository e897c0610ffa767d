/*
 * Binds the schedule-action layout, whose root is a LinearLayout, to typed fields. inflate builds
 * R.layout.activity_schedule_action and hands its root to bind. bind looks up fifteen required
 * children by id in a fixed order and stops at the first missing one, naming it by resource in a
 * NullPointerException. The found views are passed to the private constructor and exposed as final
 * public fields, with the menu bar wrapped in MenuBarDorbevoBinding.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.tuya.widget.SelectWeekView;
import com.braderix.mergelib.wheelview.view.WheelView;
import com.braderix.yrxtuya.R;

/**
 * getRoot returns the LinearLayout root; every other view is reached through the fields, which
 * never change after construction.
 */
public final class ActivityScheduleActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreateScheduleOff;

  @NonNull
  public final TextView btnCreateScheduleOn;

  @NonNull
  public final LinearLayout containerScheduleAt;

  @NonNull
  public final MenuBarDorbevoBinding createScheduleMenuBar;

  /**
   * Guidelines are layout helpers, yet bind treats each one as required, exactly like a visible
   * view.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final SelectWeekView swvCreateSchedule;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Stored as plain View, so any view class under this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vLineButtom;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final WheelView wheelStartHour;

  @NonNull
  public final WheelView wheelStartMinutes;

  /**
   * Private; bind is its only caller and passes views it has already checked against null.
   */
  private ActivityScheduleActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreateScheduleOff, @NonNull TextView btnCreateScheduleOn,
      @NonNull LinearLayout containerScheduleAt,
      @NonNull MenuBarDorbevoBinding createScheduleMenuBar, @NonNull Guideline guideline10,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull SelectWeekView swvCreateSchedule, @NonNull TextView tvDay,
      @NonNull TextView tvFromLabel, @NonNull TextView tvTopTip, @NonNull View vLineButtom,
      @NonNull View vLineTop, @NonNull WheelView wheelStartHour,
      @NonNull WheelView wheelStartMinutes) {
    this.rootView = rootView;
    this.btnCreateScheduleOff = btnCreateScheduleOff;
    this.btnCreateScheduleOn = btnCreateScheduleOn;
    this.containerScheduleAt = containerScheduleAt;
    this.createScheduleMenuBar = createScheduleMenuBar;
    this.guideline10 = guideline10;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.swvCreateSchedule = swvCreateSchedule;
    this.tvDay = tvDay;
    this.tvFromLabel = tvFromLabel;
    this.tvTopTip = tvTopTip;
    this.vLineButtom = vLineButtom;
    this.vLineTop = vLineTop;
    this.wheelStartHour = wheelStartHour;
    this.wheelStartMinutes = wheelStartMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done manually after inflation, so parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static ActivityScheduleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs. A non-null parent still contributes layout params.
    View root = inflater.inflate(R.layout.activity_schedule_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects an already inflated tree rooted in a LinearLayout; the root itself is never matched by
   * the id lookups, only its descendants.
   */
  @NonNull
  public static ActivityScheduleActionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id names the view that was
      // missing. If btnCreateScheduleOn is absent, for instance, the exception reports that id and
      // no later lookup runs.
      id = R.id.btnCreateScheduleOff;
      // The generic result of findChildViewById is cast to TextView on assignment. A view of a
      // different class under this id therefore fails with ClassCastException rather than the
      // missing-view exception.
      TextView btnCreateScheduleOff = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateScheduleOff == null) {
        break missingId;
      }

      id = R.id.btnCreateScheduleOn;
      TextView btnCreateScheduleOn = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateScheduleOn == null) {
        break missingId;
      }

      id = R.id.containerScheduleAt;
      LinearLayout containerScheduleAt = ViewBindings.findChildViewById(rootView, id);
      if (containerScheduleAt == null) {
        break missingId;
      }

      id = R.id.createScheduleMenuBar;
      View createScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (createScheduleMenuBar == null) {
        break missingId;
      }
      // The nested menu-bar binding is built as soon as its view is found, before the guideline
      // and later lookups run.
      MenuBarDorbevoBinding binding_createScheduleMenuBar = MenuBarDorbevoBinding.bind(createScheduleMenuBar);

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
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

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.vLineButtom;
      View vLineButtom = ViewBindings.findChildViewById(rootView, id);
      if (vLineButtom == null) {
        break missingId;
      }

      id = R.id.vLineTop;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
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

      // The cast assumes the root is a LinearLayout. Arguments must follow the constructor's
      // order, because many share a type (TextView, Guideline, View, WheelView) and a swap would
      // compile silently.
      return new ActivityScheduleActionBinding((LinearLayout) rootView, btnCreateScheduleOff,
          btnCreateScheduleOn, containerScheduleAt, binding_createScheduleMenuBar, guideline10,
          guidelineLeft, guidelineRight, swvCreateSchedule, tvDay, tvFromLabel, tvTopTip,
          vLineButtom, vLineTop, wheelStartHour, wheelStartMinutes);
    }
    // Reached only through break. getResourceName converts the last assigned id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
