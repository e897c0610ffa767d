/*
 * Wraps the activity_connect_in_ap_mode layout in an object holding one typed field per required
 * view: 19 in all, plus the root. inflate builds the tree from the layout resource and always ends
 * in bind. bind looks up each id in a fixed order and wraps the one included menu bar in its own
 * binding. It throws on the first id it cannot resolve, so a returned instance has every field
 * non-null. The fields are final, so the object is a fixed snapshot of one inflated tree and is
 * rebuilt only by binding again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public final class ActivityConnectInApModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object created from the included menu bar view, not a plain View.
   */
  @NonNull
  public final MenuBarDorbevoBinding addDeviceMenuBar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final FButton btnNext;

  /**
   * A LinearLayout child found by id inside the layout, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivStateStep2;

  @NonNull
  public final ImageView ivStateStep3;

  @NonNull
  public final ImageView ivStateStep4;

  @NonNull
  public final ScrollView svApModeFirst;

  @NonNull
  public final ScrollView svApModeNext;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvApModeStep2;

  @NonNull
  public final TextView tvApModeStep3;

  @NonNull
  public final TextView tvApModeStep4;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvlampSpeed1;

  @NonNull
  public final TextView tvlampSpeed2;

  /**
   * Private, so the only way to get an instance is through bind. That guarantees all 20 arguments
   * were resolved before construction.
   */
  private ActivityConnectInApModeBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarDorbevoBinding addDeviceMenuBar, @NonNull LottieAnimationView animationView,
      @NonNull FButton btnDone, @NonNull FButton btnNext, @NonNull LinearLayout container,
      @NonNull ImageView ivStateStep2, @NonNull ImageView ivStateStep3,
      @NonNull ImageView ivStateStep4, @NonNull ScrollView svApModeFirst,
      @NonNull ScrollView svApModeNext, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvApModeStep2, @NonNull TextView tvApModeStep3,
      @NonNull TextView tvApModeStep4, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvlampSpeed1, @NonNull TextView tvlampSpeed2) {
    this.rootView = rootView;
    this.addDeviceMenuBar = addDeviceMenuBar;
    this.animationView = animationView;
    this.btnDone = btnDone;
    this.btnNext = btnNext;
    this.container = container;
    this.ivStateStep2 = ivStateStep2;
    this.ivStateStep3 = ivStateStep3;
    this.ivStateStep4 = ivStateStep4;
    this.svApModeFirst = svApModeFirst;
    this.svApModeNext = svApModeNext;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvApModeStep2 = tvApModeStep2;
    this.tvApModeStep3 = tvApModeStep3;
    this.tvApModeStep4 = tvApModeStep4;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvlampSpeed1 = tvlampSpeed1;
    this.tvlampSpeed2 = tvlampSpeed2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectInApModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root's layout_ attributes then
    // have no container to be read against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectInApModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params suited to parent. It also keeps
    // the return value the new root, because with true LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_connect_in_ap_mode, parent, false);
    if (attachToParent) {
      // Adding here instead of in inflate keeps root pointing at the layout's own root for bind. A
      // null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectInApModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks out with id still set to
    // the view it was looking for.
    missingId: {
      id = R.id.addDeviceMenuBar;
      View addDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceMenuBar == null) {
        break missingId;
      }
      // MenuBarDorbevoBinding.bind checks that include's own children, so a missing view inside it
      // throws from there rather than from the message below.
      MenuBarDorbevoBinding binding_addDeviceMenuBar = MenuBarDorbevoBinding.bind(addDeviceMenuBar);

      // The field name differs from the id: animation_view in the layout maps to animationView
      // here, and the same underscore-to-camelCase rule applies to tv_1, tv_2, tv_step1 and
      // tv_step2.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      id = R.id.ivStateStep2;
      ImageView ivStateStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStateStep2 == null) {
        break missingId;
      }

      id = R.id.ivStateStep3;
      ImageView ivStateStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStateStep3 == null) {
        break missingId;
      }

      id = R.id.ivStateStep4;
      ImageView ivStateStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStateStep4 == null) {
        break missingId;
      }

      id = R.id.svApModeFirst;
      ScrollView svApModeFirst = ViewBindings.findChildViewById(rootView, id);
      if (svApModeFirst == null) {
        break missingId;
      }

      id = R.id.svApModeNext;
      ScrollView svApModeNext = ViewBindings.findChildViewById(rootView, id);
      if (svApModeNext == null) {
        break missingId;
      }

      // Suppose tv_2 is the first missing id. Every lookup before it succeeds, the break fires
      // with id equal to R.id.tv_2, and the message ends in the resource name for id/tv_2.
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

      id = R.id.tvApModeStep2;
      TextView tvApModeStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApModeStep2 == null) {
        break missingId;
      }

      id = R.id.tvApModeStep3;
      TextView tvApModeStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvApModeStep3 == null) {
        break missingId;
      }

      id = R.id.tvApModeStep4;
      TextView tvApModeStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvApModeStep4 == null) {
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

      id = R.id.tvlampSpeed1;
      TextView tvlampSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvlampSpeed1 == null) {
        break missingId;
      }

      id = R.id.tvlampSpeed2;
      TextView tvlampSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvlampSpeed2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding any other view type
      // throws ClassCastException.
      return new ActivityConnectInApModeBinding((LinearLayout) rootView, binding_addDeviceMenuBar,
          animationView, btnDone, btnNext, container, ivStateStep2, ivStateStep3, ivStateStep4,
          svApModeFirst, svApModeNext, tv1, tv2, tvApModeStep2, tvApModeStep3, tvApModeStep4,
          tvStep1, tvStep2, tvlampSpeed1, tvlampSpeed2);
    }
    // Runs only after a break. getResourceName gives the package:type/entry form, which is easier
    // to trace than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
