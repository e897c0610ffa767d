/*
 * Holds typed references to the three ConstraintLayout containers and the TextView of the
 * activity_lamp_schedule_select layout, under a LinearLayout root. Views are created by inflate or
 * passed straight to bind. bind checks all four children before calling the private constructor,
 * so a binding either has every field set or is never created.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivityLampScheduleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three containers are typed as ConstraintLayout, so if one of these IDs sits on a different
   * view type in the XML, the assignment in bind fails at runtime with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout containerAction;

  @NonNull
  public final ConstraintLayout containerSleepTight;

  @NonNull
  public final ConstraintLayout containerWakeUp;

  @NonNull
  public final TextView tvAction;

  private ActivityLampScheduleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerAction, @NonNull ConstraintLayout containerSleepTight,
      @NonNull ConstraintLayout containerWakeUp, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.containerAction = containerAction;
    this.containerSleepTight = containerSleepTight;
    this.containerWakeUp = containerWakeUp;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampScheduleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampScheduleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout root; attaching, if requested,
    // happens in the next step through addView.
    View root = inflater.inflate(R.layout.activity_lamp_schedule_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampScheduleSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.containerAction;
      ConstraintLayout containerAction = ViewBindings.findChildViewById(rootView, id);
      if (containerAction == null) {
        break missingId;
      }

      id = R.id.containerSleepTight;
      ConstraintLayout containerSleepTight = ViewBindings.findChildViewById(rootView, id);
      if (containerSleepTight == null) {
        break missingId;
      }

      id = R.id.containerWakeUp;
      ConstraintLayout containerWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (containerWakeUp == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityLampScheduleSelectBinding((LinearLayout) rootView, containerAction,
          containerSleepTight, containerWakeUp, tvAction);
    }
    // Turns the stored integer ID into its resource name, so the exception text, for example
    // ending in id/containerWakeUp, says which view the XML lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
