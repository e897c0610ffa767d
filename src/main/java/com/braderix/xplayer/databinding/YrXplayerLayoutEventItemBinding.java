/*
 * Gives typed access to an event list row: a root LinearLayout and nine children found by id.
 * Among them are a nested LinearLayout for icons, and a FrameLayout for the download area
 * alongside a download ImageView and a ProgressBar. Holders come from inflate, which makes a new
 * row, or bind, which wraps an existing row view; getRoot returns the row itself.
 */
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

/** Event list row: thumbnail, title, time, duration, info, AI icons, download area, download icon, progress (R.layout.yr_xplayer_layout_event_item). */
public final class YrXplayerLayoutEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView yrXplayerEventItemThumbnail;

  @NonNull
  public final TextView yrXplayerEventItemTitle;

  @NonNull
  public final TextView yrXplayerEventItemTime;

  @NonNull
  public final TextView yrXplayerEventItemDuration;

  @NonNull
  public final TextView yrXplayerEventItemInfo;

  @NonNull
  public final LinearLayout yrXplayerEventItemIcons;

  @NonNull
  public final FrameLayout yrXplayerEventItemDownloadArea;

  @NonNull
  public final ImageView yrXplayerEventItemDownload;

  @NonNull
  public final ProgressBar yrXplayerEventItemProgress;

  private YrXplayerLayoutEventItemBinding(@NonNull View rootView) {
    // A root that is not a LinearLayout makes this cast throw, so bind must get the row's own root
    // view.
    this.rootView = (LinearLayout) rootView;
    this.yrXplayerEventItemThumbnail = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_thumbnail);
    this.yrXplayerEventItemTitle = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_title);
    this.yrXplayerEventItemTime = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_time);
    this.yrXplayerEventItemDuration = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_duration);
    this.yrXplayerEventItemInfo = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_info);
    // The icons container is typed as LinearLayout, so callers can add child views to it directly.
    this.yrXplayerEventItemIcons = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_icons);
    // The download area and the download icon are separate fields, so each can be shown, hidden or
    // clicked on its own.
    this.yrXplayerEventItemDownloadArea = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_download_area);
    this.yrXplayerEventItemDownload = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_download);
    this.yrXplayerEventItemProgress = ViewBindings.findChildViewById(rootView, R.id.yr_xplayer_event_item_progress);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrXplayerLayoutEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here the parent only supplies layout params; it receives the row only when attachToParent is
    // true, and parent must then be non-null.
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
