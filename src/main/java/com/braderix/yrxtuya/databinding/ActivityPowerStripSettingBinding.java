/*
 * Turns the power strip settings layout into a holder of thirty typed views plus its
 * RelativeLayout root. inflate loads R.layout.activity_power_strip_setting, optionally attaches it
 * to a parent, and passes the root to bind. bind looks up twenty-nine descendants one by one in a
 * fixed order, uses the root itself for containerDeviceSetting, and wraps the menu bar view in a
 * MenuBarDorbevoBinding. It then hands all of them positionally to the private constructor. The
 * first lookup that comes back null ends the search and triggers an exception that names that
 * view's resource id.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.switchwidget.SwitchButton;
import com.braderix.yrxtuya.R;

/**
 * Every field is final and set once by the constructor, so a binding never changes which views it
 * points at; the views' own state stays mutable.
 */
public final class ActivityPowerStripSettingBinding implements ViewBinding {
  /**
   * This is the same object as containerDeviceSetting; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton btnChildLockSwitch;

  @NonNull
  public final FButton btnDeviceRemove;

  @NonNull
  public final SwitchButton btnLightStateSwitch;

  /**
   * Field names here drop the underscores of their ids: childLock_divider becomes
   * childLockDivider, and firmware_divider, info_divider, name_divider, resetState_divider,
   * rv_divider and share_divider map to the other divider fields the same way.
   */
  @NonNull
  public final View childLockDivider;

  @NonNull
  public final LinearLayout containerChildrenLock;

  /**
   * Not a child lookup: bind stores the root view here, so this field and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout containerDeviceSetting;

  @NonNull
  public final LinearLayout containerFirmware;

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
   * This is a nested binding, not a View: bind finds the view under R.id.deviceSettingMenuBar and
   * wraps it with MenuBarDorbevoBinding.bind.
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
  public final View rvDivider;

  @NonNull
  public final RecyclerView rvNameList;

  @NonNull
  public final View shareDivider;

  @NonNull
  public final TextView tvCurrentFirmware;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvResetFactory;

  @NonNull
  public final TextView tvResetState;

  @NonNull
  public final TextView tvSupportThirdTitle;

  /**
   * Private and positional. Of its 31 parameters, nine are LinearLayout, seven plain View and six
   * TextView, so the argument list in bind must follow this order exactly, or same-typed views are
   * swapped without any compile error.
   */
  private ActivityPowerStripSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton btnChildLockSwitch, @NonNull FButton btnDeviceRemove,
      @NonNull SwitchButton btnLightStateSwitch, @NonNull View childLockDivider,
      @NonNull LinearLayout containerChildrenLock, @NonNull RelativeLayout containerDeviceSetting,
      @NonNull LinearLayout containerFirmware, @NonNull LinearLayout containerInformation,
      @NonNull LinearLayout containerLightState, @NonNull LinearLayout containerNickname,
      @NonNull LinearLayout containerResetState, @NonNull LinearLayout containerSharing,
      @NonNull ConstraintLayout containerThirdControl, @NonNull MenuBarDorbevoBinding deviceSettingMenuBar,
      @NonNull View firmwareDivider, @NonNull View infoDivider, @NonNull ImageView ivNickNameArrow,
      @NonNull LinearLayout llSupportAlexa, @NonNull LinearLayout llSupportGoogle,
      @NonNull View nameDivider, @NonNull View resetStateDivider, @NonNull View rvDivider,
      @NonNull RecyclerView rvNameList, @NonNull View shareDivider,
      @NonNull TextView tvCurrentFirmware, @NonNull TextView tvFirmware,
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
    this.rvDivider = rvDivider;
    this.rvNameList = rvNameList;
    this.shareDivider = shareDivider;
    this.tvCurrentFirmware = tvCurrentFirmware;
    this.tvFirmware = tvFirmware;
    this.tvNickName = tvNickName;
    this.tvResetFactory = tvResetFactory;
    this.tvResetState = tvResetState;
    this.tvSupportThirdTitle = tvSupportThirdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerStripSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the tree detached and the XML root's layout params
    // unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerStripSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated RelativeLayout, not parent;
    // parent only shapes layout params, and the attach happens below.
    View root = inflater.inflate(R.layout.activity_power_strip_setting, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every listed id among its descendants; lookups run
   * in the order below, and the first missing view decides the message.
   */
  @NonNull
  public static ActivityPowerStripSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block without reaching the return and falls through to the
    // throw, with id still naming the lookup that failed.
    missingId: {
      id = R.id.btnChildLockSwitch;
      // findChildViewById is generic, so its result is cast to SwitchButton at this assignment; a
      // view of another class under this id throws ClassCastException rather than reaching the
      // null check.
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

      // The root itself fills this slot without an id lookup, because findChildViewById searches
      // only beneath the root and so could never return it.
      RelativeLayout containerDeviceSetting = (RelativeLayout) rootView;

      id = R.id.containerFirmware;
      LinearLayout containerFirmware = ViewBindings.findChildViewById(rootView, id);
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
      // The menu bar is fetched as a plain View and wrapped in its own MenuBarDorbevoBinding.
      View deviceSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_deviceSettingMenuBar = MenuBarDorbevoBinding.bind(deviceSettingMenuBar);

      // The divider, list and text lookups continue in the same pattern; for example, if
      // info_divider is absent, id holds R.id.info_divider when the block is left, and
      // ivNickNameArrow onward is never looked up.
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

      id = R.id.rv_divider;
      View rvDivider = ViewBindings.findChildViewById(rootView, id);
      if (rvDivider == null) {
        break missingId;
      }

      id = R.id.rvNameList;
      RecyclerView rvNameList = ViewBindings.findChildViewById(rootView, id);
      if (rvNameList == null) {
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

      // rootView is cast again for the root field, so root and containerDeviceSetting end up as
      // one object; a root that is not a RelativeLayout would already have failed at the earlier
      // cast.
      return new ActivityPowerStripSettingBinding((RelativeLayout) rootView, btnChildLockSwitch,
          btnDeviceRemove, btnLightStateSwitch, childLockDivider, containerChildrenLock,
          containerDeviceSetting, containerFirmware, containerInformation, containerLightState,
          containerNickname, containerResetState, containerSharing, containerThirdControl,
          binding_deviceSettingMenuBar, firmwareDivider, infoDivider, ivNickNameArrow,
          llSupportAlexa, llSupportGoogle, nameDivider, resetStateDivider, rvDivider, rvNameList,
          shareDivider, tvCurrentFirmware, tvFirmware, tvNickName, tvResetFactory, tvResetState,
          tvSupportThirdTitle);
    }
    // getResourceName returns package:type/entry, so a missing tvResetState yields Missing
    // required view with ID: <package>:id/tvResetState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
