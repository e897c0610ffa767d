/*
 * Binds the views of one inflated smart device card layout to typed final fields, so callers reach
 * them without repeated lookups. The inflate methods turn the layout resource into a view tree and
 * hand its root to bind. bind searches that tree for each of 27 child IDs in a fixed order, then
 * passes the results to the constructor along with the root cast to CardView. If any ID is not
 * found, bind stops there and throws a NullPointerException naming the missing resource, so a
 * returned binding has every child field non-null. Instances hold no state beyond these view
 * references.
 */
package com.braderix.yrxhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.switchwidget.SwitchButton;
import com.braderix.yrxhome.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is public
 * and final, so the view references stay fixed for the life of the binding.
 */
public final class YrxhomeLayoutSmartDeviceTyBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to CardView, so a layout whose root
   * is another type fails with ClassCastException rather than a missing-ID error.
   */
  @NonNull
  public final CardView rootView;

  /**
   * This and the remaining view fields hold the children bind found under their matching IDs; bind
   * throws before construction when any lookup returns null, so none of them is null on an
   * instance made through bind.
   */
  @NonNull
  public final SeekBar brightBar;

  @NonNull
  public final SwitchButton btnDeviceSwitch;

  @NonNull
  public final AppCompatTextView btnGroupLampOff;

  @NonNull
  public final AppCompatTextView btnGroupLampOn;

  @NonNull
  public final AppCompatTextView btnGroupOff;

  @NonNull
  public final AppCompatTextView btnGroupOn;

  @NonNull
  public final SwitchButton btnLampDeviceSwitch;

  @NonNull
  public final RelativeLayout deviceContainer;

  @NonNull
  public final ConstraintLayout groupContainer;

  @NonNull
  public final ConstraintLayout groupLampContainer;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final AppCompatImageView ivLampDeviceIcon;

  @NonNull
  public final RelativeLayout lampDeviceContainer;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDeviceOffline;

  @NonNull
  public final AppCompatTextView tvDeviceUpdateState;

  @NonNull
  public final AppCompatTextView tvGroupLampName;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvLampDeviceName;

  @NonNull
  public final AppCompatTextView tvLampOffline;

  @NonNull
  public final View vDeviceSwitch;

  @NonNull
  public final View vGroupLine;

  @NonNull
  public final View vLampDeviceLine1;

  @NonNull
  public final View vLampDeviceSwitch;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vOfflineBg;

  /**
   * Assigns each argument to its field with no checks; calling it directly skips the ID lookups in
   * bind and leaves the non-null contract to the caller.
   */
  public YrxhomeLayoutSmartDeviceTyBinding(@NonNull CardView rootView, @NonNull SeekBar brightBar,
      @NonNull SwitchButton btnDeviceSwitch, @NonNull AppCompatTextView btnGroupLampOff,
      @NonNull AppCompatTextView btnGroupLampOn, @NonNull AppCompatTextView btnGroupOff,
      @NonNull AppCompatTextView btnGroupOn, @NonNull SwitchButton btnLampDeviceSwitch,
      @NonNull RelativeLayout deviceContainer, @NonNull ConstraintLayout groupContainer,
      @NonNull ConstraintLayout groupLampContainer, @NonNull AppCompatImageView ivDeviceIcon,
      @NonNull AppCompatImageView ivLampDeviceIcon, @NonNull RelativeLayout lampDeviceContainer,
      @NonNull RelativeLayout rlTop, @NonNull AppCompatTextView tvDeviceName,
      @NonNull AppCompatTextView tvDeviceOffline, @NonNull AppCompatTextView tvDeviceUpdateState,
      @NonNull AppCompatTextView tvGroupLampName, @NonNull AppCompatTextView tvGroupName,
      @NonNull AppCompatTextView tvLampDeviceName, @NonNull AppCompatTextView tvLampOffline,
      @NonNull View vDeviceSwitch, @NonNull View vGroupLine, @NonNull View vLampDeviceLine1,
      @NonNull View vLampDeviceSwitch, @NonNull View vLine, @NonNull View vOfflineBg) {
    this.rootView = rootView;
    this.brightBar = brightBar;
    this.btnDeviceSwitch = btnDeviceSwitch;
    this.btnGroupLampOff = btnGroupLampOff;
    this.btnGroupLampOn = btnGroupLampOn;
    this.btnGroupOff = btnGroupOff;
    this.btnGroupOn = btnGroupOn;
    this.btnLampDeviceSwitch = btnLampDeviceSwitch;
    this.deviceContainer = deviceContainer;
    this.groupContainer = groupContainer;
    this.groupLampContainer = groupLampContainer;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivLampDeviceIcon = ivLampDeviceIcon;
    this.lampDeviceContainer = lampDeviceContainer;
    this.rlTop = rlTop;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceOffline = tvDeviceOffline;
    this.tvDeviceUpdateState = tvDeviceUpdateState;
    this.tvGroupLampName = tvGroupLampName;
    this.tvGroupName = tvGroupName;
    this.tvLampDeviceName = tvLampDeviceName;
    this.tvLampOffline = tvLampOffline;
    this.vDeviceSwitch = vDeviceSwitch;
    this.vGroupLine = vGroupLine;
    this.vLampDeviceLine1 = vLampDeviceLine1;
    this.vLampDeviceSwitch = vLampDeviceSwitch;
    this.vLine = vLine;
    this.vOfflineBg = vOfflineBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView given at construction, which for inflate is the freshly inflated root.
    return rootView;
  }

  @NonNull
  public static YrxhomeLayoutSmartDeviceTyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxhomeLayoutSmartDeviceTyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the call returns the
    // layout's own root rather than the parent; a given parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.yrxhome_layout_smart_device_ty, parent, false);
    // Adds the root to the parent only after inflation; attachToParent true with a null parent
    // throws NullPointerException here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required ID fails here, before the caller receives a binding.
    return bind(root);
  }

  @NonNull
  public static YrxhomeLayoutSmartDeviceTyBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a failed lookup it still names that ID, which
    // the error message below depends on.
    int id;
    // Each lookup breaks out of this labeled block on a null result, skipping the remaining
    // lookups and the constructor; only a run where all 27 lookups succeed reaches the return
    // inside the block.
    missingId: {
      // Lookups run in field order, so when several IDs are absent the exception names the
      // earliest one in this sequence; with both btnGroupOn and vLine missing, the message cites
      // btnGroupOn.
      id = R.id.brightBar;
      SeekBar brightBar = ViewBindings.findChildViewById(rootView, id);
      if (brightBar == null) {
        break missingId;
      }

      id = R.id.btnDeviceSwitch;
      SwitchButton btnDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.btnGroupLampOff;
      AppCompatTextView btnGroupLampOff = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupLampOff == null) {
        break missingId;
      }

      id = R.id.btnGroupLampOn;
      AppCompatTextView btnGroupLampOn = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupLampOn == null) {
        break missingId;
      }

      id = R.id.btnGroupOff;
      AppCompatTextView btnGroupOff = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupOff == null) {
        break missingId;
      }

      id = R.id.btnGroupOn;
      AppCompatTextView btnGroupOn = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupOn == null) {
        break missingId;
      }

      id = R.id.btnLampDeviceSwitch;
      SwitchButton btnLampDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnLampDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.deviceContainer;
      RelativeLayout deviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.groupContainer;
      ConstraintLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.groupLampContainer;
      ConstraintLayout groupLampContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupLampContainer == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ivLampDeviceIcon;
      AppCompatImageView ivLampDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLampDeviceIcon == null) {
        break missingId;
      }

      id = R.id.lampDeviceContainer;
      RelativeLayout lampDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (lampDeviceContainer == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceOffline;
      AppCompatTextView tvDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOffline == null) {
        break missingId;
      }

      id = R.id.tvDeviceUpdateState;
      AppCompatTextView tvDeviceUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUpdateState == null) {
        break missingId;
      }

      id = R.id.tvGroupLampName;
      AppCompatTextView tvGroupLampName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLampName == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvLampDeviceName;
      AppCompatTextView tvLampDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvLampDeviceName == null) {
        break missingId;
      }

      id = R.id.tvLampOffline;
      AppCompatTextView tvLampOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvLampOffline == null) {
        break missingId;
      }

      id = R.id.vDeviceSwitch;
      View vDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.vGroupLine;
      View vGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (vGroupLine == null) {
        break missingId;
      }

      id = R.id.vLampDeviceLine1;
      View vLampDeviceLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLampDeviceLine1 == null) {
        break missingId;
      }

      id = R.id.vLampDeviceSwitch;
      View vLampDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vLampDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vOfflineBg;
      View vOfflineBg = ViewBindings.findChildViewById(rootView, id);
      if (vOfflineBg == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root cast happens here, after all ID
      // checks.
      return new YrxhomeLayoutSmartDeviceTyBinding((CardView) rootView, brightBar,
          btnDeviceSwitch, btnGroupLampOff, btnGroupLampOn, btnGroupOff, btnGroupOn,
          btnLampDeviceSwitch, deviceContainer, groupContainer, groupLampContainer, ivDeviceIcon,
          ivLampDeviceIcon, lampDeviceContainer, rlTop, tvDeviceName, tvDeviceOffline,
          tvDeviceUpdateState, tvGroupLampName, tvGroupName, tvLampDeviceName, tvLampOffline,
          vDeviceSwitch, vGroupLine, vLampDeviceLine1, vLampDeviceSwitch, vLine, vOfflineBg);
    }
    // Reached only through a break; getResourceName turns the stored int ID into its full resource
    // name for the message, and throws Resources.NotFoundException if the ID maps to no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch therefore surfaces as a crash at bind time rather than as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
