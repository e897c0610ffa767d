/*
 * Gives typed access to every view the device settings layout needs, including the switches, the
 * remove button, the row containers, dividers and text fields, so screen code works with fields
 * instead of ID lookups. Instances come from the inflate methods or from bind on an existing root.
 * bind finds each view by ID in a fixed order, builds a nested binding for the included menu bar,
 * and treats the root itself as the outer container. It stops with an exception at the first
 * absent view, so a returned binding has every field set and none null.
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

public final class ActivityDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton btnChildLockSwitch;

  @NonNull
  public final FButton btnDeviceRemove;

  @NonNull
  public final SwitchButton btnLightStateSwitch;

  /**
   * Bound from the ID childLock_divider, so a search of the layout must use that spelling and not
   * the field name; the same applies to the other four divider fields and their underscore IDs.
   */
  @NonNull
  public final View childLockDivider;

  @NonNull
  public final LinearLayout containerChildrenLock;

  /**
   * This is the root view itself and not a child, because bind fills it by casting rootView.
   * Changing its visibility, padding or children therefore affects the whole screen.
   */
  @NonNull
  public final LinearLayout containerDeviceSetting;

  @NonNull
  public final ConstraintLayout containerFirmware;

  @NonNull
  public final LinearLayout containerInformation;

  @NonNull
  public final LinearLayout containerLightState;

  @NonNull
  public final LinearLayout containerNickname;

  @NonNull
  public final LinearLayout containerResetState;

  @NonNull
  public final LinearLayout containerSharing;

  @NonNull
  public final ConstraintLayout containerThirdControl;

  /**
   * Nested binding for the included menu bar; the views inside the bar are reached through its own
   * fields and are not looked up here.
   */
  @NonNull
  public final MenuBarDorbevoBinding deviceSettingMenuBar;

  @NonNull
  public final View firmwareDivider;

  @NonNull
  public final View infoDivider;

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
  public final TextView tvNickName;

  @NonNull
  public final TextView tvResetFactory;

  @NonNull
  public final TextView tvResetState;

  @NonNull
  public final TextView tvSupportThirdTitle;

  /**
   * Private, so instances come only from bind, which has already checked each view for null. The
   * constructor only stores the references it is given.
   */
  private ActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton btnChildLockSwitch, @NonNull FButton btnDeviceRemove,
      @NonNull SwitchButton btnLightStateSwitch, @NonNull View childLockDivider,
      @NonNull LinearLayout containerChildrenLock, @NonNull LinearLayout containerDeviceSetting,
      @NonNull ConstraintLayout containerFirmware, @NonNull LinearLayout containerInformation,
      @NonNull LinearLayout containerLightState, @NonNull LinearLayout containerNickname,
      @NonNull LinearLayout containerResetState, @NonNull LinearLayout containerSharing,
      @NonNull ConstraintLayout containerThirdControl,
      @NonNull MenuBarDorbevoBinding deviceSettingMenuBar, @NonNull View firmwareDivider,
      @NonNull View infoDivider, @NonNull ImageView ivNickNameArrow,
      @NonNull LinearLayout llSupportAlexa, @NonNull LinearLayout llSupportGoogle,
      @NonNull View nameDivider, @NonNull View resetStateDivider, @NonNull View shareDivider,
      @NonNull TextView tvCurrentFirmware, @NonNull TextView tvFirmware,
      @NonNull TextView tvFirmwareDate, @NonNull TextView tvFirmwareTitle,
      @NonNull TextView tvNickName, @NonNull TextView tvResetFactory,
      @NonNull TextView tvResetState, @NonNull TextView tvSupportThirdTitle) {
    this.rootView = rootView;
    this.btnChildLockSwitch = btnChildLockSwitch;
    this.btnDeviceRemove = btnDeviceRemove;
    this.btnLightStateSwitch = btnLightStateSwitch;
    this.childLockDivider = childLockDivider;
    this.containerChildrenLock = containerChildrenLock;
    this.containerDeviceSetting = containerDeviceSetting;
    this.containerFirmware = containerFirmware;
    this.containerInformation = containerInformation;
    this.containerLightState = containerLightState;
    this.containerNickname = containerNickname;
    this.containerResetState = containerResetState;
    this.containerSharing = containerSharing;
    this.containerThirdControl = containerThirdControl;
    this.deviceSettingMenuBar = deviceSettingMenuBar;
    this.firmwareDivider = firmwareDivider;
    this.infoDivider = infoDivider;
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
    this.tvNickName = tvNickName;
    this.tvResetFactory = tvResetFactory;
    this.tvResetState = tvResetState;
    this.tvSupportThirdTitle = tvSupportThirdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so that inflate returns the layout's own root rather than the
    // parent. parent still provides layout parameters, and when attachToParent is true it must be
    // non-null because the root is then added to it.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, and when several views are missing only the first one
      // checked is reported. For example, if both firmware_divider and tvNickName are absent, the
      // block exits at firmware_divider and the tvNickName lookup never runs.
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

      // The root carries this container's ID. findChildViewById searches only the views below the
      // one it is given and would never match the root, so the root is cast instead. If the root
      // is not a LinearLayout, this line throws a ClassCastException before any later lookup runs.
      LinearLayout containerDeviceSetting = (LinearLayout) rootView;

      id = R.id.containerFirmware;
      ConstraintLayout containerFirmware = ViewBindings.findChildViewById(rootView, id);
      if (containerFirmware == null) {
        break missingId;
      }

      id = R.id.containerInformation;
      LinearLayout containerInformation = ViewBindings.findChildViewById(rootView, id);
      if (containerInformation == null) {
        break missingId;
      }

      id = R.id.containerLightState;
      LinearLayout containerLightState = ViewBindings.findChildViewById(rootView, id);
      if (containerLightState == null) {
        break missingId;
      }

      id = R.id.containerNickname;
      LinearLayout containerNickname = ViewBindings.findChildViewById(rootView, id);
      if (containerNickname == null) {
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
      // Only the included bar's root is found by ID; the nested bind on the next line resolves the
      // views inside it.
      View deviceSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingMenuBar == null) {
        break missingId;
      }
      // The nested binding is built partway through the sequence. If a later lookup fails, it is
      // discarded along with everything else and no partial binding escapes.
      MenuBarDorbevoBinding binding_deviceSettingMenuBar = MenuBarDorbevoBinding.bind(deviceSettingMenuBar);

      id = R.id.firmware_divider;
      View firmwareDivider = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDivider == null) {
        break missingId;
      }

      id = R.id.info_divider;
      View infoDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoDivider == null) {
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

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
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

      // The private rootView and containerDeviceSetting both receive the same LinearLayout, so
      // getRoot() and containerDeviceSetting refer to one object.
      return new ActivityDeviceSettingBinding((LinearLayout) rootView, btnChildLockSwitch,
          btnDeviceRemove, btnLightStateSwitch, childLockDivider, containerChildrenLock,
          containerDeviceSetting, containerFirmware, containerInformation, containerLightState,
          containerNickname, containerResetState, containerSharing, containerThirdControl,
          binding_deviceSettingMenuBar, firmwareDivider, infoDivider, ivNickNameArrow,
          llSupportAlexa, llSupportGoogle, nameDivider, resetStateDivider, shareDivider,
          tvCurrentFirmware, tvFirmware, tvFirmwareDate, tvFirmwareTitle, tvNickName,
          tvResetFactory, tvResetState, tvSupportThirdTitle);
    }
    // id holds the ID of the lookup that failed, and getResourceName turns it into the readable
    // resource name for the message. A failed cast on the root is not reported here, because it
    // raises its own exception first.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
