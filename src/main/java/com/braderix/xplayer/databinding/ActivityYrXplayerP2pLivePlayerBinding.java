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
 * Typed, non-null handles to the live-player layout's root and its 32 required child views. No
 * field is optional: a layout without any one of them cannot be bound at all.
 */
public final class ActivityYrXplayerP2pLivePlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bitRate;

  @NonNull
  public final ImageView controlLandScapeOrientation;

  @NonNull
  public final ConstraintLayout controlMorePanel;

  /**
   * The portrait panel and its LandSpace twin are distinct views of the same class. Both must
   * exist in the layout, so each orientation needs its own wiring.
   */
  @NonNull
  public final PlayerControlPanelView controlPanel;

  @NonNull
  public final PlayerControlPanelView controlPanelLandSpace;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ImageView deviceListClose;

  @NonNull
  public final TextView deviceListLabel;

  @NonNull
  public final ConstraintLayout deviceListPanel;

  @NonNull
  public final NormalHeaderBar navigationBar;

  @NonNull
  public final LinearLayout openPlayback;

  @NonNull
  public final ImageView openPlaybackIcon;

  @NonNull
  public final ConstraintLayout openPlaybackStore;

  @NonNull
  public final ImageView openPlaybackStoreIcon;

  @NonNull
  public final TextView openPlaybackStoreText;

  @NonNull
  public final TextView openPlaybackText;

  @NonNull
  public final P2PPlayerContainerView p2p;

  /**
   * Like the control panels, the PTZ rocker comes as a portrait and a LandSpace pair, and bind
   * requires both.
   */
  @NonNull
  public final RockerView ptzControlPanel;

  @NonNull
  public final RockerView ptzControlPanelLandSpace;

  @NonNull
  public final TextView recodingTime;

  @NonNull
  public final LinearLayout recodingTimeBar;

  @NonNull
  public final ImageView recodingTimeDot;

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

  /**
   * The white-light setting view is also paired, and its ids use the yr_xplayer_ prefix instead of
   * xp_live_player_.
   */
  @NonNull
  public final YRPlayerWhiteLightSettingView whiteLightSettingBtn;

  @NonNull
  public final YRPlayerWhiteLightSettingView whiteLightSettingBtnLandSpace;

  /**
   * These two field names do not follow their ids: this one is bound to
   * yr_xplayer_p2p_live_player_play_btn and the next to
   * yr_xplayer_p2p_live_player_switch_quality_btn. Renaming either side does not carry over to the
   * other.
   */
  @NonNull
  public final TextView xpYsP2pLivePlayerPlayBtn;

  @NonNull
  public final TextView xpYsP2pLivePlayerSwitchQualityBtn;

  /**
   * Stores the views as given with no checks. The guarantee that none is null and each has its
   * declared type comes from bind.
   */
  public ActivityYrXplayerP2pLivePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bitRate, @NonNull ImageView controlLandScapeOrientation,
      @NonNull ConstraintLayout controlMorePanel,
      @NonNull PlayerControlPanelView controlPanel,
      @NonNull PlayerControlPanelView controlPanelLandSpace, @NonNull RecyclerView deviceList,
      @NonNull ImageView deviceListClose, @NonNull TextView deviceListLabel,
      @NonNull ConstraintLayout deviceListPanel, @NonNull NormalHeaderBar navigationBar,
      @NonNull LinearLayout openPlayback, @NonNull ImageView openPlaybackIcon,
      @NonNull ConstraintLayout openPlaybackStore, @NonNull ImageView openPlaybackStoreIcon,
      @NonNull TextView openPlaybackStoreText, @NonNull TextView openPlaybackText,
      @NonNull P2PPlayerContainerView p2p, @NonNull RockerView ptzControlPanel,
      @NonNull RockerView ptzControlPanelLandSpace, @NonNull TextView recodingTime,
      @NonNull LinearLayout recodingTimeBar, @NonNull ImageView recodingTimeDot,
      @NonNull View screenMask, @NonNull TextView streamTag,
      @NonNull ThumbnailImageView thumbnail, @NonNull View topView,
      @NonNull ConstraintLayout videoInfo, @NonNull ConstraintLayout viewContainers,
      @NonNull YRPlayerWhiteLightSettingView whiteLightSettingBtn,
      @NonNull YRPlayerWhiteLightSettingView whiteLightSettingBtnLandSpace,
      @NonNull TextView xpYsP2pLivePlayerPlayBtn,
      @NonNull TextView xpYsP2pLivePlayerSwitchQualityBtn) {
    this.rootView = rootView;
    this.bitRate = bitRate;
    this.controlLandScapeOrientation = controlLandScapeOrientation;
    this.controlMorePanel = controlMorePanel;
    this.controlPanel = controlPanel;
    this.controlPanelLandSpace = controlPanelLandSpace;
    this.deviceList = deviceList;
    this.deviceListClose = deviceListClose;
    this.deviceListLabel = deviceListLabel;
    this.deviceListPanel = deviceListPanel;
    this.navigationBar = navigationBar;
    this.openPlayback = openPlayback;
    this.openPlaybackIcon = openPlaybackIcon;
    this.openPlaybackStore = openPlaybackStore;
    this.openPlaybackStoreIcon = openPlaybackStoreIcon;
    this.openPlaybackStoreText = openPlaybackStoreText;
    this.openPlaybackText = openPlaybackText;
    this.p2p = p2p;
    this.ptzControlPanel = ptzControlPanel;
    this.ptzControlPanelLandSpace = ptzControlPanelLandSpace;
    this.recodingTime = recodingTime;
    this.recodingTimeBar = recodingTimeBar;
    this.recodingTimeDot = recodingTimeDot;
    this.screenMask = screenMask;
    this.streamTag = streamTag;
    this.thumbnail = thumbnail;
    this.topView = topView;
    this.videoInfo = videoInfo;
    this.viewContainers = viewContainers;
    this.whiteLightSettingBtn = whiteLightSettingBtn;
    this.whiteLightSettingBtnLandSpace = whiteLightSettingBtnLandSpace;
    this.xpYsP2pLivePlayerPlayBtn = xpYsP2pLivePlayerPlayBtn;
    this.xpYsP2pLivePlayerSwitchQualityBtn = xpYsP2pLivePlayerSwitchQualityBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the ConstraintLayout passed at construction.
    return rootView;
  }

  @NonNull
  public static ActivityYrXplayerP2pLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container. The
    // caller is expected to attach the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrXplayerP2pLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's root rather than
    // parent. Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_yr_xplayer_p2p_live_player, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 32 children in a fixed order and stops at the first one that is missing. A view
   * found under an id but of an unexpected class throws a ClassCastException at its assignment
   * rather than reaching the error below.
   */
  @NonNull
  public static ActivityYrXplayerP2pLivePlayerBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // When several views are missing, only the earliest in this sequence is reported. Fixing one
      // may then expose the next on the following run.
      id = R.id.xp_live_player_bit_rate;
      TextView bitRate = ViewBindings.findChildViewById(rootView, id);
      if (bitRate == null) {
        break missingId;
      }

      id = R.id.xp_live_player_control_land_scape_orientation;
      ImageView controlLandScapeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (controlLandScapeOrientation == null) {
        break missingId;
      }

      id = R.id.xp_live_player_control_more_panel;
      ConstraintLayout controlMorePanel = ViewBindings.findChildViewById(rootView, id);
      if (controlMorePanel == null) {
        break missingId;
      }

      id = R.id.xp_live_player_control_panel;
      PlayerControlPanelView controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.xp_live_player_control_panel_land_space;
      PlayerControlPanelView controlPanelLandSpace = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelLandSpace == null) {
        break missingId;
      }

      id = R.id.xp_live_player_device_list;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.xp_live_player_device_list_close;
      ImageView deviceListClose = ViewBindings.findChildViewById(rootView, id);
      if (deviceListClose == null) {
        break missingId;
      }

      id = R.id.xp_live_player_device_list_label;
      TextView deviceListLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceListLabel == null) {
        break missingId;
      }

      id = R.id.xp_live_player_device_list_panel;
      ConstraintLayout deviceListPanel = ViewBindings.findChildViewById(rootView, id);
      if (deviceListPanel == null) {
        break missingId;
      }

      id = R.id.xp_live_player_navigation_bar;
      NormalHeaderBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.xp_live_player_open_playback;
      LinearLayout openPlayback = ViewBindings.findChildViewById(rootView, id);
      if (openPlayback == null) {
        break missingId;
      }

      id = R.id.xp_live_player_open_playback_icon;
      ImageView openPlaybackIcon = ViewBindings.findChildViewById(rootView, id);
      if (openPlaybackIcon == null) {
        break missingId;
      }

      id = R.id.xp_live_player_open_playback_store;
      ConstraintLayout openPlaybackStore = ViewBindings.findChildViewById(rootView, id);
      if (openPlaybackStore == null) {
        break missingId;
      }

      id = R.id.xp_live_player_open_playback_store_icon;
      ImageView openPlaybackStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (openPlaybackStoreIcon == null) {
        break missingId;
      }

      id = R.id.xp_live_player_open_playback_store_text;
      TextView openPlaybackStoreText = ViewBindings.findChildViewById(rootView, id);
      if (openPlaybackStoreText == null) {
        break missingId;
      }

      id = R.id.xp_live_player_open_playback_text;
      TextView openPlaybackText = ViewBindings.findChildViewById(rootView, id);
      if (openPlaybackText == null) {
        break missingId;
      }

      id = R.id.xp_live_player_p2p;
      P2PPlayerContainerView p2p = ViewBindings.findChildViewById(rootView, id);
      if (p2p == null) {
        break missingId;
      }

      id = R.id.xp_live_player_ptz_control_panel;
      RockerView ptzControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (ptzControlPanel == null) {
        break missingId;
      }

      id = R.id.xp_live_player_ptz_control_panel_land_space;
      RockerView ptzControlPanelLandSpace = ViewBindings.findChildViewById(rootView, id);
      if (ptzControlPanelLandSpace == null) {
        break missingId;
      }

      id = R.id.xp_live_player_recoding_time;
      TextView recodingTime = ViewBindings.findChildViewById(rootView, id);
      if (recodingTime == null) {
        break missingId;
      }

      id = R.id.xp_live_player_recoding_time_bar;
      LinearLayout recodingTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (recodingTimeBar == null) {
        break missingId;
      }

      id = R.id.xp_live_player_recoding_time_dot;
      ImageView recodingTimeDot = ViewBindings.findChildViewById(rootView, id);
      if (recodingTimeDot == null) {
        break missingId;
      }

      id = R.id.xp_live_player_screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = R.id.xp_live_player_stream_tag;
      TextView streamTag = ViewBindings.findChildViewById(rootView, id);
      if (streamTag == null) {
        break missingId;
      }

      id = R.id.xp_live_player_thumbnail;
      ThumbnailImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.xp_live_player_top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.xp_live_player_video_info;
      ConstraintLayout videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      id = R.id.xp_live_player_view_containers;
      ConstraintLayout viewContainers = ViewBindings.findChildViewById(rootView, id);
      if (viewContainers == null) {
        break missingId;
      }

      // From here on, the ids switch from the xp_live_player_ prefix to yr_xplayer_ prefixes. A
      // layout edit that renames ids under either prefix must be mirrored in the matching lookup
      // here.
      id = R.id.yr_xplayer_live_player_white_light_setting_btn;
      YRPlayerWhiteLightSettingView whiteLightSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (whiteLightSettingBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_live_player_white_light_setting_btn_land_space;
      YRPlayerWhiteLightSettingView whiteLightSettingBtnLandSpace = ViewBindings.findChildViewById(rootView, id);
      if (whiteLightSettingBtnLandSpace == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_p2p_live_player_play_btn;
      TextView xpYsP2pLivePlayerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (xpYsP2pLivePlayerPlayBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_p2p_live_player_switch_quality_btn;
      TextView xpYsP2pLivePlayerSwitchQualityBtn = ViewBindings.findChildViewById(rootView, id);
      if (xpYsP2pLivePlayerSwitchQualityBtn == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. This cast runs only after all 32 children were found,
      // so a wrong root type shows up only on an otherwise complete layout.
      return new ActivityYrXplayerP2pLivePlayerBinding((ConstraintLayout) rootView, bitRate,
          controlLandScapeOrientation, controlMorePanel, controlPanel, controlPanelLandSpace,
          deviceList, deviceListClose, deviceListLabel, deviceListPanel, navigationBar,
          openPlayback, openPlaybackIcon, openPlaybackStore, openPlaybackStoreIcon,
          openPlaybackStoreText, openPlaybackText, p2p, ptzControlPanel, ptzControlPanelLandSpace,
          recodingTime, recodingTimeBar, recodingTimeDot, screenMask, streamTag, thumbnail, topView,
          videoInfo, viewContainers, whiteLightSettingBtn, whiteLightSettingBtnLandSpace,
          xpYsP2pLivePlayerPlayBtn, xpYsP2pLivePlayerSwitchQualityBtn);
    }
    // id holds the lookup that failed, and the message gives it in the "package:id/name" form. An
    // id unknown to the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
