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

/** Binding del p2p playback player. */
public final class ActivityYrXplayerP2pPlaybackPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind() casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one. Every field below is non-null when built through bind(),
   * because bind() throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bitRateText;

  /**
   * Both control panels are required, so the inflated layout must define both ids or bind()
   * throws.
   */
  @NonNull
  public final PlayerControlPanelView controlPanel;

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
  public final YREventBarView eventBar;

  @NonNull
  public final TextView recordingTimeText;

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
  public final ImageView dayPlayButton;

  @NonNull
  public final YRTimeSelectingBarView timeSelectingBar;

  @NonNull
  public final ConstraintLayout datePanelDate;

  @NonNull
  public final TextView eventSearch;

  @NonNull
  public final YREventTypeBarView eventTypeBar;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final YRPlayerPlaybackVideoListView videoList;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ImageView viewModeIcon;

  public ActivityYrXplayerP2pPlaybackPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bitRateText, @NonNull PlayerControlPanelView controlPanel,
      @NonNull PlayerControlPanelView controlPanelLandSpace,
      @NonNull ConstraintLayout datePanel, @NonNull DateBarView dateBar,
      @NonNull PlaybackHeaderBar navigationBar, @NonNull P2PPlayerContainerView p2pContainer,
      @NonNull PetFeedTabBar petFeedTabBar, @NonNull ConstraintLayout playbackPanel,
      @NonNull YREventBarView eventBar, @NonNull TextView recordingTimeText,
      @NonNull LinearLayout recordingTimeBar, @NonNull ImageView recordingTimeDot,
      @NonNull View screenMask, @NonNull TextView streamTag,
      @NonNull ThumbnailImageView thumbnail, @NonNull View topView,
      @NonNull ConstraintLayout videoInfo, @NonNull ConstraintLayout viewContainers,
      @NonNull ImageView dayPlayButton, @NonNull YRTimeSelectingBarView timeSelectingBar,
      @NonNull ConstraintLayout datePanelDate, @NonNull TextView eventSearch,
      @NonNull YREventTypeBarView eventTypeBar, @NonNull ImageView helpButton,
      @NonNull YRPlayerPlaybackVideoListView videoList, @NonNull ImageView calendarIcon,
      @NonNull ImageView viewModeIcon) {
    this.rootView = rootView;
    this.bitRateText = bitRateText;
    this.controlPanel = controlPanel;
    this.controlPanelLandSpace = controlPanelLandSpace;
    this.datePanel = datePanel;
    this.dateBar = dateBar;
    this.navigationBar = navigationBar;
    this.p2pContainer = p2pContainer;
    this.petFeedTabBar = petFeedTabBar;
    this.playbackPanel = playbackPanel;
    this.eventBar = eventBar;
    this.recordingTimeText = recordingTimeText;
    this.recordingTimeBar = recordingTimeBar;
    this.recordingTimeDot = recordingTimeDot;
    this.screenMask = screenMask;
    this.streamTag = streamTag;
    this.thumbnail = thumbnail;
    this.topView = topView;
    this.videoInfo = videoInfo;
    this.viewContainers = viewContainers;
    this.dayPlayButton = dayPlayButton;
    this.timeSelectingBar = timeSelectingBar;
    this.datePanelDate = datePanelDate;
    this.eventSearch = eventSearch;
    this.eventTypeBar = eventTypeBar;
    this.helpButton = helpButton;
    this.videoList = videoList;
    this.calendarIcon = calendarIcon;
    this.viewModeIcon = viewModeIcon;
  }

  /**
   * Returns the exact view handed to bind(), not a new one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityYrXplayerP2pPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityYrXplayerP2pPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding by hand below still lets parent shape the LayoutParams, while
    // the flag alone decides attachment.
    View root = inflater.inflate(R.layout.activity_yr_xplayer_p2p_playback_player, parent, false);
    // Attaching happens before bind(). If a required view is missing, the root stays in parent
    // when the exception escapes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required descendant by id. The first missing one aborts with a NullPointerException
   * naming its resource. A root that is not a ConstraintLayout fails with ClassCastException
   * instead.
   */
  @NonNull
  public static ActivityYrXplayerP2pPlaybackPlayerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any break in this labeled block skips the return and falls through to the error path below.
    missingId: {
      // Each id is assigned before its lookup. Reordering would make the error name the previous
      // view.
      id = R.id.xp_playback_player_bit_rate;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      TextView bitRateText = ViewBindings.findChildViewById(rootView, id);
      if (bitRateText == null) {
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
      YREventBarView eventBar = ViewBindings.findChildViewById(rootView, id);
      if (eventBar == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_recoding_time;
      TextView recordingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeText == null) {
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

      id = R.id.yr_xplayer_p2p_playback_player_playback_panel_day_play_btn;
      ImageView dayPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (dayPlayButton == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_p2p_playback_player_playback_panel_time_selecting_bar;
      YRTimeSelectingBarView timeSelectingBar = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectingBar == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_date_panel_date;
      ConstraintLayout datePanelDate = ViewBindings.findChildViewById(rootView, id);
      if (datePanelDate == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_date_panel_event_search;
      TextView eventSearch = ViewBindings.findChildViewById(rootView, id);
      if (eventSearch == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_date_panel_event_type_bar;
      YREventTypeBarView eventTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeBar == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_playback_panel_help_btn;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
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
      ImageView viewModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewModeIcon == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. Several arguments share a type (TextView,
      // ImageView, ConstraintLayout, PlayerControlPanelView), so a swapped order still compiles
      // and silently binds the wrong view.
      return new ActivityYrXplayerP2pPlaybackPlayerBinding((ConstraintLayout) rootView, bitRateText,
          controlPanel, controlPanelLandSpace, datePanel, dateBar, navigationBar, p2pContainer,
          petFeedTabBar, playbackPanel, eventBar, recordingTimeText, recordingTimeBar,
          recordingTimeDot, screenMask, streamTag, thumbnail, topView, videoInfo, viewContainers,
          dayPlayButton, timeSelectingBar, datePanelDate, eventSearch, eventTypeBar, helpButton,
          videoList, calendarIcon, viewModeIcon);
    }
    // Produces the full "package:type/name" form of the id. getResources().getResourceName throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
