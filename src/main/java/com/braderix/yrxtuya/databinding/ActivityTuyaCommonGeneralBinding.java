/*
 * Binds the general device settings layout, a LinearLayout root holding a menu bar, divider views,
 * row containers and text views, to 24 typed public fields plus a private root. Callers either
 * inflate a fresh layout or pass an existing root to bind; both paths end in bind, which resolves
 * the ids one by one in declaration order. The menu bar is resolved as a nested binding built from
 * its own root view, not stored as a plain View. Once built, the holder never changes, so it stays
 * tied to the view tree it was bound against.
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

import com.braderix.yrxtuya.R;

public final class ActivityTuyaCommonGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barDivider;

  @NonNull
  public final ConstraintLayout containerFirmware;

  @NonNull
  public final LinearLayout containerInfoDeviceId;

  @NonNull
  public final LinearLayout containerInfoIp;

  @NonNull
  public final LinearLayout containerInfoModel;

  @NonNull
  public final LinearLayout containerInfoOwner;

  @NonNull
  public final LinearLayout containerMac;

  @NonNull
  public final LinearLayout containerNickname;

  @NonNull
  public final MenuBarDorbevoBinding deviceSettingMenuBar;

  @NonNull
  public final View firmwareDivider;

  @NonNull
  public final ImageView ivNickNameArrow;

  @NonNull
  public final View modelThin;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCurrentFirmware;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvFirmwareDate;

  @NonNull
  public final TextView tvFirmwareTitle;

  @NonNull
  public final TextView tvInfoDeviceId;

  @NonNull
  public final TextView tvInfoIp;

  @NonNull
  public final TextView tvInfoModel;

  @NonNull
  public final TextView tvInfoOwner;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private so that instances come only from bind, after every one of the 24 lookups has returned
   * non-null.
   */
  private ActivityTuyaCommonGeneralBinding(@NonNull LinearLayout rootView, @NonNull View barDivider,
      @NonNull ConstraintLayout containerFirmware, @NonNull LinearLayout containerInfoDeviceId,
      @NonNull LinearLayout containerInfoIp, @NonNull LinearLayout containerInfoModel,
      @NonNull LinearLayout containerInfoOwner, @NonNull LinearLayout containerMac,
      @NonNull LinearLayout containerNickname, @NonNull MenuBarDorbevoBinding deviceSettingMenuBar,
      @NonNull View firmwareDivider, @NonNull ImageView ivNickNameArrow, @NonNull View modelThin,
      @NonNull View nameDivider, @NonNull TextView tvCopy, @NonNull TextView tvCurrentFirmware,
      @NonNull TextView tvFirmware, @NonNull TextView tvFirmwareDate,
      @NonNull TextView tvFirmwareTitle, @NonNull TextView tvInfoDeviceId,
      @NonNull TextView tvInfoIp, @NonNull TextView tvInfoModel, @NonNull TextView tvInfoOwner,
      @NonNull TextView tvMac, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.barDivider = barDivider;
    this.containerFirmware = containerFirmware;
    this.containerInfoDeviceId = containerInfoDeviceId;
    this.containerInfoIp = containerInfoIp;
    this.containerInfoModel = containerInfoModel;
    this.containerInfoOwner = containerInfoOwner;
    this.containerMac = containerMac;
    this.containerNickname = containerNickname;
    this.deviceSettingMenuBar = deviceSettingMenuBar;
    this.firmwareDivider = firmwareDivider;
    this.ivNickNameArrow = ivNickNameArrow;
    this.modelThin = modelThin;
    this.nameDivider = nameDivider;
    this.tvCopy = tvCopy;
    this.tvCurrentFirmware = tvCurrentFirmware;
    this.tvFirmware = tvFirmware;
    this.tvFirmwareDate = tvFirmwareDate;
    this.tvFirmwareTitle = tvFirmwareTitle;
    this.tvInfoDeviceId = tvInfoDeviceId;
    this.tvInfoIp = tvInfoIp;
    this.tvInfoModel = tvInfoModel;
    this.tvInfoOwner = tvInfoOwner;
    this.tvMac = tvMac;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding, letting an Activity pass this root to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityTuyaCommonGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root carries no parent-supplied layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaCommonGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here inflate returns the layout root itself, yet parent still supplies layout
    // params; attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_tuya_common_general, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws at this addView, so the flag
      // must only be set together with a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaCommonGeneralBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_divider;
      View barDivider = ViewBindings.findChildViewById(rootView, id);
      if (barDivider == null) {
        break missingId;
      }

      id = R.id.containerFirmware;
      // findChildViewById is generic, so the element with this id must really be a
      // ConstraintLayout; another class fails with ClassCastException at this assignment rather
      // than through the missing-id path.
      ConstraintLayout containerFirmware = ViewBindings.findChildViewById(rootView, id);
      if (containerFirmware == null) {
        break missingId;
      }

      id = R.id.containerInfoDeviceId;
      LinearLayout containerInfoDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoDeviceId == null) {
        break missingId;
      }

      id = R.id.containerInfoIp;
      LinearLayout containerInfoIp = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoIp == null) {
        break missingId;
      }

      id = R.id.containerInfoModel;
      LinearLayout containerInfoModel = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoModel == null) {
        break missingId;
      }

      id = R.id.containerInfoOwner;
      LinearLayout containerInfoOwner = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoOwner == null) {
        break missingId;
      }

      id = R.id.containerMac;
      LinearLayout containerMac = ViewBindings.findChildViewById(rootView, id);
      if (containerMac == null) {
        break missingId;
      }

      id = R.id.containerNickname;
      LinearLayout containerNickname = ViewBindings.findChildViewById(rootView, id);
      if (containerNickname == null) {
        break missingId;
      }

      id = R.id.deviceSettingMenuBar;
      View deviceSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingMenuBar == null) {
        break missingId;
      }
      // The nested bind runs before firmwareDivider and later ids are checked, so any exception it
      // raises surfaces ahead of them.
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

      id = R.id.model_thin;
      View modelThin = ViewBindings.findChildViewById(rootView, id);
      if (modelThin == null) {
        break missingId;
      }

      id = R.id.name_divider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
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

      id = R.id.tvInfoDeviceId;
      TextView tvInfoDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDeviceId == null) {
        break missingId;
      }

      id = R.id.tvInfoIp;
      TextView tvInfoIp = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoIp == null) {
        break missingId;
      }

      id = R.id.tvInfoModel;
      TextView tvInfoModel = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoModel == null) {
        break missingId;
      }

      id = R.id.tvInfoOwner;
      TextView tvInfoOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOwner == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast; the 24 found views are handed over
      // in the constructor's parameter order.
      return new ActivityTuyaCommonGeneralBinding((LinearLayout) rootView, barDivider,
          containerFirmware, containerInfoDeviceId, containerInfoIp, containerInfoModel,
          containerInfoOwner, containerMac, containerNickname, binding_deviceSettingMenuBar,
          firmwareDivider, ivNickNameArrow, modelThin, nameDivider, tvCopy, tvCurrentFirmware,
          tvFirmware, tvFirmwareDate, tvFirmwareTitle, tvInfoDeviceId, tvInfoIp, tvInfoModel,
          tvInfoOwner, tvMac, tvNickName);
    }
    // Worked case: if the first 15 lookups succeed but tvFirmware is absent, id is R.id.tvFirmware
    // here and the message ends with its resource name in the form package:id/tvFirmware.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
