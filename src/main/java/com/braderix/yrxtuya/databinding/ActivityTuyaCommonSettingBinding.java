/*
 * Holds typed references to the views of the common setting screen, so callers can reach them
 * without their own lookups. An instance comes from one of the inflate methods, which inflate the
 * layout and pass the root to bind, or from calling bind directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order, wraps the menu bar child in
 * its own MenuBarDorbevoBinding, and hands everything to the private constructor. The first view
 * it cannot find stops the lookup and raises a NullPointerException naming that id. All fields are
 * final, so the references never change after bind returns.
 */
package com.braderix.yrxtuya.databinding;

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

import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.switchwidget.SwitchButton;
import com.braderix.yrxtuya.R;

/**
 * Instances exist only through bind, since the constructor is private; getRoot returns the
 * LinearLayout that bind received.
 */
public final class ActivityTuyaCommonSettingBinding implements ViewBinding {
  /**
   * The view passed to bind; it stays private and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barDivider;

  @NonNull
  public final SwitchButton btnChildLockSwitch;

  @NonNull
  public final FButton btnDeviceRemove;

  @NonNull
  public final SwitchButton btnLightStateSwitch;

  @NonNull
  public final View childLockDivider;

  @NonNull
  public final LinearLayout containerChildrenLock;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout containerDeviceSetting;

  @NonNull
  public final ConstraintLayout containerFirmware;

  @NonNull
  public final LinearLayout containerGeneral;

  @NonNull
  public final LinearLayout containerLightState;

  @NonNull
  public final LinearLayout containerResetState;

  @NonNull
  public final LinearLayout containerSharing;

  @NonNull
  public final ConstraintLayout containerThirdControl;

  /**
   * Held as a nested binding rather than a plain View, so callers reach the menu bar's children
   * through that binding.
   */
  @NonNull
  public final MenuBarDorbevoBinding deviceSettingMenuBar;

  @NonNull
  public final View firmwareDivider;

  @NonNull
  public final ImageView ivNickNameArrow;

  @NonNull
  public final LinearLayout llSupportAlexa;

  @NonNull
  public final LinearLayout llSupportGoogle;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final View resetStateDivider;

  @NonNull
  public final View shareDivider;

  @NonNull
  public final TextView tvCurrentFirmware;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvFirmwareDate;

  @NonNull
  public final TextView tvFirmwareTitle;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvResetFactory;

  @NonNull
  public final TextView tvResetState;

  @NonNull
  public final TextView tvSupportThirdTitle;

  /**
   * Only bind calls this, after checking that each argument is non-null; the arguments map one for
   * one onto the fields.
   */
  private ActivityTuyaCommonSettingBinding(@NonNull LinearLayout rootView, @NonNull View barDivider,
      @NonNull SwitchButton btnChildLockSwitch, @NonNull FButton btnDeviceRemove,
      @NonNull SwitchButton btnLightStateSwitch, @NonNull View childLockDivider,
      @NonNull LinearLayout containerChildrenLock, @NonNull LinearLayout containerDeviceSetting,
      @NonNull ConstraintLayout containerFirmware, @NonNull LinearLayout containerGeneral,
      @NonNull LinearLayout containerLightState, @NonNull LinearLayout containerResetState,
      @NonNull LinearLayout containerSharing, @NonNull ConstraintLayout containerThirdControl,
      @NonNull MenuBarDorbevoBinding deviceSettingMenuBar, @NonNull View firmwareDivider,
      @NonNull ImageView ivNickNameArrow, @NonNull LinearLayout llSupportAlexa,
      @NonNull LinearLayout llSupportGoogle, @NonNull View nameDivider,
      @NonNull View resetStateDivider, @NonNull View shareDivider,
      @NonNull TextView tvCurrentFirmware, @NonNull TextView tvFirmware,
      @NonNull TextView tvFirmwareDate, @NonNull TextView tvFirmwareTitle,
      @NonNull TextView tvGeneral, @NonNull TextView tvResetFactory, @NonNull TextView tvResetState,
      @NonNull TextView tvSupportThirdTitle) {
    this.rootView = rootView;
    this.barDivider = barDivider;
    this.btnChildLockSwitch = btnChildLockSwitch;
    this.btnDeviceRemove = btnDeviceRemove;
    this.btnLightStateSwitch = btnLightStateSwitch;
    this.childLockDivider = childLockDivider;
    this.containerChildrenLock = containerChildrenLock;
    this.containerDeviceSetting = containerDeviceSetting;
    this.containerFirmware = containerFirmware;
    this.containerGeneral = containerGeneral;
    this.containerLightState = containerLightState;
    this.containerResetState = containerResetState;
    this.containerSharing = containerSharing;
    this.containerThirdControl = containerThirdControl;
    this.deviceSettingMenuBar = deviceSettingMenuBar;
    this.firmwareDivider = firmwareDivider;
    this.ivNickNameArrow = ivNickNameArrow;
    this.llSupportAlexa = llSupportAlexa;
    this.llSupportGoogle = llSupportGoogle;
    this.nameDivider = nameDivider;
    this.resetStateDivider = resetStateDivider;
    this.shareDivider = shareDivider;
    this.tvCurrentFirmware = tvCurrentFirmware;
    this.tvFirmware = tvFirmware;
    this.tvFirmwareDate = tvFirmwareDate;
    this.tvFirmwareTitle = tvFirmwareTitle;
    this.tvGeneral = tvGeneral;
    this.tvResetFactory = tvResetFactory;
    this.tvResetState = tvResetState;
    this.tvSupportThirdTitle = tvSupportThirdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object as containerDeviceSetting.
    return rootView;
  }

  @NonNull
  public static ActivityTuyaCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML produce no LayoutParams, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies LayoutParams. Attaching
    // is done by hand below; LayoutInflater would return the parent instead of the inflated view
    // if it attached the view itself, and bind needs the inflated view.
    View root = inflater.inflate(R.layout.activity_tuya_common_setting, parent, false);
    // With attachToParent true the parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if a required view is missing the exception
    // is thrown with the view already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id. The order of the checks decides which
   * id is reported when several are missing: if both bar_divider and tvGeneral are absent, the
   * message names bar_divider because it is checked first.
   */
  @NonNull
  public static ActivityTuyaCommonSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bar_divider;
      // findChildViewById searches the root's descendants, not the root itself, and the result
      // type is taken from the assignment. A view that has this id but a different class fails
      // with a ClassCastException here rather than yielding null.
      View barDivider = ViewBindings.findChildViewById(rootView, id);
      if (barDivider == null) {
        break missingId;
      }

      id = R.id.btnChildLockSwitch;
      SwitchButton btnChildLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnChildLockSwitch == null) {
        break missingId;
      }

      id = R.id.btnDeviceRemove;
      FButton btnDeviceRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceRemove == null) {
        break missingId;
      }

      id = R.id.btnLightStateSwitch;
      SwitchButton btnLightStateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnLightStateSwitch == null) {
        break missingId;
      }

      id = R.id.childLock_divider;
      View childLockDivider = ViewBindings.findChildViewById(rootView, id);
      if (childLockDivider == null) {
        break missingId;
      }

      id = R.id.containerChildrenLock;
      LinearLayout containerChildrenLock = ViewBindings.findChildViewById(rootView, id);
      if (containerChildrenLock == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, which findChildViewById would not find
      // because it searches only children. A root that is not a LinearLayout throws a
      // ClassCastException at this point, once the six lookups above have passed.
      LinearLayout containerDeviceSetting = (LinearLayout) rootView;

      id = R.id.containerFirmware;
      ConstraintLayout containerFirmware = ViewBindings.findChildViewById(rootView, id);
      if (containerFirmware == null) {
        break missingId;
      }

      id = R.id.containerGeneral;
      LinearLayout containerGeneral = ViewBindings.findChildViewById(rootView, id);
      if (containerGeneral == null) {
        break missingId;
      }

      id = R.id.containerLightState;
      LinearLayout containerLightState = ViewBindings.findChildViewById(rootView, id);
      if (containerLightState == null) {
        break missingId;
      }

      id = R.id.containerResetState;
      LinearLayout containerResetState = ViewBindings.findChildViewById(rootView, id);
      if (containerResetState == null) {
        break missingId;
      }

      id = R.id.containerSharing;
      LinearLayout containerSharing = ViewBindings.findChildViewById(rootView, id);
      if (containerSharing == null) {
        break missingId;
      }

      id = R.id.containerThirdControl;
      ConstraintLayout containerThirdControl = ViewBindings.findChildViewById(rootView, id);
      if (containerThirdControl == null) {
        break missingId;
      }

      id = R.id.deviceSettingMenuBar;
      // Found as a plain View first, and the null check comes before the wrap so that a missing
      // menu bar is reported under its own id.
      View deviceSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingMenuBar == null) {
        break missingId;
      }
      // The nested bind works inside this child's subtree, so the menu bar's ids are looked up
      // under it rather than under rootView.
      MenuBarDorbevoBinding binding_deviceSettingMenuBar = MenuBarDorbevoBinding.bind(deviceSettingMenuBar);

      id = R.id.firmware_divider;
      View firmwareDivider = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDivider == null) {
        break missingId;
      }

      id = R.id.ivNickNameArrow;
      ImageView ivNickNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNickNameArrow == null) {
        break missingId;
      }

      id = R.id.llSupportAlexa;
      LinearLayout llSupportAlexa = ViewBindings.findChildViewById(rootView, id);
      if (llSupportAlexa == null) {
        break missingId;
      }

      id = R.id.llSupportGoogle;
      LinearLayout llSupportGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llSupportGoogle == null) {
        break missingId;
      }

      id = R.id.name_divider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.resetState_divider;
      View resetStateDivider = ViewBindings.findChildViewById(rootView, id);
      if (resetStateDivider == null) {
        break missingId;
      }

      id = R.id.share_divider;
      View shareDivider = ViewBindings.findChildViewById(rootView, id);
      if (shareDivider == null) {
        break missingId;
      }

      id = R.id.tvCurrentFirmware;
      TextView tvCurrentFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFirmware == null) {
        break missingId;
      }

      id = R.id.tvFirmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tvFirmwareDate;
      TextView tvFirmwareDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareDate == null) {
        break missingId;
      }

      id = R.id.tvFirmwareTitle;
      TextView tvFirmwareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareTitle == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvResetFactory;
      TextView tvResetFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvResetFactory == null) {
        break missingId;
      }

      id = R.id.tvResetState;
      TextView tvResetState = ViewBindings.findChildViewById(rootView, id);
      if (tvResetState == null) {
        break missingId;
      }

      id = R.id.tvSupportThirdTitle;
      TextView tvSupportThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportThirdTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root goes in twice, once as rootView and
      // once as containerDeviceSetting.
      return new ActivityTuyaCommonSettingBinding((LinearLayout) rootView, barDivider,
          btnChildLockSwitch, btnDeviceRemove, btnLightStateSwitch, childLockDivider,
          containerChildrenLock, containerDeviceSetting, containerFirmware, containerGeneral,
          containerLightState, containerResetState, containerSharing, containerThirdControl,
          binding_deviceSettingMenuBar, firmwareDivider, ivNickNameArrow, llSupportAlexa,
          llSupportGoogle, nameDivider, resetStateDivider, shareDivider, tvCurrentFirmware,
          tvFirmware, tvFirmwareDate, tvFirmwareTitle, tvGeneral, tvResetFactory, tvResetState,
          tvSupportThirdTitle);
    }
    // getResourceName turns the numeric id kept by the break into its full package:type/entry
    // name, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
