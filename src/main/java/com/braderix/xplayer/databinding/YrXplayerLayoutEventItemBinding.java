package com.braderix.xplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xplayer.R;

/** Event list row: thumbnail i, title k, time e, duration l, info j, AI icons b, download area g, download icon f, progress h (R.layout.yr_xplayer_layout_event_item). */
public final class YrXplayerLayoutEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView i;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView j;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final FrameLayout g;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ProgressBar h;

  private YrXplayerLayoutEventItemBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.i = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_thumbnail);
    this.k = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_title);
    this.e = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_time);
    this.l = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_duration);
    this.j = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_info);
    this.b = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_icons);
    this.g = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_download_area);
    this.f = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_download);
    this.h = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_progress);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrXplayerLayoutEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.yr_xplayer_layout_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrXplayerLayoutEventItemBinding bind(@NonNull View rootView) {
    return new YrXplayerLayoutEventItemBinding(rootView);
  }
}
