/*
 * Connects the activity_tuya_device_scan layout to typed fields, so callers reach its buttons,
 * images, scroll panes and text views without their own ID lookups. The inflate methods build the
 * view tree and pass its root to bind; bind can also be called directly on a tree that already
 * exists. bind looks up each required ID under the root in a fixed order. It returns a binding
 * only when every lookup found a view, and otherwise throws, naming the first ID it could not
 * find. The menu bar is an included layout, so it is wrapped in its own MenuBarDorbevoBinding.
 */
package com.braderix.yrxtuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.braderix.yrxtuya.R;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final, so
 * a binding keeps pointing at the views it was created with.
 */
public final class ActivityTuyaDeviceScanBinding implements ViewBinding {
  /**
   * This is the layout's top view, exposed through getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException after all the
   * lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnBlueToothTryAgain;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final FButton btnScanConnectAp;

  @NonNull
  public final FButton btnScanReset;

  @NonNull
  public final ImageView ivScanSuccessDevice;

  @NonNull
  public final ImageView ivStateStep6;

  @NonNull
  public final LinearLayout scanDeviceContainer;

  /**
   * Holds a nested binding rather than a View because its ID marks an included layout; reach the
   * menu bar's own views through this object.
   */
  @NonNull
  public final MenuBarDorbevoBinding scanDeviceMenuBar;

  @NonNull
  public final ScrollView scanFailedContainer;

  @NonNull
  public final ScrollView svApMode;

  @NonNull
  public final ScrollView svBlueToothMode;

  /**
   * The fields tv1 to tv4 are filled from the IDs tv_1 to tv_4, so searching the layout for a
   * field name will not find these views.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvApModeStep5;

  @NonNull
  public final TextView tvApModeStep6;

  @NonNull
  public final TextView tvBlueToothFailedInfo1;

  @NonNull
  public final TextView tvBlueToothFailedInfo2;

  @NonNull
  public final TextView tvBlueToothFailedInfo3;

  @NonNull
  public final TextView tvBlueToothFailedInfo4;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvScanFailedGuideInfo1;

  @NonNull
  public final TextView tvScanFailedGuideInfo2;

  @NonNull
  public final TextView tvScanFailedGuideInfo3;

  @NonNull
  public final TextView tvScanFailedGuideInfo4;

  @NonNull
  public final TextView tvScanFailedGuideInfo5;

  /**
   * Receives views that bind has already resolved to non-null. The argument order must match the
   * call at the end of bind: many parameters share a type, so a swap would still compile and
   * silently bind the wrong views.
   */
  private ActivityTuyaDeviceScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnBlueToothTryAgain, @NonNull FButton btnDone,
      @NonNull FButton btnScanConnectAp, @NonNull FButton btnScanReset,
      @NonNull ImageView ivScanSuccessDevice, @NonNull ImageView ivStateStep6,
      @NonNull LinearLayout scanDeviceContainer, @NonNull MenuBarDorbevoBinding scanDeviceMenuBar,
      @NonNull ScrollView scanFailedContainer, @NonNull ScrollView svApMode,
      @NonNull ScrollView svBlueToothMode, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvApModeStep5,
      @NonNull TextView tvApModeStep6, @NonNull TextView tvBlueToothFailedInfo1,
      @NonNull TextView tvBlueToothFailedInfo2, @NonNull TextView tvBlueToothFailedInfo3,
      @NonNull TextView tvBlueToothFailedInfo4, @NonNull TextView tvNum,
      @NonNull TextView tvScanFailedGuideInfo1, @NonNull TextView tvScanFailedGuideInfo2,
      @NonNull TextView tvScanFailedGuideInfo3, @NonNull TextView tvScanFailedGuideInfo4,
      @NonNull TextView tvScanFailedGuideInfo5) {
    this.rootView = rootView;
    this.btnBlueToothTryAgain = btnBlueToothTryAgain;
    this.btnDone = btnDone;
    this.btnScanConnectAp = btnScanConnectAp;
    this.btnScanReset = btnScanReset;
    this.ivScanSuccessDevice = ivScanSuccessDevice;
    this.ivStateStep6 = ivStateStep6;
    this.scanDeviceContainer = scanDeviceContainer;
    this.scanDeviceMenuBar = scanDeviceMenuBar;
    this.scanFailedContainer = scanFailedContainer;
    this.svApMode = svApMode;
    this.svBlueToothMode = svBlueToothMode;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvApModeStep5 = tvApModeStep5;
    this.tvApModeStep6 = tvApModeStep6;
    this.tvBlueToothFailedInfo1 = tvBlueToothFailedInfo1;
    this.tvBlueToothFailedInfo2 = tvBlueToothFailedInfo2;
    this.tvBlueToothFailedInfo3 = tvBlueToothFailedInfo3;
    this.tvBlueToothFailedInfo4 = tvBlueToothFailedInfo4;
    this.tvNum = tvNum;
    this.tvScanFailedGuideInfo1 = tvScanFailedGuideInfo1;
    this.tvScanFailedGuideInfo2 = tvScanFailedGuideInfo2;
    this.tvScanFailedGuideInfo3 = tvScanFailedGuideInfo3;
    this.tvScanFailedGuideInfo4 = tvScanFailedGuideInfo4;
    this.tvScanFailedGuideInfo5 = tvScanFailedGuideInfo5;
  }

  /**
   * Satisfies ViewBinding by returning the top-level ConstraintLayout, which is the view a caller
   * places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container, and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityTuyaDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater even when attachment is off, so the root still gets
   * layout parameters made by that parent.
   */
  @NonNull
  public static ActivityTuyaDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tuya_device_scan, parent, false);
    // Attaching by hand keeps bind working on the inflated root, because LayoutInflater with
    // attachToRoot true would return the parent instead. Passing true requires a non-null parent,
    // or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing ID ends the search, so after one absent view is restored a rerun may report
   * the next one. Example: if btnDone is absent, id still holds R.id.btnDone when the break fires,
   * the message names that ID, and btnScanConnectAp and every view after it are never looked up.
   */
  @NonNull
  public static ActivityTuyaDeviceScanBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the error below can name the missing view.
    int id;
    // Any break jumps past the block to the error code. Only a run through the whole block reaches
    // the return, which skips the throw.
    missingId: {
      id = R.id.btnBlueToothTryAgain;
      // findChildViewById is generic, so the result is cast to FButton on assignment. A view of
      // another class under this ID therefore fails with ClassCastException rather than the
      // missing-view error.
      FButton btnBlueToothTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnBlueToothTryAgain == null) {
        break missingId;
      }

      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnScanConnectAp;
      FButton btnScanConnectAp = ViewBindings.findChildViewById(rootView, id);
      if (btnScanConnectAp == null) {
        break missingId;
      }

      id = R.id.btnScanReset;
      FButton btnScanReset = ViewBindings.findChildViewById(rootView, id);
      if (btnScanReset == null) {
        break missingId;
      }

      id = R.id.ivScanSuccessDevice;
      ImageView ivScanSuccessDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSuccessDevice == null) {
        break missingId;
      }

      id = R.id.ivStateStep6;
      ImageView ivStateStep6 = ViewBindings.findChildViewById(rootView, id);
      if (ivStateStep6 == null) {
        break missingId;
      }

      id = R.id.scanDeviceContainer;
      LinearLayout scanDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceContainer == null) {
        break missingId;
      }

      id = R.id.scanDeviceMenuBar;
      // The include is first found as a plain View, so an absent menu bar is reported here under
      // its own ID.
      View scanDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceMenuBar == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups, so anything that goes
      // wrong inside it happens ahead of the checks for later views.
      MenuBarDorbevoBinding binding_scanDeviceMenuBar = MenuBarDorbevoBinding.bind(scanDeviceMenuBar);

      // This pane and the two ScrollViews after it are all required. A layout variant that drops
      // any one of them cannot be bound.
      id = R.id.scanFailedContainer;
      ScrollView scanFailedContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanFailedContainer == null) {
        break missingId;
      }

      id = R.id.svApMode;
      ScrollView svApMode = ViewBindings.findChildViewById(rootView, id);
      if (svApMode == null) {
        break missingId;
      }

      id = R.id.svBlueToothMode;
      ScrollView svBlueToothMode = ViewBindings.findChildViewById(rootView, id);
      if (svBlueToothMode == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvApModeStep5;
      TextView tvApModeStep5 = ViewBindings.findChildViewById(rootView, id);
      if (tvApModeStep5 == null) {
        break missingId;
      }

      id = R.id.tvApModeStep6;
      TextView tvApModeStep6 = ViewBindings.findChildViewById(rootView, id);
      if (tvApModeStep6 == null) {
        break missingId;
      }

      id = R.id.tvBlueToothFailedInfo1;
      TextView tvBlueToothFailedInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueToothFailedInfo1 == null) {
        break missingId;
      }

      id = R.id.tvBlueToothFailedInfo2;
      TextView tvBlueToothFailedInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueToothFailedInfo2 == null) {
        break missingId;
      }

      id = R.id.tvBlueToothFailedInfo3;
      TextView tvBlueToothFailedInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueToothFailedInfo3 == null) {
        break missingId;
      }

      id = R.id.tvBlueToothFailedInfo4;
      TextView tvBlueToothFailedInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueToothFailedInfo4 == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvScanFailedGuideInfo1;
      TextView tvScanFailedGuideInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailedGuideInfo1 == null) {
        break missingId;
      }

      id = R.id.tvScanFailedGuideInfo2;
      TextView tvScanFailedGuideInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailedGuideInfo2 == null) {
        break missingId;
      }

      id = R.id.tvScanFailedGuideInfo3;
      TextView tvScanFailedGuideInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailedGuideInfo3 == null) {
        break missingId;
      }

      id = R.id.tvScanFailedGuideInfo4;
      TextView tvScanFailedGuideInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailedGuideInfo4 == null) {
        break missingId;
      }

      id = R.id.tvScanFailedGuideInfo5;
      TextView tvScanFailedGuideInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailedGuideInfo5 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The ConstraintLayout cast is the
      // last step here that can fail.
      return new ActivityTuyaDeviceScanBinding((ConstraintLayout) rootView, btnBlueToothTryAgain,
          btnDone, btnScanConnectAp, btnScanReset, ivScanSuccessDevice, ivStateStep6,
          scanDeviceContainer, binding_scanDeviceMenuBar, scanFailedContainer, svApMode,
          svBlueToothMode, tv1, tv2, tv3, tv4, tvApModeStep5, tvApModeStep6, tvBlueToothFailedInfo1,
          tvBlueToothFailedInfo2, tvBlueToothFailedInfo3, tvBlueToothFailedInfo4, tvNum,
          tvScanFailedGuideInfo1, tvScanFailedGuideInfo2, tvScanFailedGuideInfo3,
          tvScanFailedGuideInfo4, tvScanFailedGuideInfo5);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it. It signals that the
    // layout and this class disagree about which views exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
