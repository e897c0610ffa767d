/*
 * Binds the views of the activity_lamp_setting layout to typed, non-null fields so callers need no
 * findViewById calls. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up each required child by id, wraps the menu-bar view in its own MenuBarDorbevoBinding,
 * and only then calls the private constructor. A layout missing any required id makes bind throw
 * instead of returning a partial object, so every public field of a returned instance is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public final class ActivityLampSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to
   * RelativeLayout, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FButton btnDeviceRemove;

  /**
   * Holds the same object as rootView: bind assigns it by casting the root rather than by an id
   * lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout containerDeviceSetting;

  @NonNull
  public final LinearLayout containerFirmware;

  @NonNull
  public final LinearLayout containerInformation;

  @NonNull
  public final LinearLayout containerNickname;

  @NonNull
  public final LinearLayout containerSharing;

  @NonNull
  public final ConstraintLayout containerThirdControl;

  /**
   * A nested binding rather than a raw View, so the menu bar's own children are reached through
   * that binding's fields.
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
  public final TextView tvSupportThirdTitle;

  /**
   * Private so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityLampSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FButton btnDeviceRemove, @NonNull RelativeLayout containerDeviceSetting,
      @NonNull LinearLayout containerFirmware, @NonNull LinearLayout containerInformation,
      @NonNull LinearLayout containerNickname, @NonNull LinearLayout containerSharing,
      @NonNull ConstraintLayout containerThirdControl,
      @NonNull MenuBarDorbevoBinding deviceSettingMenuBar, @NonNull View firmwareDivider,
      @NonNull View infoDivider, @NonNull ImageView ivNickNameArrow,
      @NonNull LinearLayout llSupportAlexa, @NonNull LinearLayout llSupportGoogle,
      @NonNull View nameDivider, @NonNull View shareDivider, @NonNull TextView tvCurrentFirmware,
      @NonNull TextView tvFirmware, @NonNull TextView tvNickName, @NonNull TextView tvResetFactory,
      @NonNull TextView tvSupportThirdTitle) {
    this.rootView = rootView;
    this.btnDeviceRemove = btnDeviceRemove;
    this.containerDeviceSetting = containerDeviceSetting;
    this.containerFirmware = containerFirmware;
    this.containerInformation = containerInformation;
    this.containerNickname = containerNickname;
    this.containerSharing = containerSharing;
    this.containerThirdControl = containerThirdControl;
    this.deviceSettingMenuBar = deviceSettingMenuBar;
    this.firmwareDivider = firmwareDivider;
    this.infoDivider = infoDivider;
    this.ivNickNameArrow = ivNickNameArrow;
    this.llSupportAlexa = llSupportAlexa;
    this.llSupportGoogle = llSupportGoogle;
    this.nameDivider = nameDivider;
    this.shareDivider = shareDivider;
    this.tvCurrentFirmware = tvCurrentFirmware;
    this.tvFirmware = tvFirmware;
    this.tvNickName = tvNickName;
    this.tvResetFactory = tvResetFactory;
    this.tvSupportThirdTitle = tvSupportThirdTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type so callers can use
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a window or
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot and attaches by hand below. The inflater can still use
    // parent to build the root's layout params, and the returned view stays the layout's own root
    // rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_lamp_setting, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block: any failed lookup breaks out to the throw after it, with id still holding the
    // id that was being looked up. The return at the end of the block is reached only when all
    // lookups succeed.
    missingId: {
      id = R.id.btnDeviceRemove;
      // Lookups run in the order listed, so the first absent id wins: if both containerFirmware
      // and tvNickName are missing, the message names containerFirmware.
      FButton btnDeviceRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceRemove == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as this container, so a root that is not a
      // RelativeLayout throws ClassCastException rather than reporting a missing id.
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

      id = R.id.containerNickname;
      LinearLayout containerNickname = ViewBindings.findChildViewById(rootView, id);
      if (containerNickname == null) {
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
      View deviceSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingMenuBar == null) {
        break missingId;
      }
      // Wraps the found view in the menu bar's own binding type, the form the constructor takes.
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

      id = R.id.tvSupportThirdTitle;
      TextView tvSupportThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportThirdTitle == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null views; the root is cast again here for
      // the rootView field.
      return new ActivityLampSettingBinding((RelativeLayout) rootView, btnDeviceRemove,
          containerDeviceSetting, containerFirmware, containerInformation, containerNickname,
          containerSharing, containerThirdControl, binding_deviceSettingMenuBar, firmwareDivider,
          infoDivider, ivNickNameArrow, llSupportAlexa, llSupportGoogle, nameDivider, shareDivider,
          tvCurrentFirmware, tvFirmware, tvNickName, tvResetFactory, tvSupportThirdTitle);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind with NullPointerException; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
