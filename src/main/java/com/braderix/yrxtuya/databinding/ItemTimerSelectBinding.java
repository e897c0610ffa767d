/*
 * Binds the timer-select cell, whose root is a SquareLinearLayout, and exposes that root a second
 * time as timerSelectContainer together with the text view tvTimerSelect. The inflate overloads
 * inflate the layout and hand it to bind. bind makes only one child lookup, so its single failure
 * case names tvTimerSelect.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.tuya.widget.SquareLinearLayout;
import com.braderix.yrxtuya.R;

public final class ItemTimerSelectBinding implements ViewBinding {
  @NonNull
  private final SquareLinearLayout rootView;

  @NonNull
  public final SquareLinearLayout timerSelectContainer;

  @NonNull
  public final TextView tvTimerSelect;

  private ItemTimerSelectBinding(@NonNull SquareLinearLayout rootView,
      @NonNull SquareLinearLayout timerSelectContainer, @NonNull TextView tvTimerSelect) {
    this.rootView = rootView;
    this.timerSelectContainer = timerSelectContainer;
    this.tvTimerSelect = tvTimerSelect;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with a ClassCastException
      // before the missing-view check can run.
      SquareLinearLayout timerSelectContainer = (SquareLinearLayout) rootView;

      id = R.id.tvTimerSelect;
      TextView tvTimerSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSelect == null) {
        break missingId;
      }

      // timerSelectContainer and the root field refer to the same object, so a change made through
      // one is seen through the other.
      return new ItemTimerSelectBinding((SquareLinearLayout) rootView, timerSelectContainer,
          tvTimerSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
