/*
 * Binds the views of the activity_lamp_wakeup_schedule layout, rooted in a LinearLayout, to typed
 * fields: containers, guidelines, image and text views, a SelectWeekView, a TitleBarView and two
 * WheelView pickers. Callers inflate through either inflate overload or wrap an existing root with
 * bind. bind searches for each required id in a fixed order and builds the binding only when all
 * are found. Any absent id aborts the bind with a NullPointerException naming that id, so no field
 * of a returned instance is null.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public final class ActivityLampWakeupScheduleBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the passed view to LinearLayout, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout containerFedeInBefore;

  @NonNull
  public final ConstraintLayout containerTurnOff;

  /**
   * Guideline is a View subclass, so it is found and required like any other view even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivFedeInBefore;

  @NonNull
  public final ImageView ivTurnOffArrow;

  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final SelectWeekView swvCreateSchedule;

  @NonNull
  public final TitleBarView titlebar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFedeInTime;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvScheduleInfo;

  @NonNull
  public final TextView tvTopDes;

  @NonNull
  public final TextView tvTurnOffTime;

  @NonNull
  public final WheelView wheelStartHour;

  @NonNull
  public final WheelView wheelStartMinutes;

  /**
   * Private: instances are made only by bind, once every argument has been found non-null.
   */
  private ActivityLampWakeupScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ConstraintLayout containerFedeInBefore,
      @NonNull ConstraintLayout containerTurnOff, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivFedeInBefore,
      @NonNull ImageView ivTurnOffArrow, @NonNull ScrollView svAddCameraContainer,
      @NonNull SelectWeekView swvCreateSchedule, @NonNull TitleBarView titlebar,
      @NonNull TextView tvDay, @NonNull TextView tvFedeInTime, @NonNull TextView tvFromLabel,
      @NonNull TextView tvScheduleInfo, @NonNull TextView tvTopDes, @NonNull TextView tvTurnOffTime,
      @NonNull WheelView wheelStartHour, @NonNull WheelView wheelStartMinutes) {
    this.rootView = rootView;
    this.container = container;
    this.containerFedeInBefore = containerFedeInBefore;
    this.containerTurnOff = containerTurnOff;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivFedeInBefore = ivFedeInBefore;
    this.ivTurnOffArrow = ivTurnOffArrow;
    this.svAddCameraContainer = svAddCameraContainer;
    this.swvCreateSchedule = swvCreateSchedule;
    this.titlebar = titlebar;
    this.tvDay = tvDay;
    this.tvFedeInTime = tvFedeInTime;
    this.tvFromLabel = tvFromLabel;
    this.tvScheduleInfo = tvScheduleInfo;
    this.tvTopDes = tvTopDes;
    this.tvTurnOffTime = tvTurnOffTime;
    this.wheelStartHour = wheelStartHour;
    this.wheelStartMinutes = wheelStartMinutes;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampWakeupScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampWakeupScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root instead of parent, which bind
    // needs. parent is still given so the inflater can create layout params for the root.
    View root = inflater.inflate(R.layout.activity_lamp_wakeup_schedule, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampWakeupScheduleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each failed check breaks out of this labeled block; id keeps the value of the last lookup
    // attempted, which is the missing one.
    missingId: {
      // Order matters only for the error: with container and tvDay both absent, the message
      // reports container because it is checked first.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerFedeInBefore;
      ConstraintLayout containerFedeInBefore = ViewBindings.findChildViewById(rootView, id);
      if (containerFedeInBefore == null) {
        break missingId;
      }

      id = R.id.containerTurnOff;
      ConstraintLayout containerTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (containerTurnOff == null) {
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

      id = R.id.ivFedeInBefore;
      ImageView ivFedeInBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivFedeInBefore == null) {
        break missingId;
      }

      id = R.id.ivTurnOffArrow;
      ImageView ivTurnOffArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnOffArrow == null) {
        break missingId;
      }

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      id = R.id.swvCreateSchedule;
      // findChildViewById's generic result is cast to the declared type, so a view of another
      // class under this id fails with ClassCastException rather than being reported missing.
      SelectWeekView swvCreateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swvCreateSchedule == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvFedeInTime;
      TextView tvFedeInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFedeInTime == null) {
        break missingId;
      }

      id = R.id.tvFromLabel;
      TextView tvFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLabel == null) {
        break missingId;
      }

      id = R.id.tvScheduleInfo;
      TextView tvScheduleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleInfo == null) {
        break missingId;
      }

      id = R.id.tvTopDes;
      TextView tvTopDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDes == null) {
        break missingId;
      }

      id = R.id.tvTurnOffTime;
      TextView tvTurnOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOffTime == null) {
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

      // Reached only once all eighteen lookups succeeded. The root cast happens here, after the
      // lookups, so a missing id is reported before a wrong root type.
      return new ActivityLampWakeupScheduleBinding((LinearLayout) rootView, container,
          containerFedeInBefore, containerTurnOff, guidelineLeft, guidelineRight, ivFedeInBefore,
          ivTurnOffArrow, svAddCameraContainer, swvCreateSchedule, titlebar, tvDay, tvFedeInTime,
          tvFromLabel, tvScheduleInfo, tvTopDes, tvTurnOffTime, wheelStartHour, wheelStartMinutes);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException, matching the non-null contract of the
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
