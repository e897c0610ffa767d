/*
 * Wraps the activity_fede_in_before layout in an object whose fields hold its views, so callers
 * reach them without their own findViewById calls. Either inflate overload leads to bind. bind
 * looks up each required id under the root, wraps the menu bar view in a MenuBarDorbevoBinding,
 * and builds the instance only when every lookup succeeds; otherwise it throws. The fields are
 * final and are set once by the private constructor, so an instance always holds the full set of
 * views.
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

public final class ActivityFedeInBeforeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself rather than a child: bind casts rootView to ConstraintLayout and
   * stores that same object both here and in rootView.
   */
  @NonNull
  public final ConstraintLayout containerTimerSetting;

  @NonNull
  public final RecyclerView rcvSelectTimer;

  @NonNull
  public final MenuBarDorbevoBinding timerSettingMenuBar;

  @NonNull
  public final TextView tvInfo;

  private ActivityFedeInBeforeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerTimerSetting, @NonNull RecyclerView rcvSelectTimer,
      @NonNull MenuBarDorbevoBinding timerSettingMenuBar, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.containerTimerSetting = containerTimerSetting;
    this.rcvSelectTimer = rcvSelectTimer;
    this.timerSettingMenuBar = timerSettingMenuBar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFedeInBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFedeInBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for root. attachToRoot is
    // false, so any attaching happens below and depends on the caller's flag.
    View root = inflater.inflate(R.layout.activity_fede_in_before, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFedeInBeforeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container needs no lookup. A rootView that is not a ConstraintLayout fails this cast
      // with a ClassCastException before any id is checked.
      ConstraintLayout containerTimerSetting = (ConstraintLayout) rootView;

      id = R.id.rcvSelectTimer;
      RecyclerView rcvSelectTimer = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelectTimer == null) {
        break missingId;
      }

      id = R.id.timerSettingMenuBar;
      View timerSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (timerSettingMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_timerSettingMenuBar = MenuBarDorbevoBinding.bind(timerSettingMenuBar);

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ActivityFedeInBeforeBinding((ConstraintLayout) rootView, containerTimerSetting,
          rcvSelectTimer, binding_timerSettingMenuBar, tvInfo);
    }
    // id still holds the lookup that failed, so the message names that view, for example
    // "com.braderix.yrxtuya:id/tvInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
