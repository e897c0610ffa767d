/*
 * Gives typed access to one hour item: a root LinearLayout, a nested LinearLayout container, a dot
 * ImageView and a TextView, looked up by id once. inflate makes a new item view; bind wraps one
 * that already exists.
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

/** Hour item: background, record dot, hour text (R.layout.yr_xplayer_layout_time_selecting_item). */
public final class YrXplayerLayoutTimeSelectingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout yrXplayerTimeSelectingItemContainer;

  @NonNull
  public final ImageView yrXplayerTimeSelectingItemDot;

  @NonNull
  public final TextView yrXplayerTimeSelectingItemText;

  private YrXplayerLayoutTimeSelectingItemBinding(@NonNull View rootView) {
    // Throws ClassCastException when bind gets a view that is not a LinearLayout.
    this.rootView = (LinearLayout) rootView;
    // The container is a separate LinearLayout from the root, so styling it leaves the root
    // returned by getRoot untouched.
    this.yrXplayerTimeSelectingItemContainer = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_time_selecting_item_container);
    this.yrXplayerTimeSelectingItemDot = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_time_selecting_item_dot);
    this.yrXplayerTimeSelectingItemText = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_time_selecting_item_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrXplayerLayoutTimeSelectingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with parent for layout params but not attached; the add below happens only when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.yr_xplayer_layout_time_selecting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrXplayerLayoutTimeSelectingItemBinding bind(@NonNull View rootView) {
    return new YrXplayerLayoutTimeSelectingItemBinding(rootView);
  }
}
