/*
 * Binds the xp_layout_calendar_alerter layout, a ConstraintLayout root with two required
 * TextViews. inflate creates the tree and passes it to bind. bind checks alerterText before
 * alerterTitle and throws NullPointerException naming the first ID it does not find. The
 * constructor runs only when both views exist.
 */
package com.braderix.xplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xplayer.R;

/** Binding del layout del alertador del calendario. */
public final class XpLayoutCalendarAlerterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.alerterText, a camel-case ID, unlike the underscore IDs of the other layouts
   * bound in this package.
   */
  @NonNull
  public final TextView alerterText;

  @NonNull
  public final TextView alerterTitle;

  public XpLayoutCalendarAlerterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alerterText, @NonNull TextView alerterTitle) {
    this.rootView = rootView;
    this.alerterText = alerterText;
    this.alerterTitle = alerterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpLayoutCalendarAlerterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpLayoutCalendarAlerterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from the root's
    // layout_ attributes, while the root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.xp_layout_calendar_alerter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpLayoutCalendarAlerterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alerterText;
      TextView alerterText = ViewBindings.findChildViewById(rootView, id);
      if (alerterText == null) {
        break missingId;
      }

      id = R.id.alerterTitle;
      TextView alerterTitle = ViewBindings.findChildViewById(rootView, id);
      if (alerterTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root that is not a ConstraintLayout gives
      // ClassCastException here instead of a missing-ID error.
      return new XpLayoutCalendarAlerterBinding((ConstraintLayout) rootView, alerterText,
          alerterTitle);
    }
    // id still holds the ID of the lookup that broke out, so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
