/*
 * Wraps the schedule-conflict row layout so callers reach its ConstraintLayout root and the text
 * view tvConflict through fields instead of repeated lookups. Both inflate overloads lead into
 * bind, which is also the entry point for a view inflated elsewhere. A failed lookup ends in a
 * NullPointerException that carries the resource name of the absent id.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ItemScheduleConflictBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConflict;

  private ItemScheduleConflictBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConflict) {
    this.rootView = rootView;
    this.tvConflict = tvConflict;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleConflictBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // parameters and the caller must place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_conflict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleConflictBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.tvConflict;
      TextView tvConflict = ViewBindings.findChildViewById(rootView, id);
      if (tvConflict == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemScheduleConflictBinding((ConstraintLayout) rootView, tvConflict);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
