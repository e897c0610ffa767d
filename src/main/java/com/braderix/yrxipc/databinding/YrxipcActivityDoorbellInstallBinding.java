/*
 * Binds the doorbell install screen layout: a ConstraintLayout root holding a DorbevoVideoView,
 * two buttons, a LinearLayout container, a play frame with play and thumbnail images, an included
 * menu bar, a scroll container and two text views. bind looks them up by id in a fixed order and
 * stops at the first one that is absent. It wraps the menu bar in its own binding and hands every
 * result to the constructor. The inflate overloads inflate the layout unattached and delegate to
 * bind.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;
import com.braderix.yrxipc.paring.util.nooieplay.DorbevoVideoView;

public final class YrxipcActivityDoorbellInstallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DorbevoVideoView bdvVideo;

  @NonNull
  public final FButton btnAddOther;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Same object as rootView, because bind casts the root for this field instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding that wraps the view found under R.id.menuBar.
   */
  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvUserManual;

  public YrxipcActivityDoorbellInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull DorbevoVideoView bdvVideo, @NonNull FButton btnAddOther, @NonNull FButton btnDone,
      @NonNull LinearLayout container, @NonNull FrameLayout flPlay, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThumbnail, @NonNull ConstraintLayout contentLayout,
      @NonNull YrxipcMenuBarDorbevoBinding menuBar, @NonNull ScrollView svAddCameraContainer,
      @NonNull TextView tvStep1, @NonNull TextView tvUserManual) {
    this.rootView = rootView;
    this.bdvVideo = bdvVideo;
    this.btnAddOther = btnAddOther;
    this.btnDone = btnDone;
    this.container = container;
    this.flPlay = flPlay;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.contentLayout = contentLayout;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tvStep1 = tvStep1;
    this.tvUserManual = tvUserManual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityDoorbellInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityDoorbellInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false lets parent supply layout params without adding the
    // view. The explicit addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yrxipc_activity_doorbell_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityDoorbellInstallBinding bind(@NonNull View rootView) {
    int id;
    // The label gives one exit for every failed lookup. id is reassigned before each search, so
    // after a break it still holds the id that returned null, for example R.id.flPlay when only
    // the play frame is missing.
    missingId: {
      id = R.id.bdvVideo;
      DorbevoVideoView bdvVideo = ViewBindings.findChildViewById(rootView, id);
      if (bdvVideo == null) {
        break missingId;
      }

      id = R.id.btnAddOther;
      FButton btnAddOther = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOther == null) {
        break missingId;
      }

      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flPlay;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The root view doubles as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // Runs before svAddCameraContainer and the two text views are checked, so anything
      // YrxipcMenuBarDorbevoBinding.bind throws surfaces ahead of a missing-id error for those
      // views.
      YrxipcMenuBarDorbevoBinding binding_menuBar = YrxipcMenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      // Unlike the doorbell AP binding, this step's id is R.id.tvStep1, with no underscore.
      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvUserManual;
      TextView tvUserManual = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManual == null) {
        break missingId;
      }

      // All eleven lookups succeeded, and the cast requires a ConstraintLayout root.
      return new YrxipcActivityDoorbellInstallBinding((ConstraintLayout) rootView, bdvVideo,
          btnAddOther, btnDone, container, flPlay, ivPlay, ivThumbnail, contentLayout, binding_menuBar,
          svAddCameraContainer, tvStep1, tvUserManual);
    }
    // Resources.getResourceName turns the last id tried into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
