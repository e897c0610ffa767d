/*
 * Gives typed access to the hour selecting bar: a root LinearLayout holding one RecyclerView,
 * found by id when inflate or bind builds the holder.
 */
package com.braderix.xplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xplayer.R;

/** Hour selecting bar (R.layout.yr_xplayer_layout_time_selecting_bar). */
public final class YrXplayerLayoutTimeSelectingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView yrXplayerTimeSelectingBarList;

  private YrXplayerLayoutTimeSelectingBarBinding(@NonNull View rootView) {
    // The root must be a LinearLayout or this cast throws; the list is looked up beneath it.
    this.rootView = (LinearLayout) rootView;
    this.yrXplayerTimeSelectingBarList = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_time_selecting_bar_list);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrXplayerLayoutTimeSelectingBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params without receiving the view; the view is added only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.yr_xplayer_layout_time_selecting_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrXplayerLayoutTimeSelectingBarBinding bind(@NonNull View rootView) {
    // No caching; each call wraps the views in a new holder.
    return new YrXplayerLayoutTimeSelectingBarBinding(rootView);
  }
}
