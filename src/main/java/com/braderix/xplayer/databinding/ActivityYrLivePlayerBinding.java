/*
 * Holds the live player layout's ConstraintLayout root plus 28 required views. These include text
 * labels, icons, nested panels, a device RecyclerView, a NormalHeaderBar, a ThumbnailImageView,
 * and two PlayerControlPanelView and two RockerView instances, one of each pair under a LandSpace
 * id. Either inflate overload loads the layout detached, attaches it only when asked, and passes
 * it to bind. bind looks up each id in a fixed order and returns a holder only when all 28 are
 * found. Otherwise it throws naming the first missing id, so no partly filled binding comes back.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.xplayer.R;
import com.braderix.xplayer.widget.NormalHeaderBar;
import com.braderix.xplayer.widget.PlayerControlPanelView;
import com.braderix.xplayer.widget.RockerView;
import com.braderix.xplayer.widget.ThumbnailImageView;

/**
 * Every view reference is a public final field set once in the constructor, so a binding never
 * changes which views it points to, though the views themselves stay mutable.
 */
public final class ActivityYrLivePlayerBinding implements ViewBinding {
  /**
   * getRoot returns this same reference, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView xpLivePlayerBitRate;

  @NonNull
  public final LinearLayout xpLivePlayerContainer;

  @NonNull
  public final ImageView xpLivePlayerControlLandScapeOrientation;

  @NonNull
  public final ConstraintLayout xpLivePlayerControlMorePanel;

  /**
   * This panel and the LandSpace one below are separate views and both are required. A layout that
   * declares only one of them makes bind throw.
   */
  @NonNull
  public final PlayerControlPanelView xpLivePlayerControlPanel;

  @NonNull
  public final PlayerControlPanelView xpLivePlayerControlPanelLandSpace;

  /**
   * This class finds the RecyclerView but sets no adapter or layout manager on it; users of the
   * binding have to supply those.
   */
  @NonNull
  public final RecyclerView xpLivePlayerDeviceList;

  @NonNull
  public final ImageView xpLivePlayerDeviceListClose;

  @NonNull
  public final TextView xpLivePlayerDeviceListLabel;

  @NonNull
  public final ConstraintLayout xpLivePlayerDeviceListPanel;

  @NonNull
  public final NormalHeaderBar xpLivePlayerNavigationBar;

  @NonNull
  public final LinearLayout xpLivePlayerOpenPlayback;

  @NonNull
  public final ImageView xpLivePlayerOpenPlaybackIcon;

  @NonNull
  public final ConstraintLayout xpLivePlayerOpenPlaybackStore;

  @NonNull
  public final ImageView xpLivePlayerOpenPlaybackStoreIcon;

  @NonNull
  public final TextView xpLivePlayerOpenPlaybackStoreText;

  @NonNull
  public final TextView xpLivePlayerOpenPlaybackText;

  /**
   * Like the control panels, the PTZ RockerView comes as two required instances, the second under
   * the LandSpace id.
   */
  @NonNull
  public final RockerView xpLivePlayerPtzControlPanel;

  @NonNull
  public final RockerView xpLivePlayerPtzControlPanelLandSpace;

  @NonNull
  public final TextView xpLivePlayerRecodingTime;

  @NonNull
  public final LinearLayout xpLivePlayerRecodingTimeBar;

  @NonNull
  public final ImageView xpLivePlayerRecodingTimeDot;

  /**
   * Typed as plain View, so the layout may use any view class under this id without breaking the
   * binding; the same holds for xpLivePlayerTopView.
   */
  @NonNull
  public final View xpLivePlayerScreenMask;

  @NonNull
  public final TextView xpLivePlayerStreamTag;

  /**
   * ThumbnailImageView is a custom type, so the view under xp_live_player_thumbnail must be that
   * class or a subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final ThumbnailImageView xpLivePlayerThumbnail;

  @NonNull
  public final View xpLivePlayerTopView;

  @NonNull
  public final ConstraintLayout xpLivePlayerVideoInfo;

  @NonNull
  public final TextView yrXplayerLivePlayerPlayBtn;

  /**
   * Stores each argument as given with no null check. Only bind guarantees every field is
   * non-null, so direct callers must supply all 29 views themselves.
   */
  public ActivityYrLivePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView xpLivePlayerBitRate, @NonNull LinearLayout xpLivePlayerContainer,
      @NonNull ImageView xpLivePlayerControlLandScapeOrientation, @NonNull ConstraintLayout xpLivePlayerControlMorePanel,
      @NonNull PlayerControlPanelView xpLivePlayerControlPanel,
      @NonNull PlayerControlPanelView xpLivePlayerControlPanelLandSpace, @NonNull RecyclerView xpLivePlayerDeviceList,
      @NonNull ImageView xpLivePlayerDeviceListClose, @NonNull TextView xpLivePlayerDeviceListLabel,
      @NonNull ConstraintLayout xpLivePlayerDeviceListPanel, @NonNull NormalHeaderBar xpLivePlayerNavigationBar,
      @NonNull LinearLayout xpLivePlayerOpenPlayback, @NonNull ImageView xpLivePlayerOpenPlaybackIcon,
      @NonNull ConstraintLayout xpLivePlayerOpenPlaybackStore, @NonNull ImageView xpLivePlayerOpenPlaybackStoreIcon,
      @NonNull TextView xpLivePlayerOpenPlaybackStoreText, @NonNull TextView xpLivePlayerOpenPlaybackText,
      @NonNull RockerView xpLivePlayerPtzControlPanel, @NonNull RockerView xpLivePlayerPtzControlPanelLandSpace,
      @NonNull TextView xpLivePlayerRecodingTime, @NonNull LinearLayout xpLivePlayerRecodingTimeBar,
      @NonNull ImageView xpLivePlayerRecodingTimeDot, @NonNull View xpLivePlayerScreenMask, @NonNull TextView xpLivePlayerStreamTag,
      @NonNull ThumbnailImageView xpLivePlayerThumbnail, @NonNull View xpLivePlayerTopView,
      @NonNull ConstraintLayout xpLivePlayerVideoInfo, @NonNull TextView yrXplayerLivePlayerPlayBtn) {
    // Assignments mirror the parameter list one to one. Adding a view means extending the fields,
    // this list, the constructor signature and the lookup in bind together.
    this.rootView = rootView;
    this.xpLivePlayerBitRate = xpLivePlayerBitRate;
    this.xpLivePlayerContainer = xpLivePlayerContainer;
    this.xpLivePlayerControlLandScapeOrientation = xpLivePlayerControlLandScapeOrientation;
    this.xpLivePlayerControlMorePanel = xpLivePlayerControlMorePanel;
    this.xpLivePlayerControlPanel = xpLivePlayerControlPanel;
    this.xpLivePlayerControlPanelLandSpace = xpLivePlayerControlPanelLandSpace;
    this.xpLivePlayerDeviceList = xpLivePlayerDeviceList;
    this.xpLivePlayerDeviceListClose = xpLivePlayerDeviceListClose;
    this.xpLivePlayerDeviceListLabel = xpLivePlayerDeviceListLabel;
    this.xpLivePlayerDeviceListPanel = xpLivePlayerDeviceListPanel;
    this.xpLivePlayerNavigationBar = xpLivePlayerNavigationBar;
    this.xpLivePlayerOpenPlayback = xpLivePlayerOpenPlayback;
    this.xpLivePlayerOpenPlaybackIcon = xpLivePlayerOpenPlaybackIcon;
    this.xpLivePlayerOpenPlaybackStore = xpLivePlayerOpenPlaybackStore;
    this.xpLivePlayerOpenPlaybackStoreIcon = xpLivePlayerOpenPlaybackStoreIcon;
    this.xpLivePlayerOpenPlaybackStoreText = xpLivePlayerOpenPlaybackStoreText;
    this.xpLivePlayerOpenPlaybackText = xpLivePlayerOpenPlaybackText;
    this.xpLivePlayerPtzControlPanel = xpLivePlayerPtzControlPanel;
    this.xpLivePlayerPtzControlPanelLandSpace = xpLivePlayerPtzControlPanelLandSpace;
    this.xpLivePlayerRecodingTime = xpLivePlayerRecodingTime;
    this.xpLivePlayerRecodingTimeBar = xpLivePlayerRecodingTimeBar;
    this.xpLivePlayerRecodingTimeDot = xpLivePlayerRecodingTimeDot;
    this.xpLivePlayerScreenMask = xpLivePlayerScreenMask;
    this.xpLivePlayerStreamTag = xpLivePlayerStreamTag;
    this.xpLivePlayerThumbnail = xpLivePlayerThumbnail;
    this.xpLivePlayerTopView = xpLivePlayerTopView;
    this.xpLivePlayerVideoInfo = xpLivePlayerVideoInfo;
    this.yrXplayerLivePlayerPlayBtn = yrXplayerLivePlayerPlayBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYrLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout parameters by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here because with true the inflater would return the
    // parent instead of the inflated root that bind needs. Passing parent still lets the inflater
    // build layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_yr_live_player, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, after inflation
      // has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, so callers can bind a view they already hold instead of
   * inflating again, provided it carries all 28 ids.
   */
  @NonNull
  public static ActivityYrLivePlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id`.
    int id;
    // The block can be left only by the return or a break. Control reaching the lines after it
    // therefore means the lookup for the current id returned null.
    missingId: {
      // Lookups follow field order. If both the bit rate text and the play button ids are absent,
      // the message names xp_live_player_bit_rate, since the search stops at the first miss.
      id = R.id.xp_live_player_bit_rate;
      TextView xpLivePlayerBitRate = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerBitRate == null) {
        break missingId;
      }

      id = R.id.xp_live_player_container;
      LinearLayout xpLivePlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerContainer == null) {
        break missingId;
      }

      id = R.id.xp_live_player_control_land_scape_orientation;
      // findChildViewById is generic and its result type is inferred from the variable. A view
      // under this id that is not an ImageView therefore fails with ClassCastException rather than
      // the missing-view message.
      ImageView xpLivePlayerControlLandScapeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerControlLandScapeOrientation == null) {
        break missingId;
      }

      id = R.id.xp_live_player_control_more_panel;
      ConstraintLayout xpLivePlayerControlMorePanel = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerControlMorePanel == null) {
        break missingId;
      }

      id = R.id.xp_live_player_control_panel;
      // A custom view type here means the layout must place a PlayerControlPanelView, or a
      // subclass, under this id.
      PlayerControlPanelView xpLivePlayerControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerControlPanel == null) {
        break missingId;
      }

      id = R.id.xp_live_player_control_panel_land_space;
      PlayerControlPanelView xpLivePlayerControlPanelLandSpace = ViewBindings.findChildViewById(rootView, id);
      // There are no optional views: a layout lacking the LandSpace panel still aborts bind here,
      // whatever the screen orientation.
      if (xpLivePlayerControlPanelLandSpace == null) {
        break missingId;
      }

      id = R.id.xp_live_player_device_list;
      RecyclerView xpLivePlayerDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerDeviceList == null) {
        break missingId;
      }

      id = R.id.xp_live_player_device_list_close;
      ImageView xpLivePlayerDeviceListClose = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerDeviceListClose == null) {
        break missingId;
      }

      id = R.id.xp_live_player_device_list_label;
      TextView xpLivePlayerDeviceListLabel = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerDeviceListLabel == null) {
        break missingId;
      }

      id = R.id.xp_live_player_device_list_panel;
      ConstraintLayout xpLivePlayerDeviceListPanel = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerDeviceListPanel == null) {
        break missingId;
      }

      id = R.id.xp_live_player_navigation_bar;
      NormalHeaderBar xpLivePlayerNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerNavigationBar == null) {
        break missingId;
      }

      id = R.id.xp_live_player_open_playback;
      LinearLayout xpLivePlayerOpenPlayback = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerOpenPlayback == null) {
        break missingId;
      }

      id = R.id.xp_live_player_open_playback_icon;
      ImageView xpLivePlayerOpenPlaybackIcon = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerOpenPlaybackIcon == null) {
        break missingId;
      }

      id = R.id.xp_live_player_open_playback_store;
      ConstraintLayout xpLivePlayerOpenPlaybackStore = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerOpenPlaybackStore == null) {
        break missingId;
      }

      id = R.id.xp_live_player_open_playback_store_icon;
      ImageView xpLivePlayerOpenPlaybackStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerOpenPlaybackStoreIcon == null) {
        break missingId;
      }

      id = R.id.xp_live_player_open_playback_store_text;
      TextView xpLivePlayerOpenPlaybackStoreText = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerOpenPlaybackStoreText == null) {
        break missingId;
      }

      id = R.id.xp_live_player_open_playback_text;
      TextView xpLivePlayerOpenPlaybackText = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerOpenPlaybackText == null) {
        break missingId;
      }

      id = R.id.xp_live_player_ptz_control_panel;
      RockerView xpLivePlayerPtzControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerPtzControlPanel == null) {
        break missingId;
      }

      id = R.id.xp_live_player_ptz_control_panel_land_space;
      RockerView xpLivePlayerPtzControlPanelLandSpace = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerPtzControlPanelLandSpace == null) {
        break missingId;
      }

      id = R.id.xp_live_player_recoding_time;
      TextView xpLivePlayerRecodingTime = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerRecodingTime == null) {
        break missingId;
      }

      id = R.id.xp_live_player_recoding_time_bar;
      LinearLayout xpLivePlayerRecodingTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerRecodingTimeBar == null) {
        break missingId;
      }

      id = R.id.xp_live_player_recoding_time_dot;
      ImageView xpLivePlayerRecodingTimeDot = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerRecodingTimeDot == null) {
        break missingId;
      }

      id = R.id.xp_live_player_screen_mask;
      View xpLivePlayerScreenMask = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerScreenMask == null) {
        break missingId;
      }

      id = R.id.xp_live_player_stream_tag;
      TextView xpLivePlayerStreamTag = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerStreamTag == null) {
        break missingId;
      }

      id = R.id.xp_live_player_thumbnail;
      ThumbnailImageView xpLivePlayerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerThumbnail == null) {
        break missingId;
      }

      id = R.id.xp_live_player_top_view;
      View xpLivePlayerTopView = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerTopView == null) {
        break missingId;
      }

      id = R.id.xp_live_player_video_info;
      ConstraintLayout xpLivePlayerVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerVideoInfo == null) {
        break missingId;
      }

      // Only after this last check passes are all 28 locals known to be non-null, which lets the
      // constructor call below skip checks of its own.
      id = R.id.yr_xplayer_live_player_play_btn;
      TextView yrXplayerLivePlayerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerLivePlayerPlayBtn == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // throws ClassCastException even when all 28 children exist.
      return new ActivityYrLivePlayerBinding((ConstraintLayout) rootView, xpLivePlayerBitRate,
          xpLivePlayerContainer, xpLivePlayerControlLandScapeOrientation, xpLivePlayerControlMorePanel, xpLivePlayerControlPanel,
          xpLivePlayerControlPanelLandSpace, xpLivePlayerDeviceList, xpLivePlayerDeviceListClose, xpLivePlayerDeviceListLabel, xpLivePlayerDeviceListPanel,
          xpLivePlayerNavigationBar, xpLivePlayerOpenPlayback, xpLivePlayerOpenPlaybackIcon, xpLivePlayerOpenPlaybackStore,
          xpLivePlayerOpenPlaybackStoreIcon, xpLivePlayerOpenPlaybackStoreText, xpLivePlayerOpenPlaybackText, xpLivePlayerPtzControlPanel,
          xpLivePlayerPtzControlPanelLandSpace, xpLivePlayerRecodingTime, xpLivePlayerRecodingTimeBar, xpLivePlayerRecodingTimeDot,
          xpLivePlayerScreenMask, xpLivePlayerStreamTag, xpLivePlayerThumbnail, xpLivePlayerTopView, xpLivePlayerVideoInfo, yrXplayerLivePlayerPlayBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that want to handle a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
