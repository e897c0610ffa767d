/*
 * Binds the twelve required views of the activity_yr_xplayer_day_playback_player layout to final
 * fields, following the same inflate-then-bind path as the other binding. Both inflate overloads
 * inflate the layout and pass its root to bind, which finds each view under the root in a fixed
 * order; the constructor only stores them. The first view that cannot be found ends binding with a
 * NullPointerException that names its ID, and getRoot returns the ConstraintLayout root.
 */
package com.braderix.xplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xplayer.R;
import com.braderix.xplayer.widget.P2PPlayerContainerView;
import com.braderix.xplayer.widget.PlaybackHeaderBar;
import com.braderix.xplayer.widget.datebar.DateBarView;

/**
 * Has no PlayerControlPanelView, event bar or video list; its controls are two plain ImageView
 * fields, and its remaining views overlap in type with those of ActivityYrPlaybackPlayerBinding.
 */
public final class ActivityYrXplayerDayPlaybackPlayerBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts whatever root it receives to this type after
   * all lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView yrXplayerDayPlaybackPlayerBitRate;

  @NonNull
  public final ImageView yrXplayerDayPlaybackPlayerControlClosePage;

  @NonNull
  public final ImageView yrXplayerDayPlaybackPlayerControlLandScapeOrientation;

  @NonNull
  public final ConstraintLayout yrXplayerDayPlaybackPlayerDatePanel;

  @NonNull
  public final DateBarView yrXplayerDayPlaybackPlayerDatePanelDateBar;

  @NonNull
  public final PlaybackHeaderBar yrXplayerDayPlaybackPlayerNavigationBar;

  @NonNull
  public final P2PPlayerContainerView yrXplayerDayPlaybackPlayerP2p;

  /**
   * Plain View type, so any view class may carry yr_xplayer_day_playback_player_screen_mask; the
   * same holds for the top view below.
   */
  @NonNull
  public final View yrXplayerDayPlaybackPlayerScreenMask;

  @NonNull
  public final TextView yrXplayerDayPlaybackPlayerStreamTag;

  @NonNull
  public final View yrXplayerDayPlaybackPlayerTopView;

  @NonNull
  public final ConstraintLayout yrXplayerDayPlaybackPlayerVideoInfo;

  @NonNull
  public final ConstraintLayout yrXplayerDayPlaybackPlayerViewContainers;

  /**
   * Only assigns; parameter order must match the argument list at the end of bind, since several
   * parameters share a type and a swap would still compile.
   */
  public ActivityYrXplayerDayPlaybackPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView yrXplayerDayPlaybackPlayerBitRate, @NonNull ImageView yrXplayerDayPlaybackPlayerControlClosePage,
      @NonNull ImageView yrXplayerDayPlaybackPlayerControlLandScapeOrientation, @NonNull ConstraintLayout yrXplayerDayPlaybackPlayerDatePanel,
      @NonNull DateBarView yrXplayerDayPlaybackPlayerDatePanelDateBar, @NonNull PlaybackHeaderBar yrXplayerDayPlaybackPlayerNavigationBar,
      @NonNull P2PPlayerContainerView yrXplayerDayPlaybackPlayerP2p, @NonNull View yrXplayerDayPlaybackPlayerScreenMask,
      @NonNull TextView yrXplayerDayPlaybackPlayerStreamTag, @NonNull View yrXplayerDayPlaybackPlayerTopView, @NonNull ConstraintLayout yrXplayerDayPlaybackPlayerVideoInfo,
      @NonNull ConstraintLayout yrXplayerDayPlaybackPlayerViewContainers) {
    this.rootView = rootView;
    this.yrXplayerDayPlaybackPlayerBitRate = yrXplayerDayPlaybackPlayerBitRate;
    this.yrXplayerDayPlaybackPlayerControlClosePage = yrXplayerDayPlaybackPlayerControlClosePage;
    this.yrXplayerDayPlaybackPlayerControlLandScapeOrientation = yrXplayerDayPlaybackPlayerControlLandScapeOrientation;
    this.yrXplayerDayPlaybackPlayerDatePanel = yrXplayerDayPlaybackPlayerDatePanel;
    this.yrXplayerDayPlaybackPlayerDatePanelDateBar = yrXplayerDayPlaybackPlayerDatePanelDateBar;
    this.yrXplayerDayPlaybackPlayerNavigationBar = yrXplayerDayPlaybackPlayerNavigationBar;
    this.yrXplayerDayPlaybackPlayerP2p = yrXplayerDayPlaybackPlayerP2p;
    this.yrXplayerDayPlaybackPlayerScreenMask = yrXplayerDayPlaybackPlayerScreenMask;
    this.yrXplayerDayPlaybackPlayerStreamTag = yrXplayerDayPlaybackPlayerStreamTag;
    this.yrXplayerDayPlaybackPlayerTopView = yrXplayerDayPlaybackPlayerTopView;
    this.yrXplayerDayPlaybackPlayerVideoInfo = yrXplayerDayPlaybackPlayerVideoInfo;
    this.yrXplayerDayPlaybackPlayerViewContainers = yrXplayerDayPlaybackPlayerViewContainers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYrXplayerDayPlaybackPlayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout_* attributes go unresolved
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrXplayerDayPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs,
    // while still letting a non-null parent supply layout params.
    View root = inflater.inflate(R.layout.activity_yr_xplayer_day_playback_player, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced; after
    // addView, a failing bind leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYrXplayerDayPlaybackPlayerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path after it knows which lookup failed.
    int id;
    // Each step sets id, then looks the view up and breaks on null, so only the first missing view
    // is reported. Example: if only yr_xplayer_day_playback_player_control_close_page were absent,
    // the bit-rate lookup succeeds, the second breaks, and the message names that close-page ID.
    missingId: {
      id = R.id.yr_xplayer_day_playback_player_bit_rate;
      TextView yrXplayerDayPlaybackPlayerBitRate = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerDayPlaybackPlayerBitRate == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_control_close_page;
      ImageView yrXplayerDayPlaybackPlayerControlClosePage = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerDayPlaybackPlayerControlClosePage == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_control_land_scape_orientation;
      ImageView yrXplayerDayPlaybackPlayerControlLandScapeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerDayPlaybackPlayerControlLandScapeOrientation == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_date_panel;
      ConstraintLayout yrXplayerDayPlaybackPlayerDatePanel = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerDayPlaybackPlayerDatePanel == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_date_panel_date_bar;
      DateBarView yrXplayerDayPlaybackPlayerDatePanelDateBar = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerDayPlaybackPlayerDatePanelDateBar == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_navigation_bar;
      PlaybackHeaderBar yrXplayerDayPlaybackPlayerNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerDayPlaybackPlayerNavigationBar == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_p2p;
      P2PPlayerContainerView yrXplayerDayPlaybackPlayerP2p = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerDayPlaybackPlayerP2p == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_screen_mask;
      View yrXplayerDayPlaybackPlayerScreenMask = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerDayPlaybackPlayerScreenMask == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_stream_tag;
      TextView yrXplayerDayPlaybackPlayerStreamTag = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerDayPlaybackPlayerStreamTag == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_top_view;
      View yrXplayerDayPlaybackPlayerTopView = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerDayPlaybackPlayerTopView == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_video_info;
      ConstraintLayout yrXplayerDayPlaybackPlayerVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerDayPlaybackPlayerVideoInfo == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_view_containers;
      ConstraintLayout yrXplayerDayPlaybackPlayerViewContainers = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerDayPlaybackPlayerViewContainers == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the ConstraintLayout cast of rootView can
      // still fail here. The three ConstraintLayout arguments, and the paired ImageView, TextView
      // and View arguments, must keep this order to land in the right fields.
      return new ActivityYrXplayerDayPlaybackPlayerBinding((ConstraintLayout) rootView, yrXplayerDayPlaybackPlayerBitRate,
          yrXplayerDayPlaybackPlayerControlClosePage, yrXplayerDayPlaybackPlayerControlLandScapeOrientation, yrXplayerDayPlaybackPlayerDatePanel, yrXplayerDayPlaybackPlayerDatePanelDateBar, yrXplayerDayPlaybackPlayerNavigationBar,
          yrXplayerDayPlaybackPlayerP2p, yrXplayerDayPlaybackPlayerScreenMask, yrXplayerDayPlaybackPlayerStreamTag, yrXplayerDayPlaybackPlayerTopView, yrXplayerDayPlaybackPlayerVideoInfo, yrXplayerDayPlaybackPlayerViewContainers);
    }
    // id still holds the failed lookup's ID; getResourceName expands it to its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers are not forced to handle
    // it and a missing view surfaces at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
