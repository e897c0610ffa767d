/*
 * Binds the loop-timer setting layout, whose root is a ConstraintLayout, to typed fields for two
 * RecyclerViews, two title TextViews and an included menu bar. Either inflate overload creates the
 * tree and forwards it to bind. bind checks each child in a fixed order and calls the private
 * constructor only when none is missing. containerTimerSetting is not looked up, because it is the
 * root itself, so it and getRoot refer to the same object.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivityLoopTimerSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; it is public, while rootView is only reachable through getRoot.
   */
  @NonNull
  public final ConstraintLayout containerTimerSetting;

  @NonNull
  public final RecyclerView rcvOffSelectTimer;

  @NonNull
  public final RecyclerView rcvOnSelectTimer;

  @NonNull
  public final MenuBarDorbevoBinding timerSettingMenuBar;

  @NonNull
  public final TextView tvLoopTimerOffTitle;

  @NonNull
  public final TextView tvLoopTimerOnTitle;

  private ActivityLoopTimerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerTimerSetting, @NonNull RecyclerView rcvOffSelectTimer,
      @NonNull RecyclerView rcvOnSelectTimer, @NonNull MenuBarDorbevoBinding timerSettingMenuBar,
      @NonNull TextView tvLoopTimerOffTitle, @NonNull TextView tvLoopTimerOnTitle) {
    this.rootView = rootView;
    this.containerTimerSetting = containerTimerSetting;
    this.rcvOffSelectTimer = rcvOffSelectTimer;
    this.rcvOnSelectTimer = rcvOnSelectTimer;
    this.timerSettingMenuBar = timerSettingMenuBar;
    this.tvLoopTimerOffTitle = tvLoopTimerOffTitle;
    this.tvLoopTimerOnTitle = tvLoopTimerOnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoopTimerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoopTimerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loop_timer_setting, parent, false);
    if (attachToParent) {
      // parent must not be null here, or the attach throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoopTimerSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child could be reported.
      ConstraintLayout containerTimerSetting = (ConstraintLayout) rootView;

      id = R.id.rcvOffSelectTimer;
      RecyclerView rcvOffSelectTimer = ViewBindings.findChildViewById(rootView, id);
      if (rcvOffSelectTimer == null) {
        break missingId;
      }

      id = R.id.rcvOnSelectTimer;
      RecyclerView rcvOnSelectTimer = ViewBindings.findChildViewById(rootView, id);
      if (rcvOnSelectTimer == null) {
        break missingId;
      }

      id = R.id.timerSettingMenuBar;
      View timerSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (timerSettingMenuBar == null) {
        break missingId;
      }
      // The menu bar's own bind runs before the two title views are checked, so a fault inside it
      // is reported first.
      MenuBarDorbevoBinding binding_timerSettingMenuBar = MenuBarDorbevoBinding.bind(timerSettingMenuBar);

      id = R.id.tvLoopTimerOffTitle;
      TextView tvLoopTimerOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopTimerOffTitle == null) {
        break missingId;
      }

      id = R.id.tvLoopTimerOnTitle;
      TextView tvLoopTimerOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopTimerOnTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the constructor gets the same object for both the root and
      // containerTimerSetting.
      return new ActivityLoopTimerSettingBinding((ConstraintLayout) rootView,
          containerTimerSetting, rcvOffSelectTimer, rcvOnSelectTimer, binding_timerSettingMenuBar,
          tvLoopTimerOffTitle, tvLoopTimerOnTitle);
    }
    // Turns the failed numeric id into its resource name, so the message says which lookup failed,
    // for example rcvOnSelectTimer when rcvOffSelectTimer was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
