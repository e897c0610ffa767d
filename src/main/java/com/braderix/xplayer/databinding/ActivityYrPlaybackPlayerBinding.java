/*
 * Binds the views of the activity_yr_playback_player layout to typed final fields, so callers can
 * reach each widget without looking it up themselves. Callers either inflate the layout through
 * one of the two inflate overloads, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks up thirty required IDs in a fixed order and stops at the first one
 * it cannot find, throwing an exception that carries that ID's resource name. Only when all thirty
 * are found does it call the constructor, which just stores them, and getRoot then returns the
 * ConstraintLayout that holds them all.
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

/**
 * Holds nothing but view references, all final and set once in the constructor, so a binding stays
 * tied to the one inflated tree it was built from; inflating the layout again needs a new binding.
 */
public final class ActivityYrPlaybackPlayerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives to that type, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to xp_playback_player_bit_rate; unlike its neighbours, this field name drops the
   * xp_playback_player prefix, so look it up in the layout by that ID.
   */
  @NonNull
  public final TextView bitRate;

  @NonNull
  public final LinearLayout xpPlaybackPlayerContainer;

  @NonNull
  public final PlayerControlPanelView xpPlaybackPlayerControlPanel;

  /**
   * Both this and xpPlaybackPlayerControlPanel are required, so every layout variant must contain both control
   * panels.
   */
  @NonNull
  public final PlayerControlPanelView xpPlaybackPlayerControlPanelLandSpace;

  @NonNull
  public final ConstraintLayout xpPlaybackPlayerDatePanel;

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
   * Declared as plain View, so the layout may put any view type under
   * xp_playback_player_screen_mask without breaking the binding.
   */
  @NonNull
  public final View xpPlaybackPlayerScreenMask;

  @NonNull
  public final TextView xpPlaybackPlayerStreamTag;

  @NonNull
  public final ThumbnailImageView xpPlaybackPlayerThumbnail;

  /**
   * Also a plain View, so any view type may carry xp_playback_player_top_view.
   */
  @NonNull
  public final View xpPlaybackPlayerTopView;

  @NonNull
  public final ConstraintLayout xpPlaybackPlayerVideoInfo;

  @NonNull
  public final ConstraintLayout xpPlaybackPlayerViewContainers;

  @NonNull
  public final ConstraintLayout yrXplayerPlaybackPlayerDatePanelDate;

  @NonNull
  public final TextView yrXplayerPlaybackPlayerDatePanelEventSearch;

  @NonNull
  public final YREventTypeBarView yrXplayerPlaybackPlayerDatePanelEventTypeBar;

  @NonNull
  public final TextView yrXplayerPlaybackPlayerPlayBtn;

  @NonNull
  public final ImageView yrXplayerPlaybackPlayerPlaybackPanelDayPlayBtn;

  @NonNull
  public final ImageView yrXplayerPlaybackPlayerPlaybackPanelHelpBtn;

  @NonNull
  public final YRTimeSelectingBarView yrXplayerPlaybackPlayerPlaybackPanelTimeSelectingBar;

  @NonNull
  public final YRPlayerPlaybackVideoListView yrXplayerPlaybackPlayerPlaybackPanelVideoList;

  @NonNull
  public final ImageView yrXplayerPlayerDatePanelCalendarIcon;

  @NonNull
  public final ImageView yrXplayerPlayerDatePanelPlaybackViewModeIcon;

  public ActivityYrPlaybackPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bitRate, @NonNull LinearLayout xpPlaybackPlayerContainer,
      @NonNull PlayerControlPanelView xpPlaybackPlayerControlPanel,
      @NonNull PlayerControlPanelView xpPlaybackPlayerControlPanelLandSpace,
      @NonNull ConstraintLayout xpPlaybackPlayerDatePanel, @NonNull DateBarView xpPlaybackPlayerDatePanelDateBar,
      @NonNull PlaybackHeaderBar xpPlaybackPlayerNavigationBar, @NonNull P2PPlayerContainerView xpPlaybackPlayerP2p,
      @NonNull PetFeedTabBar xpPlaybackPlayerPetFeedTabBar, @NonNull ConstraintLayout xpPlaybackPlayerPlaybackPanel,
      @NonNull YREventBarView xpPlaybackPlayerPlaybackPanelEventBar, @NonNull TextView xpPlaybackPlayerRecodingTime,
      @NonNull LinearLayout xpPlaybackPlayerRecodingTimeBar, @NonNull ImageView xpPlaybackPlayerRecodingTimeDot,
      @NonNull View xpPlaybackPlayerScreenMask, @NonNull TextView xpPlaybackPlayerStreamTag, @NonNull ThumbnailImageView xpPlaybackPlayerThumbnail,
      @NonNull View xpPlaybackPlayerTopView, @NonNull ConstraintLayout xpPlaybackPlayerVideoInfo,
      @NonNull ConstraintLayout xpPlaybackPlayerViewContainers, @NonNull ConstraintLayout yrXplayerPlaybackPlayerDatePanelDate,
      @NonNull TextView yrXplayerPlaybackPlayerDatePanelEventSearch, @NonNull YREventTypeBarView yrXplayerPlaybackPlayerDatePanelEventTypeBar,
      @NonNull TextView yrXplayerPlaybackPlayerPlayBtn, @NonNull ImageView yrXplayerPlaybackPlayerPlaybackPanelDayPlayBtn,
      @NonNull ImageView yrXplayerPlaybackPlayerPlaybackPanelHelpBtn, @NonNull YRTimeSelectingBarView yrXplayerPlaybackPlayerPlaybackPanelTimeSelectingBar,
      @NonNull YRPlayerPlaybackVideoListView yrXplayerPlaybackPlayerPlaybackPanelVideoList, @NonNull ImageView yrXplayerPlayerDatePanelCalendarIcon,
      @NonNull ImageView yrXplayerPlayerDatePanelPlaybackViewModeIcon) {
    this.rootView = rootView;
    this.bitRate = bitRate;
    this.xpPlaybackPlayerContainer = xpPlaybackPlayerContainer;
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
    this.yrXplayerPlaybackPlayerDatePanelDate = yrXplayerPlaybackPlayerDatePanelDate;
    this.yrXplayerPlaybackPlayerDatePanelEventSearch = yrXplayerPlaybackPlayerDatePanelEventSearch;
    this.yrXplayerPlaybackPlayerDatePanelEventTypeBar = yrXplayerPlaybackPlayerDatePanelEventTypeBar;
    this.yrXplayerPlaybackPlayerPlayBtn = yrXplayerPlaybackPlayerPlayBtn;
    this.yrXplayerPlaybackPlayerPlaybackPanelDayPlayBtn = yrXplayerPlaybackPlayerPlaybackPanelDayPlayBtn;
    this.yrXplayerPlaybackPlayerPlaybackPanelHelpBtn = yrXplayerPlaybackPlayerPlaybackPanelHelpBtn;
    this.yrXplayerPlaybackPlayerPlaybackPanelTimeSelectingBar = yrXplayerPlaybackPlayerPlaybackPanelTimeSelectingBar;
    this.yrXplayerPlaybackPlayerPlaybackPanelVideoList = yrXplayerPlaybackPlayerPlaybackPanelVideoList;
    this.yrXplayerPlayerDatePanelCalendarIcon = yrXplayerPlayerDatePanelCalendarIcon;
    this.yrXplayerPlayerDatePanelPlaybackViewModeIcon = yrXplayerPlayerDatePanelPlaybackViewModeIcon;
  }

  /**
   * Returns the same object bind received, already cast, so it is the layout's own root and never
   * the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes have no parent to resolve against, and
   * nothing is attached; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityYrPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater can build layout params for the root from that parent, while
   * attaching stays under this method's control.
   */
  @NonNull
  public static ActivityYrPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root. Passing true
    // would return the parent instead, and bind would then search under the parent and cast the
    // parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_yr_playback_player, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; with
    // false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityYrPlaybackPlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives a break and
    // identifies the view that was not found.
    int id;
    // Every lookup below follows one pattern: assign id, look the view up under rootView, and
    // break on null. A break skips the constructor call and falls through to the error path after
    // the block, so only the first missing ID in this order is reported and later IDs are never
    // checked. Example: if only xp_playback_player_p2p were absent, the seven lookups before it
    // succeed, the eighth breaks with id still set to that ID, and the message names it.
    missingId: {
      id = R.id.xp_playback_player_bit_rate;
      // findChildViewById searches under rootView rather than matching rootView itself, and
      // returns null when no view has the ID. Its generic return type lets one call serve every
      // widget type here, so a view of a different class under an ID fails with a
      // ClassCastException at the assignment instead of at the null check.
      TextView bitRate = ViewBindings.findChildViewById(rootView, id);
      if (bitRate == null) {
        break missingId;
      }

      id = R.id.xp_playback_player_container;
      LinearLayout xpPlaybackPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (xpPlaybackPlayerContainer == null) {
        break missingId;
      }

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

      // Field names are not derived from the IDs; for example, xpPlaybackPlayerDatePanelDateBar binds the
      // date_panel_date_bar ID. When editing the layout, go by the ID.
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

      // The P2P container is looked up like any other view; this binding gives it no special
      // treatment beyond the type check on assignment.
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

      id = R.id.yr_xplayer_playback_player_play_btn;
      TextView yrXplayerPlaybackPlayerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerPlaybackPlayerPlayBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_playback_panel_day_play_btn;
      ImageView yrXplayerPlaybackPlayerPlaybackPanelDayPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerPlaybackPlayerPlaybackPanelDayPlayBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_playback_panel_help_btn;
      ImageView yrXplayerPlaybackPlayerPlaybackPanelHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerPlaybackPlayerPlaybackPanelHelpBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_playback_player_playback_panel_time_selecting_bar;
      YRTimeSelectingBarView yrXplayerPlaybackPlayerPlaybackPanelTimeSelectingBar = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerPlaybackPlayerPlaybackPanelTimeSelectingBar == null) {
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

      // Reached only when every lookup above returned non-null. The cast of rootView happens here,
      // so a root that is not a ConstraintLayout throws ClassCastException only after all thirty
      // lookups pass. The arguments must stay in the constructor's parameter order: swapping two
      // of the same type, such as the two PlayerControlPanelView values or any of the several
      // ConstraintLayout ones, still compiles but binds fields to the wrong views.
      return new ActivityYrPlaybackPlayerBinding((ConstraintLayout) rootView, bitRate, xpPlaybackPlayerContainer,
          xpPlaybackPlayerControlPanel, xpPlaybackPlayerControlPanelLandSpace, xpPlaybackPlayerDatePanel, xpPlaybackPlayerDatePanelDateBar, xpPlaybackPlayerNavigationBar, xpPlaybackPlayerP2p,
          xpPlaybackPlayerPetFeedTabBar, xpPlaybackPlayerPlaybackPanel, xpPlaybackPlayerPlaybackPanelEventBar, xpPlaybackPlayerRecodingTime, xpPlaybackPlayerRecodingTimeBar,
          xpPlaybackPlayerRecodingTimeDot, xpPlaybackPlayerScreenMask, xpPlaybackPlayerStreamTag, xpPlaybackPlayerThumbnail, xpPlaybackPlayerTopView, xpPlaybackPlayerVideoInfo, xpPlaybackPlayerViewContainers,
          yrXplayerPlaybackPlayerDatePanelDate, yrXplayerPlaybackPlayerDatePanelEventSearch, yrXplayerPlaybackPlayerDatePanelEventTypeBar, yrXplayerPlaybackPlayerPlayBtn, yrXplayerPlaybackPlayerPlaybackPanelDayPlayBtn,
          yrXplayerPlaybackPlayerPlaybackPanelHelpBtn, yrXplayerPlaybackPlayerPlaybackPanelTimeSelectingBar, yrXplayerPlaybackPlayerPlaybackPanelVideoList, yrXplayerPlayerDatePanelCalendarIcon, yrXplayerPlayerDatePanelPlaybackViewModeIcon);
    }
    // On this path id holds the first ID that was not found. getResourceName turns it into its
    // full package:id/entry form, for example ending in id/xp_playback_player_p2p, so the message
    // names the layout ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that catches other exception types around inflate or
    // bind will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
