package com.braderix.xplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xplayer.R;
import com.braderix.xplayer.widget.P2PPlayerContainerView;
import com.braderix.xplayer.widget.PetFeedTabBar;
import com.braderix.xplayer.widget.PlaybackHeaderBar;
import com.braderix.xplayer.widget.PlayerControlPanelView;
import com.braderix.xplayer.widget.ThumbnailImageView;
import com.braderix.xplayer.widget.YREventTypeBarView;
import com.braderix.xplayer.widget.YRPlayerPlaybackVideoListView;
import com.braderix.xplayer.widget.datebar.DateBarView;
import com.braderix.xplayer.widget.eventbar.YREventBarView;
import com.braderix.xplayer.widget.timeselectingbar.YRTimeSelectingBarView;

/**
 * Holds one reference to each required view of activity_yr_playback_player, all found once in
 * bind. After a successful bind every field is non-null. Every variant of this layout must contain
 * all 30 IDs with compatible view types, or bind throws.
 */
public final class ActivityYrPlaybackPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bitRate;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PlayerControlPanelView controlPanel;

  /**
   * Both this and controlPanel are required, so every layout variant must contain both control
   * panels.
   */
  @NonNull
  public final PlayerControlPanelView controlPanelLandSpace;

  @NonNull
  public final ConstraintLayout datePanel;

  @NonNull
  public final DateBarView dateBar;

  @NonNull
  public final PlaybackHeaderBar navigationBar;

  @NonNull
  public final P2PPlayerContainerView p2pContainer;

  @NonNull
  public final PetFeedTabBar petFeedTabBar;

  @NonNull
  public final ConstraintLayout playbackPanel;

  @NonNull
  public final YREventBarView playbackEventBar;

  @NonNull
  public final TextView recordingTime;

  @NonNull
  public final LinearLayout recordingTimeBar;

  @NonNull
  public final ImageView recordingTimeDot;

  @NonNull
  public final View screenMask;

  @NonNull
  public final TextView streamTag;

  @NonNull
  public final ThumbnailImageView thumbnail;

  @NonNull
  public final View topView;

  @NonNull
  public final ConstraintLayout videoInfo;

  @NonNull
  public final ConstraintLayout viewContainers;

  @NonNull
  public final ConstraintLayout datePanelDate;

  @NonNull
  public final TextView datePanelEventSearch;

  @NonNull
  public final YREventTypeBarView datePanelEventTypeBar;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final ImageView dayPlayButton;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final YRTimeSelectingBarView timeSelectingBar;

  @NonNull
  public final YRPlayerPlaybackVideoListView videoList;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ImageView playbackViewModeIcon;

  /**
   * Arguments are positional, and many share a type: six ConstraintLayouts, five TextViews and
   * five ImageViews. A swapped pair still compiles, so keep the order in step with bind's call.
   */
  public ActivityYrPlaybackPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bitRate, @NonNull LinearLayout container,
      @NonNull PlayerControlPanelView controlPanel,
      @NonNull PlayerControlPanelView controlPanelLandSpace,
      @NonNull ConstraintLayout datePanel, @NonNull DateBarView dateBar,
      @NonNull PlaybackHeaderBar navigationBar, @NonNull P2PPlayerContainerView p2pContainer,
      @NonNull PetFeedTabBar petFeedTabBar, @NonNull ConstraintLayout playbackPanel,
      @NonNull YREventBarView playbackEventBar, @NonNull TextView recordingTime,
      @NonNull LinearLayout recordingTimeBar, @NonNull ImageView recordingTimeDot,
      @NonNull View screenMask, @NonNull TextView streamTag, @NonNull ThumbnailImageView thumbnail,
      @NonNull View topView, @NonNull ConstraintLayout videoInfo,
      @NonNull ConstraintLayout viewContainers, @NonNull ConstraintLayout datePanelDate,
      @NonNull TextView datePanelEventSearch, @NonNull YREventTypeBarView datePanelEventTypeBar,
      @NonNull TextView playButton, @NonNull ImageView dayPlayButton,
      @NonNull ImageView helpButton, @NonNull YRTimeSelectingBarView timeSelectingBar,
      @NonNull YRPlayerPlaybackVideoListView videoList, @NonNull ImageView calendarIcon,
      @NonNull ImageView playbackViewModeIcon) {
    this.rootView = rootView;
    this.bitRate = bitRate;
    this.container = container;
    this.controlPanel = controlPanel;
    this.controlPanelLandSpace = controlPanelLandSpace;
    this.datePanel = datePanel;
    this.dateBar = dateBar;
    this.navigationBar = navigationBar;
    this.p2pContainer = p2pContainer;
    this.petFeedTabBar = petFeedTabBar;
    this.playbackPanel = playbackPanel;
    this.playbackEventBar = playbackEventBar;
    this.recordingTime = recordingTime;
    this.recordingTimeBar = recordingTimeBar;
    this.recordingTimeDot = recordingTimeDot;
    this.screenMask = screenMask;
    this.streamTag = streamTag;
    this.thumbnail = thumbnail;
    this.topView = topView;
    this.videoInfo = videoInfo;
    this.viewContainers = viewContainers;
    this.datePanelDate = datePanelDate;
    this.datePanelEventSearch = datePanelEventSearch;
    this.datePanelEventTypeBar = datePanelEventTypeBar;
    this.playButton = playButton;
    this.dayPlayButton = dayPlayButton;
    this.helpButton = helpButton;
    this.timeSelectingBar = timeSelectingBar;
    this.videoList = videoList;
    this.calendarIcon = calendarIcon;
    this.playbackViewModeIcon = playbackViewModeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout_ attributes are not turned into LayoutParams. Whoever
   * adds the root later supplies them.
   */
  @NonNull
  public static ActivityYrPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly.
   */
  @NonNull
  public static ActivityYrPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build matching LayoutParams, and false stops the inflater from
    // attaching. With true it would return parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.activity_yr_playback_player, parent, false);
    if (attachToParent) {
      // The view is added after inflation so it keeps the LayoutParams generated from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView. ViewBindings.findChildViewById looks in its children, so
   * rootView's own ID is never matched. rootView must be a ConstraintLayout, or the cast in the
   * return throws ClassCastException.
   */
  @NonNull
  public static ActivityYrPlaybackPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this block, so the return inside runs only when all 30 views
    // are found. Lookups run in ID-name order, and the error names the first missing ID in that
    // order.
    missingId: {
      id = R.id.xp_playback_player_bit_rate;
      // The generic result is cast to the declared type here. A view with this ID but an
      // incompatible class throws ClassCastException, not the missing-view error.
      TextView bitRate = ViewBindings.findChildViewById(rootView, id);
      if (bitRate == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_control_panel;
      PlayerControlPanelView controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_control_panel_land_space;
      PlayerControlPanelView controlPanelLandSpace = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelLandSpace == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_date_panel;
      ConstraintLayout datePanel = ViewBindings.findChildViewById(rootView, id);
      if (datePanel == null) {
        break missingId;
      }

      // Field names are not derived from the IDs; for example, dateBar binds the
      // date_panel_date_bar ID. When editing the layout, go by the ID.
      id = R.id.xp_playback_player_date_panel_date_bar;
      DateBarView dateBar = ViewBindings.findChildViewById(rootView, id);
      if (dateBar == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_navigation_bar;
      PlaybackHeaderBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_p2p;
      P2PPlayerContainerView p2pContainer = ViewBindings.findChildViewById(rootView, id);
      if (p2pContainer == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_pet_feed_tab_bar;
      PetFeedTabBar petFeedTabBar = ViewBindings.findChildViewById(rootView, id);
      if (petFeedTabBar == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_playback_panel;
      ConstraintLayout playbackPanel = ViewBindings.findChildViewById(rootView, id);
      if (playbackPanel == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_playback_panel_event_bar;
      YREventBarView playbackEventBar = ViewBindings.findChildViewById(rootView, id);
      if (playbackEventBar == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_recoding_time;
      TextView recordingTime = ViewBindings.findChildViewById(rootView, id);
      if (recordingTime == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_recoding_time_bar;
      LinearLayout recordingTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeBar == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_recoding_time_dot;
      ImageView recordingTimeDot = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeDot == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_stream_tag;
      TextView streamTag = ViewBindings.findChildViewById(rootView, id);
      if (streamTag == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_thumbnail;
      ThumbnailImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_video_info;
      ConstraintLayout videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_view_containers;
      ConstraintLayout viewContainers = ViewBindings.findChildViewById(rootView, id);
      if (viewContainers == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_date_panel_date;
      ConstraintLayout datePanelDate = ViewBindings.findChildViewById(rootView, id);
      if (datePanelDate == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_date_panel_event_search;
      TextView datePanelEventSearch = ViewBindings.findChildViewById(rootView, id);
      if (datePanelEventSearch == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_date_panel_event_type_bar;
      YREventTypeBarView datePanelEventTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (datePanelEventTypeBar == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_play_btn;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_playback_panel_day_play_btn;
      ImageView dayPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (dayPlayButton == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_playback_panel_help_btn;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_playback_panel_time_selecting_bar;
      YRTimeSelectingBarView timeSelectingBar = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectingBar == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_playback_panel_video_list;
      YRPlayerPlaybackVideoListView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_player_date_panel_calendar_icon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_player_date_panel_playback_view_mode_icon;
      ImageView playbackViewModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (playbackViewModeIcon == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, because neighbours of
      // the same type would be swapped without a compile error.
      return new ActivityYrPlaybackPlayerBinding((ConstraintLayout) rootView, bitRate, container,
          controlPanel, controlPanelLandSpace, datePanel, dateBar, navigationBar, p2pContainer,
          petFeedTabBar, playbackPanel, playbackEventBar, recordingTime, recordingTimeBar,
          recordingTimeDot, screenMask, streamTag, thumbnail, topView, videoInfo, viewContainers,
          datePanelDate, datePanelEventSearch, datePanelEventTypeBar, playButton, dayPlayButton,
          helpButton, timeSelectingBar, videoList, calendarIcon, playbackViewModeIcon);
    }
    // Reached only through a break. The failed ID is turned into its full resource name, of the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // inflate also throws this, so a layout variant lacking any required ID fails at once instead
    // of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
