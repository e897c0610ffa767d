/*
 * Wraps one speed or quality row: a root LinearLayout holding a title and a check icon, each found
 * by id once. Rows are built by inflate, or existing views are wrapped through bind.
 */
package com.braderix.xplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xplayer.R;

/** Play speed / quality row (R.layout.xp_layout_play_speed_item). */
public final class XpLayoutPlaySpeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView checkIcon;

  /**
   * The field names differ from their ids (titleText is xp_play_speed_item_title); a root of any
   * type other than LinearLayout throws here.
   */
  private XpLayoutPlaySpeedItemBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.titleText = ViewBindings.findChildViewById(rootView, R.id.xp_play_speed_item_title);
    this.checkIcon = ViewBindings.findChildViewById(rootView, R.id.xp_play_speed_item_check);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpLayoutPlaySpeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent leaves the root's layout attributes unapplied.
    View root = inflater.inflate(R.layout.xp_layout_play_speed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpLayoutPlaySpeedItemBinding bind(@NonNull View rootView) {
    // Returns a new holder on each call.
    return new XpLayoutPlaySpeedItemBinding(rootView);
  }
}
