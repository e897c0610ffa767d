/*
 * Binds the views of the activity_yr_xplayer_p2p_playback_player layout to typed final fields in
 * one step. Either inflate overload creates the view tree and hands it to bind. bind looks up each
 * of the 28 child IDs in a fixed order and calls the constructor only after all of them are found,
 * so a binding never holds a missing view. The first ID that is not found stops the lookups and
 * its resource name becomes the message of a NullPointerException. An instance keeps no state
 * besides these view references and does no work after construction.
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
   * Top-level view of the layout. Unlike every other field it is not found by ID: it is the view
   * handed to bind, cast to ConstraintLayout, and it is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.xp_playback_player_bit_rate. This is the only field whose name is not the
   * camel-case form of its ID, so search for that ID when editing the XML.
   */
  @NonNull
  public final TextView bitRateText;

  /**
   * This panel and the land_space panel below are both required lookups, so every layout variant
   * bound here must contain both IDs or bind throws.
   */
  @NonNull
  public final PlayerControlPanelView xpPlaybackPlayerControlPanel;

  @NonNull
  public final PlayerControlPanelView xpPlaybackPlayerControlPanelLandSpace;

  @NonNull
  public final ConstraintLayout xpPlaybackPlayerDatePanel;

  /**
   * Looked up from the root like the date panel above rather than through it, since
   * findChildViewById searches the whole subtree. The nesting in the XML can therefore change
   * without changes here.
   */
  @NonNull
  public final DateBarView xpPlaybackPlayerDatePanelDateBar;

  @NonNull
  public final PlaybackHeaderBar xpPlaybackPlayerNavigationBar;

  @NonNull
  public final P2PPlayerContainerView xpPlaybackPlayerP2p;

  @NonNull
  public final PetFeedTabBar xpPlaybackPlayerPetFeedTabBar;

  @NonNull
  public final ConstraintLayout xpPlaybackPlayerPlaybackPanel;

  @NonNull
  public final YREventBarView xpPlaybackPlayerPlaybackPanelEventBar;

  @NonNull
  public final TextView xpPlaybackPlayerRecodingTime;

  @NonNull
  public final LinearLayout xpPlaybackPlayerRecodingTimeBar;

  @NonNull
  public final ImageView xpPlaybackPlayerRecodingTimeDot;

  /**
   * Declared as plain View, so a view of any class under xp_playback_player_screen_mask satisfies
   * the lookup; the same holds for the top view below.
   */
  @NonNull
  public final View xpPlaybackPlayerScreenMask;

  @NonNull
  public final TextView xpPlaybackPlayerStreamTag;

  @NonNull
  public final ThumbnailImageView xpPlaybackPlayerThumbnail;

  @NonNull
  public final View xpPlaybackPlayerTopView;

  @NonNull
  public final ConstraintLayout xpPlaybackPlayerVideoInfo;

  @NonNull
  public final ConstraintLayout xpPlaybackPlayerViewContainers;

  @NonNull
  public final ImageView yrXplayerP2pPlaybackPlayerPlaybackPanelDayPlayBtn;

  @NonNull
  public final YRTimeSelectingBarView yrXplayerP2pPlaybackPlayerPlaybackPanelTimeSelectingBar;

  @NonNull
  public final ConstraintLayout yrXplayerPlaybackPlayerDatePanelDate;

  /**
   * A TextView subclass under this ID also passes, because the lookup only needs the result to be
   * castable to TextView.
   */
  @NonNull
  public final TextView yrXplayerPlaybackPlayerDatePanelEventSearch;

  @NonNull
  public final YREventTypeBarView yrXplayerPlaybackPlayerDatePanelEventTypeBar;

  @NonNull
  public final ImageView yrXplayerPlaybackPlayerPlaybackPanelHelpBtn;

  @NonNull
  public final YRPlayerPlaybackVideoListView yrXplayerPlaybackPlayerPlaybackPanelVideoList;

  @NonNull
  public final ImageView yrXplayerPlayerDatePanelCalendarIcon;

  @NonNull
  public final ImageView yrXplayerPlayerDatePanelPlaybackViewModeIcon;

  public ActivityYrXplayerP2pPlaybackPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bitRateText, @NonNull PlayerControlPanelView xpPlaybackPlayerControlPanel,
      @NonNull PlayerControlPanelView xpPlaybackPlayerControlPanelLandSpace,
      @NonNull ConstraintLayout xpPlaybackPlayerDatePanel, @NonNull DateBarView xpPlaybackPlayerDatePanelDateBar,
      @NonNull PlaybackHeaderBar xpPlaybackPlayerNavigationBar, @NonNull P2PPlayerContainerView xpPlaybackPlayerP2p,
      @NonNull PetFeedTabBar xpPlaybackPlayerPetFeedTabBar, @NonNull ConstraintLayout xpPlaybackPlayerPlaybackPanel,
      @NonNull YREventBarView xpPlaybackPlayerPlaybackPanelEventBar, @NonNull TextView xpPlaybackPlayerRecodingTime,
      @NonNull LinearLayout xpPlaybackPlayerRecodingTimeBar, @NonNull ImageView xpPlaybackPlayerRecodingTimeDot,
      @NonNull View xpPlaybackPlayerScreenMask, @NonNull TextView xpPlaybackPlayerStreamTag,
      @NonNull ThumbnailImageView xpPlaybackPlayerThumbnail, @NonNull View xpPlaybackPlayerTopView,
      @NonNull ConstraintLayout xpPlaybackPlayerVideoInfo, @NonNull ConstraintLayout xpPlaybackPlayerViewContainers,
      @NonNull ImageView yrXplayerP2pPlaybackPlayerPlaybackPanelDayPlayBtn, @NonNull YRTimeSelectingBarView yrXplayerP2pPlaybackPlayerPlaybackPanelTimeSelectingBar,
      @NonNull ConstraintLayout yrXplayerPlaybackPlayerDatePanelDate, @NonNull TextView yrXplayerPlaybackPlayerDatePanelEventSearch,
      @NonNull YREventTypeBarView yrXplayerPlaybackPlayerDatePanelEventTypeBar, @NonNull ImageView yrXplayerPlaybackPlayerPlaybackPanelHelpBtn,
      @NonNull YRPlayerPlaybackVideoListView yrXplayerPlaybackPlayerPlaybackPanelVideoList, @NonNull ImageView yrXplayerPlayerDatePanelCalendarIcon,
      @NonNull ImageView yrXplayerPlayerDatePanelPlaybackViewModeIcon) {
    this.rootView = rootView;
    this.bitRateText = bitRateText;
    this.xpPlaybackPlayerControlPanel = xpPlaybackPlayerControlPanel;
    this.xpPlaybackPlayerControlPanelLandSpace = xpPlaybackPlayerControlPanelLandSpace;
    this.xpPlaybackPlayerDatePanel = xpPlaybackPlayerDatePanel;
    this.xpPlaybackPlayerDatePanelDateBar = xpPlaybackPlayerDatePanelDateBar;
    this.xpPlaybackPlayerNavigationBar = xpPlaybackPlayerNavigationBar;
    this.xpPlaybackPlayerP2p = xpPlaybackPlayerP2p;
    this.xpPlaybackPlayerPetFeedTabBar = xpPlaybackPlayerPetFeedTabBar;
    this.xpPlaybackPlayerPlaybackPanel = xpPlaybackPlayerPlaybackPanel;
    this.xpPlaybackPlayerPlaybackPanelEventBar = xpPlaybackPlayerPlaybackPanelEventBar;
    this.xpPlaybackPlayerRecodingTime = xpPlaybackPlayerRecodingTime;
    this.xpPlaybackPlayerRecodingTimeBar = xpPlaybackPlayerRecodingTimeBar;
    this.xpPlaybackPlayerRecodingTimeDot = xpPlaybackPlayerRecodingTimeDot;
    this.xpPlaybackPlayerScreenMask = xpPlaybackPlayerScreenMask;
    this.xpPlaybackPlayerStreamTag = xpPlaybackPlayerStreamTag;
    this.xpPlaybackPlayerThumbnail = xpPlaybackPlayerThumbnail;
    this.xpPlaybackPlayerTopView = xpPlaybackPlayerTopView;
    this.xpPlaybackPlayerVideoInfo = xpPlaybackPlayerVideoInfo;
    this.xpPlaybackPlayerViewContainers = xpPlaybackPlayerViewContainers;
    this.yrXplayerP2pPlaybackPlayerPlaybackPanelDayPlayBtn = yrXplayerP2pPlaybackPlayerPlaybackPanelDayPlayBtn;
    this.yrXplayerP2pPlaybackPlayerPlaybackPanelTimeSelectingBar = yrXplayerP2pPlaybackPlayerPlaybackPanelTimeSelectingBar;
    this.yrXplayerPlaybackPlayerDatePanelDate = yrXplayerPlaybackPlayerDatePanelDate;
    this.yrXplayerPlaybackPlayerDatePanelEventSearch = yrXplayerPlaybackPlayerDatePanelEventSearch;
    this.yrXplayerPlaybackPlayerDatePanelEventTypeBar = yrXplayerPlaybackPlayerDatePanelEventTypeBar;
    this.yrXplayerPlaybackPlayerPlaybackPanelHelpBtn = yrXplayerPlaybackPlayerPlaybackPanelHelpBtn;
    this.yrXplayerPlaybackPlayerPlaybackPanelVideoList = yrXplayerPlaybackPlayerPlaybackPanelVideoList;
    this.yrXplayerPlayerDatePanelCalendarIcon = yrXplayerPlayerDatePanelCalendarIcon;
    this.yrXplayerPlayerDatePanelPlaybackViewModeIcon = yrXplayerPlayerDatePanelPlaybackViewModeIcon;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout and returns the same root
   * object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent type from which to build LayoutParams
   * and the root's layout_ attributes are not applied. Use the three-argument form with a parent
   * when those attributes matter.
   */
  @NonNull
  public static ActivityYrXplayerP2pPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityYrXplayerP2pPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The parent is passed only so the inflater can turn the root's
    // layout_ attributes into LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_yr_xplayer_p2p_playback_player, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as inflating attached, but keeps the layout
      // root, not the parent, as the view that bind needs.
      parent.addView(root);
    }
    // When attachToParent is true, the root has already been added to parent before bind can fail
    // on a missing ID.
    return bind(root);
  }

  @NonNull
  public static ActivityYrXplayerP2pPlaybackPlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Any lookup that returns null breaks out of this block to the error path below. Falling
    // through to the return is only possible when all 28 views were found.
    missingId: {
      id = R.id.xp_playback_player_bit_rate;
      // findChildViewById searches the root's descendants and takes its target type from the
      // variable. A view with this ID but an unrelated class therefore fails here with
      // ClassCastException rather than giving null.
      TextView bitRateText = ViewBindings.findChildViewById(rootView, id);
      if (bitRateText == null) {
        break missingId;
      }

      // Lookups run in field order, so when several IDs are missing only the first is reported.
      // For example, with both the control panel and the date panel absent, the message names
      // xp_playback_player_control_panel.
      id = R.id.xp_playback_player_control_panel;
      PlayerControlPanelView xpPlaybackPlayerControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerControlPanel == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_control_panel_land_space;
      PlayerControlPanelView xpPlaybackPlayerControlPanelLandSpace = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerControlPanelLandSpace == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_date_panel;
      ConstraintLayout xpPlaybackPlayerDatePanel = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerDatePanel == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_date_panel_date_bar;
      DateBarView xpPlaybackPlayerDatePanelDateBar = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerDatePanelDateBar == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_navigation_bar;
      PlaybackHeaderBar xpPlaybackPlayerNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerNavigationBar == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_p2p;
      P2PPlayerContainerView xpPlaybackPlayerP2p = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerP2p == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_pet_feed_tab_bar;
      PetFeedTabBar xpPlaybackPlayerPetFeedTabBar = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerPetFeedTabBar == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_playback_panel;
      ConstraintLayout xpPlaybackPlayerPlaybackPanel = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerPlaybackPanel == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_playback_panel_event_bar;
      YREventBarView xpPlaybackPlayerPlaybackPanelEventBar = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerPlaybackPanelEventBar == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_recoding_time;
      TextView xpPlaybackPlayerRecodingTime = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerRecodingTime == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_recoding_time_bar;
      LinearLayout xpPlaybackPlayerRecodingTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerRecodingTimeBar == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_recoding_time_dot;
      ImageView xpPlaybackPlayerRecodingTimeDot = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerRecodingTimeDot == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_screen_mask;
      View xpPlaybackPlayerScreenMask = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerScreenMask == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_stream_tag;
      TextView xpPlaybackPlayerStreamTag = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerStreamTag == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_thumbnail;
      ThumbnailImageView xpPlaybackPlayerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerThumbnail == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_top_view;
      View xpPlaybackPlayerTopView = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerTopView == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_video_info;
      ConstraintLayout xpPlaybackPlayerVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerVideoInfo == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_view_containers;
      ConstraintLayout xpPlaybackPlayerViewContainers = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerViewContainers == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_p2p_playback_player_playback_panel_day_play_btn;
      ImageView yrXplayerP2pPlaybackPlayerPlaybackPanelDayPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerP2pPlaybackPlayerPlaybackPanelDayPlayBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_p2p_playback_player_playback_panel_time_selecting_bar;
      YRTimeSelectingBarView yrXplayerP2pPlaybackPlayerPlaybackPanelTimeSelectingBar = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerP2pPlaybackPlayerPlaybackPanelTimeSelectingBar == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_date_panel_date;
      ConstraintLayout yrXplayerPlaybackPlayerDatePanelDate = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerPlaybackPlayerDatePanelDate == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_date_panel_event_search;
      TextView yrXplayerPlaybackPlayerDatePanelEventSearch = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerPlaybackPlayerDatePanelEventSearch == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_date_panel_event_type_bar;
      YREventTypeBarView yrXplayerPlaybackPlayerDatePanelEventTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerPlaybackPlayerDatePanelEventTypeBar == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_playback_panel_help_btn;
      ImageView yrXplayerPlaybackPlayerPlaybackPanelHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerPlaybackPlayerPlaybackPanelHelpBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_playback_panel_video_list;
      YRPlayerPlaybackVideoListView yrXplayerPlaybackPlayerPlaybackPanelVideoList = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerPlaybackPlayerPlaybackPanelVideoList == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_player_date_panel_calendar_icon;
      ImageView yrXplayerPlayerDatePanelCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerPlayerDatePanelCalendarIcon == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_player_date_panel_playback_view_mode_icon;
      ImageView yrXplayerPlayerDatePanelPlaybackViewModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerPlayerDatePanelPlaybackViewModeIcon == null) {
        break missingId;
      }

      // rootView is cast only after all lookups. A root that is not a ConstraintLayout therefore
      // surfaces as a ClassCastException here, not as a missing-ID error.
      return new ActivityYrXplayerP2pPlaybackPlayerBinding((ConstraintLayout) rootView, bitRateText,
          xpPlaybackPlayerControlPanel, xpPlaybackPlayerControlPanelLandSpace, xpPlaybackPlayerDatePanel, xpPlaybackPlayerDatePanelDateBar, xpPlaybackPlayerNavigationBar, xpPlaybackPlayerP2p,
          xpPlaybackPlayerPetFeedTabBar, xpPlaybackPlayerPlaybackPanel, xpPlaybackPlayerPlaybackPanelEventBar, xpPlaybackPlayerRecodingTime, xpPlaybackPlayerRecodingTimeBar,
          xpPlaybackPlayerRecodingTimeDot, xpPlaybackPlayerScreenMask, xpPlaybackPlayerStreamTag, xpPlaybackPlayerThumbnail, xpPlaybackPlayerTopView, xpPlaybackPlayerVideoInfo, xpPlaybackPlayerViewContainers,
          yrXplayerP2pPlaybackPlayerPlaybackPanelDayPlayBtn, yrXplayerP2pPlaybackPlayerPlaybackPanelTimeSelectingBar, yrXplayerPlaybackPlayerDatePanelDate, yrXplayerPlaybackPlayerDatePanelEventSearch, yrXplayerPlaybackPlayerDatePanelEventTypeBar, yrXplayerPlaybackPlayerPlaybackPanelHelpBtn,
          yrXplayerPlaybackPlayerPlaybackPanelVideoList, yrXplayerPlayerDatePanelCalendarIcon, yrXplayerPlayerDatePanelPlaybackViewModeIcon);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its package:id/entry name
    // for the message, and throws Resources.NotFoundException if these resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is always thrown and never returned as null, which keeps the @NonNull promise of
    // bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
