/*
 * Binds the call-player layout to typed view references. inflate builds the view tree from
 * R.layout.activity_yr_xplayer_p2p_call_player and can add it to a parent. It then hands the root
 * to bind, which looks up 18 child views by id and passes them, with the root, to the constructor.
 * Callers then reach each view through a public final field instead of searching the tree again.
 * bind needs a fully inflated tree: the first id it cannot find stops binding with a
 * NullPointerException naming that id, and no partly filled binding is returned.
 */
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
 * Holds one reference per bound view plus the root, each assigned once in the constructor and
 * never reassigned. The object therefore reflects the tree as it was when bind ran. Views added or
 * swapped in later under the same ids are not seen unless bind is run again.
 */
public final class ActivityYrXplayerP2pCallPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView yrXplayerCallPlayerBitRate;

  @NonNull
  public final ImageView yrXplayerCallPlayerControlCallingAcceptBtn;

  @NonNull
  public final ConstraintLayout yrXplayerCallPlayerControlCallingPanel;

  @NonNull
  public final ImageView yrXplayerCallPlayerControlCallingPanelBg;

  @NonNull
  public final TextView yrXplayerCallPlayerControlCallingQuickMessageBtn;

  @NonNull
  public final ImageView yrXplayerCallPlayerControlCallingRejectBtn;

  @NonNull
  public final ConstraintLayout yrXplayerCallPlayerControlPanel;

  @NonNull
  public final ImageView yrXplayerCallPlayerControlStopCallBtn;

  @NonNull
  public final ImageView yrXplayerCallPlayerControlTalkBtn;

  @NonNull
  public final NormalHeaderBar yrXplayerCallPlayerNavigationBar;

  @NonNull
  public final P2PPlayerContainerView yrXplayerCallPlayerP2p;

  @NonNull
  public final RecyclerView yrXplayerCallPlayerQuickMessageList;

  @NonNull
  public final TextView yrXplayerCallPlayerQuickMessageListClose;

  @NonNull
  public final ConstraintLayout yrXplayerCallPlayerQuickMessageListPanel;

  @NonNull
  public final TextView yrXplayerCallPlayerStreamTag;

  @NonNull
  public final View yrXplayerCallPlayerTopView;

  @NonNull
  public final ConstraintLayout yrXplayerCallPlayerVideoInfo;

  @NonNull
  public final ConstraintLayout yrXplayerCallPlayerViewContainers;

  public ActivityYrXplayerP2pCallPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView yrXplayerCallPlayerBitRate, @NonNull ImageView yrXplayerCallPlayerControlCallingAcceptBtn,
      @NonNull ConstraintLayout yrXplayerCallPlayerControlCallingPanel, @NonNull ImageView yrXplayerCallPlayerControlCallingPanelBg,
      @NonNull TextView yrXplayerCallPlayerControlCallingQuickMessageBtn, @NonNull ImageView yrXplayerCallPlayerControlCallingRejectBtn,
      @NonNull ConstraintLayout yrXplayerCallPlayerControlPanel, @NonNull ImageView yrXplayerCallPlayerControlStopCallBtn,
      @NonNull ImageView yrXplayerCallPlayerControlTalkBtn, @NonNull NormalHeaderBar yrXplayerCallPlayerNavigationBar,
      @NonNull P2PPlayerContainerView yrXplayerCallPlayerP2p, @NonNull RecyclerView yrXplayerCallPlayerQuickMessageList,
      @NonNull TextView yrXplayerCallPlayerQuickMessageListClose, @NonNull ConstraintLayout yrXplayerCallPlayerQuickMessageListPanel,
      @NonNull TextView yrXplayerCallPlayerStreamTag, @NonNull View yrXplayerCallPlayerTopView, @NonNull ConstraintLayout yrXplayerCallPlayerVideoInfo,
      @NonNull ConstraintLayout yrXplayerCallPlayerViewContainers) {
    this.rootView = rootView;
    this.yrXplayerCallPlayerBitRate = yrXplayerCallPlayerBitRate;
    this.yrXplayerCallPlayerControlCallingAcceptBtn = yrXplayerCallPlayerControlCallingAcceptBtn;
    this.yrXplayerCallPlayerControlCallingPanel = yrXplayerCallPlayerControlCallingPanel;
    this.yrXplayerCallPlayerControlCallingPanelBg = yrXplayerCallPlayerControlCallingPanelBg;
    this.yrXplayerCallPlayerControlCallingQuickMessageBtn = yrXplayerCallPlayerControlCallingQuickMessageBtn;
    this.yrXplayerCallPlayerControlCallingRejectBtn = yrXplayerCallPlayerControlCallingRejectBtn;
    this.yrXplayerCallPlayerControlPanel = yrXplayerCallPlayerControlPanel;
    this.yrXplayerCallPlayerControlStopCallBtn = yrXplayerCallPlayerControlStopCallBtn;
    this.yrXplayerCallPlayerControlTalkBtn = yrXplayerCallPlayerControlTalkBtn;
    this.yrXplayerCallPlayerNavigationBar = yrXplayerCallPlayerNavigationBar;
    this.yrXplayerCallPlayerP2p = yrXplayerCallPlayerP2p;
    this.yrXplayerCallPlayerQuickMessageList = yrXplayerCallPlayerQuickMessageList;
    this.yrXplayerCallPlayerQuickMessageListClose = yrXplayerCallPlayerQuickMessageListClose;
    this.yrXplayerCallPlayerQuickMessageListPanel = yrXplayerCallPlayerQuickMessageListPanel;
    this.yrXplayerCallPlayerStreamTag = yrXplayerCallPlayerStreamTag;
    this.yrXplayerCallPlayerTopView = yrXplayerCallPlayerTopView;
    this.yrXplayerCallPlayerVideoInfo = yrXplayerCallPlayerVideoInfo;
    this.yrXplayerCallPlayerViewContainers = yrXplayerCallPlayerViewContainers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, with a narrower type than the View
    // that ViewBinding declares. This is the view to show or attach, since every field lives
    // inside it.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The inflater then builds no parent-based layout
   * params for the root, so whatever later holds the root has to supply them.
   */
  @NonNull
  public static ActivityYrXplayerP2pCallPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrXplayerP2pCallPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent is passed only so the inflater can
    // build matching layout params from the root's XML attributes. Attaching is done separately
    // below because inflating with attachToRoot true would return the parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_yr_xplayer_p2p_call_player, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and builds the binding. It also works on a tree
   * inflated elsewhere, as long as that tree has the same ids with the same view classes.
   */
  @NonNull
  public static ActivityYrXplayerP2pCallPlayerBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each step sets id before searching, so after a break id names the exact view that was not
      // found. For example, if the bit rate text exists but the accept button does not, id holds
      // R.id.yr_xplayer_call_player_control_calling_accept_btn when control reaches the error.
      id = R.id.yr_xplayer_call_player_bit_rate;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is checked against the declared type on assignment. A view with this id but of
      // another class therefore fails with ClassCastException rather than the missing-view error.
      TextView yrXplayerCallPlayerBitRate = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerBitRate == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_calling_accept_btn;
      ImageView yrXplayerCallPlayerControlCallingAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerControlCallingAcceptBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_calling_panel;
      ConstraintLayout yrXplayerCallPlayerControlCallingPanel = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerControlCallingPanel == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_calling_panel_bg;
      ImageView yrXplayerCallPlayerControlCallingPanelBg = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerControlCallingPanelBg == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_calling_quick_message_btn;
      TextView yrXplayerCallPlayerControlCallingQuickMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerControlCallingQuickMessageBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_calling_reject_btn;
      ImageView yrXplayerCallPlayerControlCallingRejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerControlCallingRejectBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_panel;
      ConstraintLayout yrXplayerCallPlayerControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerControlPanel == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_stop_call_btn;
      ImageView yrXplayerCallPlayerControlStopCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerControlStopCallBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_control_talk_btn;
      ImageView yrXplayerCallPlayerControlTalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerControlTalkBtn == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_navigation_bar;
      NormalHeaderBar yrXplayerCallPlayerNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerNavigationBar == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_p2p;
      P2PPlayerContainerView yrXplayerCallPlayerP2p = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerP2p == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_quick_message_list;
      RecyclerView yrXplayerCallPlayerQuickMessageList = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerQuickMessageList == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_quick_message_list_close;
      TextView yrXplayerCallPlayerQuickMessageListClose = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerQuickMessageListClose == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_quick_message_list_panel;
      ConstraintLayout yrXplayerCallPlayerQuickMessageListPanel = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerQuickMessageListPanel == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_stream_tag;
      TextView yrXplayerCallPlayerStreamTag = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerStreamTag == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_top_view;
      View yrXplayerCallPlayerTopView = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerTopView == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_video_info;
      ConstraintLayout yrXplayerCallPlayerVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerVideoInfo == null) {
        break missingId;
      }

      id = R.id.yr_xplayer_call_player_view_containers;
      ConstraintLayout yrXplayerCallPlayerViewContainers = ViewBindings.findChildViewById(rootView, id);
      if (yrXplayerCallPlayerViewContainers == null) {
        break missingId;
      }

      // Reached only when all 18 lookups found a view. The cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new ActivityYrXplayerP2pCallPlayerBinding((ConstraintLayout) rootView, yrXplayerCallPlayerBitRate,
          yrXplayerCallPlayerControlCallingAcceptBtn, yrXplayerCallPlayerControlCallingPanel, yrXplayerCallPlayerControlCallingPanelBg,
          yrXplayerCallPlayerControlCallingQuickMessageBtn, yrXplayerCallPlayerControlCallingRejectBtn, yrXplayerCallPlayerControlPanel, yrXplayerCallPlayerControlStopCallBtn,
          yrXplayerCallPlayerControlTalkBtn, yrXplayerCallPlayerNavigationBar, yrXplayerCallPlayerP2p, yrXplayerCallPlayerQuickMessageList, yrXplayerCallPlayerQuickMessageListClose,
          yrXplayerCallPlayerQuickMessageListPanel, yrXplayerCallPlayerStreamTag, yrXplayerCallPlayerTopView, yrXplayerCallPlayerVideoInfo, yrXplayerCallPlayerViewContainers);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means code relying on the @NonNull return never
    // gets a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
