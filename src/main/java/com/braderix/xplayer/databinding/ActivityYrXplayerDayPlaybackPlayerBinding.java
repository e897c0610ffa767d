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
 * Holds the 12 required views of activity_yr_xplayer_day_playback_player. Every field is non-null
 * after a successful bind. Every variant of this layout must contain all 12 IDs with compatible
 * view types.
 */
public final class ActivityYrXplayerDayPlaybackPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bitRate;

  @NonNull
  public final ImageView closePageButton;

  @NonNull
  public final ImageView landscapeOrientationButton;

  @NonNull
  public final ConstraintLayout datePanel;

  @NonNull
  public final DateBarView dateBar;

  @NonNull
  public final PlaybackHeaderBar navigationBar;

  @NonNull
  public final P2PPlayerContainerView p2pContainer;

  @NonNull
  public final View screenMask;

  @NonNull
  public final TextView streamTag;

  @NonNull
  public final View topView;

  @NonNull
  public final ConstraintLayout videoInfo;

  @NonNull
  public final ConstraintLayout viewContainers;

  /**
   * Arguments are positional and several share a type: four ConstraintLayouts, plus two each of
   * ImageView, TextView and View. Swapping a pair compiles, so keep bind's call in the same order.
   */
  public ActivityYrXplayerDayPlaybackPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bitRate, @NonNull ImageView closePageButton,
      @NonNull ImageView landscapeOrientationButton, @NonNull ConstraintLayout datePanel,
      @NonNull DateBarView dateBar, @NonNull PlaybackHeaderBar navigationBar,
      @NonNull P2PPlayerContainerView p2pContainer, @NonNull View screenMask,
      @NonNull TextView streamTag, @NonNull View topView, @NonNull ConstraintLayout videoInfo,
      @NonNull ConstraintLayout viewContainers) {
    this.rootView = rootView;
    this.bitRate = bitRate;
    this.closePageButton = closePageButton;
    this.landscapeOrientationButton = landscapeOrientationButton;
    this.datePanel = datePanel;
    this.dateBar = dateBar;
    this.navigationBar = navigationBar;
    this.p2pContainer = p2pContainer;
    this.screenMask = screenMask;
    this.streamTag = streamTag;
    this.topView = topView;
    this.videoInfo = videoInfo;
    this.viewContainers = viewContainers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYrXplayerDayPlaybackPlayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly.
   */
  @NonNull
  public static ActivityYrXplayerDayPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true the inflater would return parent, not the layout root
    // that bind needs. The view is then added with the LayoutParams generated from parent.
    View root = inflater.inflate(R.layout.activity_yr_xplayer_day_playback_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYrXplayerDayPlaybackPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out with id still set to that lookup, so the error names the first
    // missing ID in lookup order. The return is reached only when all 12 views are found.
    missingId: {
      id = R.id.yr_xplayer_day_playback_player_bit_rate;
      TextView bitRate = ViewBindings.findChildViewById(rootView, id);
      if (bitRate == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_control_close_page;
      ImageView closePageButton = ViewBindings.findChildViewById(rootView, id);
      if (closePageButton == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_control_land_scape_orientation;
      ImageView landscapeOrientationButton = ViewBindings.findChildViewById(rootView, id);
      if (landscapeOrientationButton == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_date_panel;
      ConstraintLayout datePanel = ViewBindings.findChildViewById(rootView, id);
      if (datePanel == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_date_panel_date_bar;
      DateBarView dateBar = ViewBindings.findChildViewById(rootView, id);
      if (dateBar == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_navigation_bar;
      PlaybackHeaderBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_p2p;
      P2PPlayerContainerView p2pContainer = ViewBindings.findChildViewById(rootView, id);
      if (p2pContainer == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_stream_tag;
      TextView streamTag = ViewBindings.findChildViewById(rootView, id);
      if (streamTag == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_video_info;
      ConstraintLayout videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_day_playback_player_view_containers;
      ConstraintLayout viewContainers = ViewBindings.findChildViewById(rootView, id);
      if (viewContainers == null) {
        break missingId;
      }

      return new ActivityYrXplayerDayPlaybackPlayerBinding((ConstraintLayout) rootView, bitRate,
          closePageButton, landscapeOrientationButton, datePanel, dateBar, navigationBar,
          p2pContainer, screenMask, streamTag, topView, videoInfo, viewContainers);
    }
    // Reached only through a break. It converts the failed ID to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
