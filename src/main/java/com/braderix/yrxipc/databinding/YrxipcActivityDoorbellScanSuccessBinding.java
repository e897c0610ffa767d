/*
 * Provides typed access to the views of the yrxipc_activity_doorbell_scan_success layout,
 * including a LottieAnimationView, a button and four text views. Either inflate overload builds
 * the tree and calls bind. bind looks up nine children in a fixed order, builds the nested menu
 * bar binding and calls the constructor. Several ids use underscores that the fields drop:
 * animation_view becomes animationView, tv_1 becomes tv1 and tv_step1 becomes tvStep1. All fields
 * are final and assigned once. A missing child stops bind with a NullPointerException naming its
 * id.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;

public final class YrxipcActivityDoorbellScanSuccessBinding implements ViewBinding {
  /**
   * Root LinearLayout; bind casts the given root to it, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Lottie animation view found through the animation_view id.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FButton btnNext;

  @NonNull
  public final LinearLayout container;

  /**
   * Binding for the included menu bar, built in bind from the view found under the menuBar id.
   */
  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  @NonNull
  public final ScrollView svAddCameraContainer;

  /**
   * Filled from the tv_1 id; the constructor receives it as the local tv_1.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  public YrxipcActivityDoorbellScanSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FButton btnNext,
      @NonNull LinearLayout container, @NonNull YrxipcMenuBarDorbevoBinding menuBar,
      @NonNull ScrollView svAddCameraContainer, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnNext = btnNext;
    this.container = container;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityDoorbellScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityDoorbellScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, it is added below, and
    // parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.yrxipc_activity_doorbell_scan_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityDoorbellScanSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A null result breaks to the throw after this block, leaving id at the failed id; if tv_step2
    // is the only missing child, all eight earlier lookups succeed and the message names tv_step2.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnNext;
      FButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the included view passed to the nested bind is always
      // present.
      YrxipcMenuBarDorbevoBinding binding_menuBar = YrxipcMenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv_1 = ViewBindings.findChildViewById(rootView, id);
      if (tv_1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv_2 = ViewBindings.findChildViewById(rootView, id);
      if (tv_2 == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since several arguments share
      // the TextView type and a swap would still compile.
      return new YrxipcActivityDoorbellScanSuccessBinding((LinearLayout) rootView, animationView,
          btnNext, container, binding_menuBar, svAddCameraContainer, tv_1, tv_2, tvStep1,
          tvStep2);
    }
    // The integer id is translated to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
