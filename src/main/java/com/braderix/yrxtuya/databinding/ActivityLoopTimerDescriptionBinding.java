/*
 * Gives typed access to the six required views of the loop-timer description layout, so callers do
 * not look them up one by one. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each child, wraps the included menu bar in its own binding, and only then calls
 * the private constructor. An instance therefore exists only when every view was found, and its
 * final fields never change afterwards.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.widget.BaseLoopAnimView;
import com.braderix.yrxtuya.R;

public final class ActivityLoopTimerDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseLoopAnimView blvLoopTimer;

  @NonNull
  public final FButton btnLoopTimerDescDone;

  /**
   * Holds a binding for the included menu bar rather than the bare included view; bind builds it
   * from that view.
   */
  @NonNull
  public final MenuBarDorbevoBinding loopTimerDescMenuBar;

  @NonNull
  public final TextView tvLoopTimerDescExample;

  @NonNull
  public final TextView tvLoopTimerDescState;

  @NonNull
  public final TextView tvLoopTimerDescTip;

  private ActivityLoopTimerDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseLoopAnimView blvLoopTimer, @NonNull FButton btnLoopTimerDescDone,
      @NonNull MenuBarDorbevoBinding loopTimerDescMenuBar, @NonNull TextView tvLoopTimerDescExample,
      @NonNull TextView tvLoopTimerDescState, @NonNull TextView tvLoopTimerDescTip) {
    this.rootView = rootView;
    this.blvLoopTimer = blvLoopTimer;
    this.btnLoopTimerDescDone = btnLoopTimerDescDone;
    this.loopTimerDescMenuBar = loopTimerDescMenuBar;
    this.tvLoopTimerDescExample = tvLoopTimerDescExample;
    this.tvLoopTimerDescState = tvLoopTimerDescState;
    this.tvLoopTimerDescTip = tvLoopTimerDescTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoopTimerDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoopTimerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater size the root for that container
    // without adding it, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_loop_timer_description, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoopTimerDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.blvLoopTimer;
      BaseLoopAnimView blvLoopTimer = ViewBindings.findChildViewById(rootView, id);
      if (blvLoopTimer == null) {
        break missingId;
      }

      id = R.id.btnLoopTimerDescDone;
      FButton btnLoopTimerDescDone = ViewBindings.findChildViewById(rootView, id);
      if (btnLoopTimerDescDone == null) {
        break missingId;
      }

      id = R.id.loopTimerDescMenuBar;
      View loopTimerDescMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (loopTimerDescMenuBar == null) {
        break missingId;
      }
      // Runs the menu bar's own checks at once, so a view missing inside the menu bar throws from
      // there, before the three text views are looked up.
      MenuBarDorbevoBinding binding_loopTimerDescMenuBar = MenuBarDorbevoBinding.bind(loopTimerDescMenuBar);

      id = R.id.tvLoopTimerDescExample;
      TextView tvLoopTimerDescExample = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopTimerDescExample == null) {
        break missingId;
      }

      id = R.id.tvLoopTimerDescState;
      TextView tvLoopTimerDescState = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopTimerDescState == null) {
        break missingId;
      }

      id = R.id.tvLoopTimerDescTip;
      TextView tvLoopTimerDescTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopTimerDescTip == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityLoopTimerDescriptionBinding((RelativeLayout) rootView, blvLoopTimer,
          btnLoopTimerDescDone, binding_loopTimerDescMenuBar, tvLoopTimerDescExample,
          tvLoopTimerDescState, tvLoopTimerDescTip);
    }
    // id still holds the value assigned just before the break, which is the failing one. If
    // blvLoopTimer exists but btnLoopTimerDescDone does not, the message names
    // btnLoopTimerDescDone's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
