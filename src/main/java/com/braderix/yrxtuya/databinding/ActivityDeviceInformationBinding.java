/*
 * Binds the activity_device_information layout to typed fields. Seven LinearLayout containers are
 * paired with seven TextViews, alongside a nested MenuBarDorbevoBinding and a plain View named
 * modelThin. Unlike the other bindings here, the root is a LinearLayout, so getRoot and the cast
 * in bind use that type. inflate builds the tree and passes its root to bind, which resolves
 * sixteen ids in a fixed order and reaches the private constructor only when every one is found.
 * As a result, every public field is non-null on any instance.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.yrxtuya.R;

public final class ActivityDeviceInformationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because the layout's root is one; bind's cast enforces this.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerFirmware;

  @NonNull
  public final LinearLayout containerInfoDeviceId;

  @NonNull
  public final LinearLayout containerInfoIp;

  @NonNull
  public final LinearLayout containerInfoModel;

  @NonNull
  public final LinearLayout containerInfoName;

  @NonNull
  public final LinearLayout containerInfoOwner;

  @NonNull
  public final LinearLayout containerMac;

  /**
   * A nested binding object, not a View. Its root is the view found under deviceInfoMenuBar, and
   * its own fields give access to the menu bar's children.
   */
  @NonNull
  public final MenuBarDorbevoBinding deviceInfoMenuBar;

  /**
   * Kept as a plain View because it is used under no narrower type. It is still required: bind
   * throws if model_thin is absent.
   */
  @NonNull
  public final View modelThin;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvInfoDeviceId;

  @NonNull
  public final TextView tvInfoIp;

  @NonNull
  public final TextView tvInfoModel;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoOwner;

  @NonNull
  public final TextView tvMac;

  /**
   * Private, so instances come only from bind. bind passes arguments in the same order the fields
   * are declared.
   */
  private ActivityDeviceInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerFirmware, @NonNull LinearLayout containerInfoDeviceId,
      @NonNull LinearLayout containerInfoIp, @NonNull LinearLayout containerInfoModel,
      @NonNull LinearLayout containerInfoName, @NonNull LinearLayout containerInfoOwner,
      @NonNull LinearLayout containerMac, @NonNull MenuBarDorbevoBinding deviceInfoMenuBar,
      @NonNull View modelThin, @NonNull TextView tvFirmware, @NonNull TextView tvInfoDeviceId,
      @NonNull TextView tvInfoIp, @NonNull TextView tvInfoModel, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoOwner, @NonNull TextView tvMac) {
    this.rootView = rootView;
    this.containerFirmware = containerFirmware;
    this.containerInfoDeviceId = containerInfoDeviceId;
    this.containerInfoIp = containerInfoIp;
    this.containerInfoModel = containerInfoModel;
    this.containerInfoName = containerInfoName;
    this.containerInfoOwner = containerInfoOwner;
    this.containerMac = containerMac;
    this.deviceInfoMenuBar = deviceInfoMenuBar;
    this.modelThin = modelThin;
    this.tvFirmware = tvFirmware;
    this.tvInfoDeviceId = tvInfoDeviceId;
    this.tvInfoIp = tvInfoIp;
    this.tvInfoModel = tvInfoModel;
    this.tvInfoName = tvInfoName;
    this.tvInfoOwner = tvInfoOwner;
    this.tvMac = tvMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a detached LinearLayout and must place it,
    // for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so inflate returns this layout's root rather than the parent. The
    // parent, if any, only supplies layout params. Attaching is done by hand below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_device_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInformationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set and report it.
    int id;
    missingId: {
      // The seven containers are checked first, then the menu bar, model_thin and the seven texts.
      // The first id not found in that order is the one reported; for example, a layout missing
      // both containerMac and tvMac reports containerMac.
      id = R.id.containerFirmware;
      LinearLayout containerFirmware = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.containerInfoName;
      LinearLayout containerInfoName = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoName == null) {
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

      id = R.id.deviceInfoMenuBar;
      // Found as a plain View, then wrapped by MenuBarDorbevoBinding, which is what the field
      // stores.
      View deviceInfoMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoMenuBar == null) {
        break missingId;
      }
      // The nested bind runs before model_thin and the text views are checked, so any exception it
      // raises surfaces ahead of theirs.
      MenuBarDorbevoBinding binding_deviceInfoMenuBar = MenuBarDorbevoBinding.bind(deviceInfoMenuBar);

      id = R.id.model_thin;
      // A plain View lookup: findChildViewById returns whatever view has this id, whatever its
      // class, so no widget type is checked here.
      View modelThin = ViewBindings.findChildViewById(rootView, id);
      if (modelThin == null) {
        break missingId;
      }

      id = R.id.tvFirmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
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

      id = R.id.tvInfoName;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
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

      // The cast needs the root to be a LinearLayout, matching getRoot; a ConstraintLayout or any
      // other root throws ClassCastException here.
      return new ActivityDeviceInformationBinding((LinearLayout) rootView, containerFirmware,
          containerInfoDeviceId, containerInfoIp, containerInfoModel, containerInfoName,
          containerInfoOwner, containerMac, binding_deviceInfoMenuBar, modelThin, tvFirmware,
          tvInfoDeviceId, tvInfoIp, tvInfoModel, tvInfoName, tvInfoOwner, tvMac);
    }
    // Reached only through a break, so id names the view that was not found. getResourceName gives
    // its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
