package com.braderix.xplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Typed, non-null handles to the call-player layout's root and its 18 required child views. An
 * instance only comes out of bind once every one of them was found, so callers need no null checks
 * on these fields.
 */
public final class ActivityYrXplayerP2pCallPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bitRate;

  @NonNull
  public final ImageView callingControlAcceptBtn;

  @NonNull
  public final ConstraintLayout callingControlPanel;

  @NonNull
  public final ImageView callingControlPanelBg;

  @NonNull
  public final TextView callingControlQuickMessageBtn;

  @NonNull
  public final ImageView callingControlRejectBtn;

  @NonNull
  public final ConstraintLayout controlPanel;

  @NonNull
  public final ImageView controlStopCallBtn;

  @NonNull
  public final ImageView controlTalkBtn;

  @NonNull
  public final NormalHeaderBar navigationBar;

  @NonNull
  public final P2PPlayerContainerView p2p;

  @NonNull
  public final RecyclerView quickMessageList;

  @NonNull
  public final TextView quickMessageListClose;

  @NonNull
  public final ConstraintLayout quickMessageListPanel;

  @NonNull
  public final TextView streamTag;

  @NonNull
  public final View topView;

  @NonNull
  public final ConstraintLayout videoInfo;

  @NonNull
  public final ConstraintLayout viewContainers;

  /**
   * Stores the views exactly as given and checks nothing. The presence and type guarantees come
   * only from bind.
   */
  public ActivityYrXplayerP2pCallPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bitRate, @NonNull ImageView callingControlAcceptBtn,
      @NonNull ConstraintLayout callingControlPanel, @NonNull ImageView callingControlPanelBg,
      @NonNull TextView callingControlQuickMessageBtn, @NonNull ImageView callingControlRejectBtn,
      @NonNull ConstraintLayout controlPanel, @NonNull ImageView controlStopCallBtn,
      @NonNull ImageView controlTalkBtn, @NonNull NormalHeaderBar navigationBar,
      @NonNull P2PPlayerContainerView p2p, @NonNull RecyclerView quickMessageList,
      @NonNull TextView quickMessageListClose, @NonNull ConstraintLayout quickMessageListPanel,
      @NonNull TextView streamTag, @NonNull View topView, @NonNull ConstraintLayout videoInfo,
      @NonNull ConstraintLayout viewContainers) {
    this.rootView = rootView;
    this.bitRate = bitRate;
    this.callingControlAcceptBtn = callingControlAcceptBtn;
    this.callingControlPanel = callingControlPanel;
    this.callingControlPanelBg = callingControlPanelBg;
    this.callingControlQuickMessageBtn = callingControlQuickMessageBtn;
    this.callingControlRejectBtn = callingControlRejectBtn;
    this.controlPanel = controlPanel;
    this.controlStopCallBtn = controlStopCallBtn;
    this.controlTalkBtn = controlTalkBtn;
    this.navigationBar = navigationBar;
    this.p2p = p2p;
    this.quickMessageList = quickMessageList;
    this.quickMessageListClose = quickMessageListClose;
    this.quickMessageListPanel = quickMessageListPanel;
    this.streamTag = streamTag;
    this.topView = topView;
    this.videoInfo = videoInfo;
    this.viewContainers = viewContainers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same ConstraintLayout that was passed at construction, so it can go straight to
    // setContentView or be compared by identity.
    return rootView;
  }

  @NonNull
  public static ActivityYrXplayerP2pCallPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. The caller
    // attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrXplayerP2pCallPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the explicit
    // addView below does the attaching. The returned root is therefore the layout's own root and
    // never parent.
    View root = inflater.inflate(R.layout.activity_yr_xplayer_p2p_call_player, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first one that
   * is absent. A view found under an id but of another class fails with a ClassCastException at
   * its assignment instead of the error below.
   */
  @NonNull
  public static ActivityYrXplayerP2pCallPlayerBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Adding or dropping a view in the layout means changing this sequence, the constructor and
      // the fields together. The order here decides which id is reported when several are missing.
      id = R.id.yr_xplayer_call_player_bit_rate;
      TextView bitRate = ViewBindings.findChildViewById(rootView, id);
      if (bitRate == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_calling_accept_btn;
      ImageView callingControlAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (callingControlAcceptBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_calling_panel;
      ConstraintLayout callingControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (callingControlPanel == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_calling_panel_bg;
      ImageView callingControlPanelBg = ViewBindings.findChildViewById(rootView, id);
      if (callingControlPanelBg == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_calling_quick_message_btn;
      TextView callingControlQuickMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (callingControlQuickMessageBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_calling_reject_btn;
      ImageView callingControlRejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (callingControlRejectBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_panel;
      ConstraintLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_stop_call_btn;
      ImageView controlStopCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (controlStopCallBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_talk_btn;
      ImageView controlTalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (controlTalkBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_navigation_bar;
      NormalHeaderBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_p2p;
      P2PPlayerContainerView p2p = ViewBindings.findChildViewById(rootView, id);
      if (p2p == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_quick_message_list;
      RecyclerView quickMessageList = ViewBindings.findChildViewById(rootView, id);
      if (quickMessageList == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_quick_message_list_close;
      TextView quickMessageListClose = ViewBindings.findChildViewById(rootView, id);
      if (quickMessageListClose == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_quick_message_list_panel;
      ConstraintLayout quickMessageListPanel = ViewBindings.findChildViewById(rootView, id);
      if (quickMessageListPanel == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_stream_tag;
      TextView streamTag = ViewBindings.findChildViewById(rootView, id);
      if (streamTag == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_video_info;
      ConstraintLayout videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_view_containers;
      ConstraintLayout viewContainers = ViewBindings.findChildViewById(rootView, id);
      if (viewContainers == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout. This cast is reached only after all 18
      // children were found, so a wrong root type surfaces only on an otherwise complete layout.
      return new ActivityYrXplayerP2pCallPlayerBinding((ConstraintLayout) rootView, bitRate,
          callingControlAcceptBtn, callingControlPanel, callingControlPanelBg,
          callingControlQuickMessageBtn, callingControlRejectBtn, controlPanel, controlStopCallBtn,
          controlTalkBtn, navigationBar, p2p, quickMessageList, quickMessageListClose,
          quickMessageListPanel, streamTag, topView, videoInfo, viewContainers);
    }
    // id still holds the lookup that failed, and the message gives it in the "package:id/name"
    // form. If id is not a known resource, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
