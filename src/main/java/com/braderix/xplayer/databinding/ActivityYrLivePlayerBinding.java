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
 * Binds activity_yr_live_player. All 28 child views are required, so a layout variant lacking any
 * one of them cannot be bound with this class.
 */
public final class ActivityYrLivePlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bitRateText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView landScapeOrientationButton;

  @NonNull
  public final ConstraintLayout morePanel;

  @NonNull
  public final PlayerControlPanelView controlPanel;

  @NonNull
  public final PlayerControlPanelView controlPanelLandScape;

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
  public final LinearLayout openPlaybackLayout;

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
  public final RockerView ptzControlPanel;

  @NonNull
  public final RockerView ptzControlPanelLandSpace;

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
  public final TextView playButton;

  /**
   * Several neighbouring parameters share a type: the two control panels, the two rocker views,
   * and multiple TextViews. A swapped argument therefore compiles but binds the wrong view.
   */
  public ActivityYrLivePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bitRateText, @NonNull LinearLayout containerLayout,
      @NonNull ImageView landScapeOrientationButton, @NonNull ConstraintLayout morePanel,
      @NonNull PlayerControlPanelView controlPanel,
      @NonNull PlayerControlPanelView controlPanelLandScape, @NonNull RecyclerView deviceList,
      @NonNull ImageView deviceListClose, @NonNull TextView deviceListLabel,
      @NonNull ConstraintLayout deviceListPanel, @NonNull NormalHeaderBar navigationBar,
      @NonNull LinearLayout openPlaybackLayout, @NonNull ImageView openPlaybackIcon,
      @NonNull ConstraintLayout openPlaybackStore, @NonNull ImageView openPlaybackStoreIcon,
      @NonNull TextView openPlaybackStoreText, @NonNull TextView openPlaybackText,
      @NonNull RockerView ptzControlPanel, @NonNull RockerView ptzControlPanelLandSpace,
      @NonNull TextView recordingTimeText, @NonNull LinearLayout recordingTimeBar,
      @NonNull ImageView recordingTimeDot, @NonNull View screenMask, @NonNull TextView streamTag,
      @NonNull ThumbnailImageView thumbnail, @NonNull View topView,
      @NonNull ConstraintLayout videoInfo, @NonNull TextView playButton) {
    this.rootView = rootView;
    this.bitRateText = bitRateText;
    this.containerLayout = containerLayout;
    this.landScapeOrientationButton = landScapeOrientationButton;
    this.morePanel = morePanel;
    this.controlPanel = controlPanel;
    this.controlPanelLandScape = controlPanelLandScape;
    this.deviceList = deviceList;
    this.deviceListClose = deviceListClose;
    this.deviceListLabel = deviceListLabel;
    this.deviceListPanel = deviceListPanel;
    this.navigationBar = navigationBar;
    this.openPlaybackLayout = openPlaybackLayout;
    this.openPlaybackIcon = openPlaybackIcon;
    this.openPlaybackStore = openPlaybackStore;
    this.openPlaybackStoreIcon = openPlaybackStoreIcon;
    this.openPlaybackStoreText = openPlaybackStoreText;
    this.openPlaybackText = openPlaybackText;
    this.ptzControlPanel = ptzControlPanel;
    this.ptzControlPanelLandSpace = ptzControlPanelLandSpace;
    this.recordingTimeText = recordingTimeText;
    this.recordingTimeBar = recordingTimeBar;
    this.recordingTimeDot = recordingTimeDot;
    this.screenMask = screenMask;
    this.streamTag = streamTag;
    this.thumbnail = thumbnail;
    this.topView = topView;
    this.videoInfo = videoInfo;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYrLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. The root is added to the
    // parent separately below.
    View root = inflater.inflate(R.layout.activity_yr_live_player, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYrLivePlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id`.
    int id;
    // Lookups run in the order below and search only the root's descendants. When several views
    // are missing, only the first is reported.
    missingId: {
      // Field names do not follow the id names. The mapping between the two exists only in this
      // method and in the layout file.
      id = R.id.xp_live_player_bit_rate;
      TextView bitRateText = ViewBindings.findChildViewById(rootView, id);
      if (bitRateText == null) {
        break missingId;
      }

      id = R.id.xp_live_player_container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.xp_live_player_control_land_scape_orientation;
      ImageView landScapeOrientationButton = ViewBindings.findChildViewById(rootView, id);
      if (landScapeOrientationButton == null) {
        break missingId;
      }

      id = R.id.xp_live_player_control_more_panel;
      ConstraintLayout morePanel = ViewBindings.findChildViewById(rootView, id);
      if (morePanel == null) {
        break missingId;
      }

      id = R.id.xp_live_player_control_panel;
      PlayerControlPanelView controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      // The id ends in land_space while the field is named LandScape. Renaming either side means
      // updating this line to stay in step with the layout.
      id = R.id.xp_live_player_control_panel_land_space;
      PlayerControlPanelView controlPanelLandScape = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelLandScape == null) {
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
      LinearLayout openPlaybackLayout = ViewBindings.findChildViewById(rootView, id);
      if (openPlaybackLayout == null) {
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

      // The three recording-time views use ids spelled recoding_time. The layout must keep that
      // exact spelling or these lookups fail.
      id = R.id.xp_live_player_recoding_time;
      TextView recordingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeText == null) {
        break missingId;
      }

      id = R.id.xp_live_player_recoding_time_bar;
      LinearLayout recordingTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeBar == null) {
        break missingId;
      }

      id = R.id.xp_live_player_recoding_time_dot;
      ImageView recordingTimeDot = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeDot == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget type carrying this id satisfies the binding.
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

      // This is the only id without the xp_live_player_ prefix. The play button in the layout must
      // carry exactly yr_xplayer_live_player_play_btn.
      id = R.id.yr_xplayer_live_player_play_btn;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The argument order must mirror the constructor exactly. Same-typed views placed in the
      // wrong slot would still compile.
      return new ActivityYrLivePlayerBinding((ConstraintLayout) rootView, bitRateText,
          containerLayout, landScapeOrientationButton, morePanel, controlPanel,
          controlPanelLandScape, deviceList, deviceListClose, deviceListLabel, deviceListPanel,
          navigationBar, openPlaybackLayout, openPlaybackIcon, openPlaybackStore,
          openPlaybackStoreIcon, openPlaybackStoreText, openPlaybackText, ptzControlPanel,
          ptzControlPanelLandSpace, recordingTimeText, recordingTimeBar, recordingTimeDot,
          screenMask, streamTag, thumbnail, topView, videoInfo, playButton);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. The
    // message shows its full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
