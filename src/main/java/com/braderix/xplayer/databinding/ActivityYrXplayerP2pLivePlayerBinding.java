/*
 * Binds the live-player layout to typed view references. inflate builds the tree from
 * R.layout.activity_yr_xplayer_p2p_live_player, optionally adds it to a parent, and hands the root
 * to bind. bind looks up 32 child views by id in a fixed order and passes them, with the root, to
 * the constructor, which keeps them as public final fields. getRoot returns the root that holds
 * them all. Every lookup is required: the first id not found ends binding with a
 * NullPointerException carrying that id's resource name, and no binding object is produced in that
 * case.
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
import com.braderix.xplayer.widget.P2PPlayerContainerView;
import com.braderix.xplayer.widget.PlayerControlPanelView;
import com.braderix.xplayer.widget.RockerView;
import com.braderix.xplayer.widget.ThumbnailImageView;
import com.braderix.xplayer.widget.YRPlayerWhiteLightSettingView;

/**
 * All references are captured once, when bind runs, and are final, so one binding stays tied to
 * one inflated tree. Inflating again yields a new binding whose views are different objects from
 * this one's.
 */
public final class ActivityYrXplayerP2pLivePlayerBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts whatever view it is given to ConstraintLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView xpLivePlayerBitRate;

  @NonNull
  public final ImageView xpLivePlayerControlLandScapeOrientation;

  @NonNull
  public final ConstraintLayout xpLivePlayerControlMorePanel;

  /**
   * bind requires both this panel and the LandSpace panel below. The one layout resource must
   * therefore contain both at the same time, each under its own id, not just one of them.
   */
  @NonNull
  public final PlayerControlPanelView xpLivePlayerControlPanel;

  @NonNull
  public final PlayerControlPanelView xpLivePlayerControlPanelLandSpace;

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

  @NonNull
  public final P2PPlayerContainerView xpLivePlayerP2p;

  /**
   * As with the control panels, bind requires both rocker views, each with its own id, in the same
   * layout. Removing either from the XML makes every bind call fail.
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
   * Typed as plain View, as is xpLivePlayerTopView below. Any view class under these ids passes
   * the type check in bind.
   */
  @NonNull
  public final View xpLivePlayerScreenMask;

  @NonNull
  public final TextView xpLivePlayerStreamTag;

  /**
   * Declared with its own view class. bind fails with ClassCastException if the view under
   * xp_live_player_thumbnail is not a ThumbnailImageView, for example a plain ImageView.
   */
  @NonNull
  public final ThumbnailImageView xpLivePlayerThumbnail;

  @NonNull
  public final View xpLivePlayerTopView;

  @NonNull
  public final ConstraintLayout xpLivePlayerVideoInfo;

  @NonNull
  public final ConstraintLayout xpLivePlayerViewContainers;

  /**
   * Like the control and rocker panels, this setting view and its LandSpace counterpart are both
   * required, and both must be YRPlayerWhiteLightSettingView instances.
   */
  @NonNull
  public final YRPlayerWhiteLightSettingView yrXplayerLivePlayerWhiteLightSettingBtn;

  @NonNull
  public final YRPlayerWhiteLightSettingView yrXplayerLivePlayerWhiteLightSettingBtnLandSpace;

  @NonNull
  public final TextView yrXplayerP2pLivePlayerPlayBtn;

  @NonNull
  public final TextView yrXplayerP2pLivePlayerSwitchQualityBtn;

  public ActivityYrXplayerP2pLivePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView xpLivePlayerBitRate, @NonNull ImageView xpLivePlayerControlLandScapeOrientation,
      @NonNull ConstraintLayout xpLivePlayerControlMorePanel,
      @NonNull PlayerControlPanelView xpLivePlayerControlPanel,
      @NonNull PlayerControlPanelView xpLivePlayerControlPanelLandSpace, @NonNull RecyclerView xpLivePlayerDeviceList,
      @NonNull ImageView xpLivePlayerDeviceListClose, @NonNull TextView xpLivePlayerDeviceListLabel,
      @NonNull ConstraintLayout xpLivePlayerDeviceListPanel, @NonNull NormalHeaderBar xpLivePlayerNavigationBar,
      @NonNull LinearLayout xpLivePlayerOpenPlayback, @NonNull ImageView xpLivePlayerOpenPlaybackIcon,
      @NonNull ConstraintLayout xpLivePlayerOpenPlaybackStore, @NonNull ImageView xpLivePlayerOpenPlaybackStoreIcon,
      @NonNull TextView xpLivePlayerOpenPlaybackStoreText, @NonNull TextView xpLivePlayerOpenPlaybackText,
      @NonNull P2PPlayerContainerView xpLivePlayerP2p, @NonNull RockerView xpLivePlayerPtzControlPanel,
      @NonNull RockerView xpLivePlayerPtzControlPanelLandSpace, @NonNull TextView xpLivePlayerRecodingTime,
      @NonNull LinearLayout xpLivePlayerRecodingTimeBar, @NonNull ImageView xpLivePlayerRecodingTimeDot,
      @NonNull View xpLivePlayerScreenMask, @NonNull TextView xpLivePlayerStreamTag,
      @NonNull ThumbnailImageView xpLivePlayerThumbnail, @NonNull View xpLivePlayerTopView,
      @NonNull ConstraintLayout xpLivePlayerVideoInfo, @NonNull ConstraintLayout xpLivePlayerViewContainers,
      @NonNull YRPlayerWhiteLightSettingView yrXplayerLivePlayerWhiteLightSettingBtn,
      @NonNull YRPlayerWhiteLightSettingView yrXplayerLivePlayerWhiteLightSettingBtnLandSpace,
      @NonNull TextView yrXplayerP2pLivePlayerPlayBtn,
      @NonNull TextView yrXplayerP2pLivePlayerSwitchQualityBtn) {
    this.rootView = rootView;
    this.xpLivePlayerBitRate = xpLivePlayerBitRate;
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
    this.xpLivePlayerP2p = xpLivePlayerP2p;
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
    this.xpLivePlayerViewContainers = xpLivePlayerViewContainers;
    this.yrXplayerLivePlayerWhiteLightSettingBtn = yrXplayerLivePlayerWhiteLightSettingBtn;
    this.yrXplayerLivePlayerWhiteLightSettingBtnLandSpace = yrXplayerLivePlayerWhiteLightSettingBtnLandSpace;
    this.yrXplayerP2pLivePlayerPlayBtn = yrXplayerP2pLivePlayerPlayBtn;
    this.yrXplayerP2pLivePlayerSwitchQualityBtn = yrXplayerP2pLivePlayerSwitchQualityBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, narrowing ViewBinding's View return type. This
    // is the view to show or attach, since every field is a descendant of it.
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment. The inflater then builds no parent-based layout
   * params for the root, and whatever later holds it supplies them.
   */
  @NonNull
  public static ActivityYrXplayerP2pLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrXplayerP2pLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false. The parent, if any, is used only to build layout
    // params from the root's XML attributes. Inflating with true would return the parent instead
    // of the layout's own root, and the bind call below would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_yr_xplayer_p2p_live_player, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding. If an id is missing, the exception is thrown while root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves all required children under rootView and builds the binding. It also accepts a tree
   * inflated some other way, provided the tree has these ids with compatible view classes.
   */
  @NonNull
  public static ActivityYrXplayerP2pLivePlayerBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it pointing at the view that was not
      // found. For example, if the first five views exist but the device list does not, id holds
      // R.id.xp_live_player_device_list when control reaches the error below.
      id = R.id.xp_live_player_bit_rate;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is
      // checked against the declared type on assignment, so a view with the right id but the wrong
      // class raises ClassCastException, not the missing-view error.
      TextView xpLivePlayerBitRate = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerBitRate == null) {
        break missingId;
      }

      id = R.id.xp_live_player_control_land_scape_orientation;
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
      PlayerControlPanelView xpLivePlayerControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerControlPanel == null) {
        break missingId;
      }

      id = R.id.xp_live_player_control_panel_land_space;
      PlayerControlPanelView xpLivePlayerControlPanelLandSpace = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.xp_live_player_p2p;
      P2PPlayerContainerView xpLivePlayerP2p = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerP2p == null) {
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

      id = R.id.xp_live_player_view_containers;
      ConstraintLayout xpLivePlayerViewContainers = ViewBindings.findChildViewById(rootView, id);
      if (xpLivePlayerViewContainers == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_live_player_white_light_setting_btn;
      YRPlayerWhiteLightSettingView yrXplayerLivePlayerWhiteLightSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerLivePlayerWhiteLightSettingBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_live_player_white_light_setting_btn_land_space;
      YRPlayerWhiteLightSettingView yrXplayerLivePlayerWhiteLightSettingBtnLandSpace = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerLivePlayerWhiteLightSettingBtnLandSpace == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_p2p_live_player_play_btn;
      TextView yrXplayerP2pLivePlayerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerP2pLivePlayerPlayBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_p2p_live_player_switch_quality_btn;
      TextView yrXplayerP2pLivePlayerSwitchQualityBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerP2pLivePlayerSwitchQualityBtn == null) {
        break missingId;
      }

      // Reached only when all 32 lookups found a view. The cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new ActivityYrXplayerP2pLivePlayerBinding((ConstraintLayout) rootView, xpLivePlayerBitRate,
          xpLivePlayerControlLandScapeOrientation, xpLivePlayerControlMorePanel, xpLivePlayerControlPanel, xpLivePlayerControlPanelLandSpace,
          xpLivePlayerDeviceList, xpLivePlayerDeviceListClose, xpLivePlayerDeviceListLabel, xpLivePlayerDeviceListPanel, xpLivePlayerNavigationBar,
          xpLivePlayerOpenPlayback, xpLivePlayerOpenPlaybackIcon, xpLivePlayerOpenPlaybackStore, xpLivePlayerOpenPlaybackStoreIcon,
          xpLivePlayerOpenPlaybackStoreText, xpLivePlayerOpenPlaybackText, xpLivePlayerP2p, xpLivePlayerPtzControlPanel, xpLivePlayerPtzControlPanelLandSpace,
          xpLivePlayerRecodingTime, xpLivePlayerRecodingTimeBar, xpLivePlayerRecodingTimeDot, xpLivePlayerScreenMask, xpLivePlayerStreamTag, xpLivePlayerThumbnail, xpLivePlayerTopView,
          xpLivePlayerVideoInfo, xpLivePlayerViewContainers, yrXplayerLivePlayerWhiteLightSettingBtn, yrXplayerLivePlayerWhiteLightSettingBtnLandSpace,
          yrXplayerP2pLivePlayerPlayBtn, yrXplayerP2pLivePlayerSwitchQualityBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message. It throws Resources.NotFoundException instead if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means code relying on bind's @NonNull return never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
