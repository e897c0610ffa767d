/*
 * Binds the doorbell AP screen layout, whose ConstraintLayout root holds a Lottie animation, a
 * done button, an included menu bar, a scroll container and five text views. bind resolves each
 * child by id in a fixed order, wraps the menu bar in YrxipcMenuBarDorbevoBinding, and passes
 * everything to the constructor. The inflate overloads inflate the layout and then call bind. A
 * missing child aborts with a NullPointerException naming its id.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mivizo.quickui.button.FButton;
import com.braderix.yrxipc.R;

public final class YrxipcActivityDoorbellApBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FButton btnDone;

  /**
   * Refers to the same object as rootView, since bind passes the root for both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding built by YrxipcMenuBarDorbevoBinding.bind from the view under R.id.menuBar.
   */
  @NonNull
  public final YrxipcMenuBarDorbevoBinding menuBar;

  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvTip;

  public YrxipcActivityDoorbellApBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FButton btnDone,
      @NonNull ConstraintLayout contentLayout, @NonNull YrxipcMenuBarDorbevoBinding menuBar,
      @NonNull ScrollView svAddCameraContainer, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnDone = btnDone;
    this.contentLayout = contentLayout;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcActivityDoorbellApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcActivityDoorbellApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the next step
    // calls parent.addView, so parent must not be null then.
    View root = inflater.inflate(R.layout.yrxipc_activity_doorbell_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcActivityDoorbellApBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and a break jumps past the return with id still set to the
    // view that came back null.
    missingId: {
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

      // The root view doubles as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.menuBar;
      // The menu bar root is fetched as a View and wrapped by YrxipcMenuBarDorbevoBinding.bind
      // before the ScrollView and text views are checked.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      YrxipcMenuBarDorbevoBinding binding_menuBar = YrxipcMenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      // The text views use the underscored ids tv_1, tv_2, tv_step1, tv_step2 and tv_tip, while
      // the fields use camelCase names.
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups succeeded. The root is passed twice, once as
      // rootView and once as contentLayout.
      return new YrxipcActivityDoorbellApBinding((ConstraintLayout) rootView, animationView, btnDone,
          contentLayout, binding_menuBar, svAddCameraContainer, tv1, tv2, tvStep1, tvStep2, tvTip);
    }
    // For a missing tv_tip, for example, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
