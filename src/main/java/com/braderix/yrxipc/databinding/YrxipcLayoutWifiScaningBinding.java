/*
 * Gives typed access to the ten child views of the yrxipc_layout_wifi_scaning layout under its
 * LinearLayout root: a LottieAnimationView, an EditText, four ImageViews and four TextViews.
 * Callers reach bind either through an inflate overload or with an already inflated root. bind
 * looks up each ID in a fixed sequence and returns a binding only when all ten are found. A
 * missing view ends the lookup with a NullPointerException carrying that view's resource name, so
 * no partly bound instance exists.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.braderix.yrxipc.R;

public final class YrxipcLayoutWifiScaningBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LottieAnimationView animationView;

  /**
   * titleEdit and titleText are separate views, found under etTitle and tvTitle respectively.
   */
  @NonNull public final EditText titleEdit;

  @NonNull public final ImageView homeToggleIcon;

  @NonNull public final ImageView leftIcon;

  @NonNull public final ImageView rightIcon;

  @NonNull public final ImageView titleIcon;

  @NonNull public final TextView countDownText;

  @NonNull public final TextView rightText;

  @NonNull public final TextView tipText;

  @NonNull public final TextView titleText;

  /**
   * Parameters follow the order in which bind finds the views; the constructor stores them as
   * given without checks.
   */
  public YrxipcLayoutWifiScaningBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull EditText titleEdit,
      @NonNull ImageView homeToggleIcon, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView titleIcon,
      @NonNull TextView countDownText, @NonNull TextView rightText, @NonNull TextView tipText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleEdit = titleEdit;
    this.homeToggleIcon = homeToggleIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleIcon = titleIcon;
    this.countDownText = countDownText;
    this.rightText = rightText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcLayoutWifiScaningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcLayoutWifiScaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params. Attach is false so the returned view is the
    // root that bind must search.
    View root = inflater.inflate(R.layout.yrxipc_layout_wifi_scaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcLayoutWifiScaningBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. The
    // search runs from animation_view to tvTitle.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.ivHomeToggle;
      ImageView homeToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeToggleIcon == null) {
        break missingId;
      }

      // ivLeft, ivRight and tvTitle are IDs also bound in the doorbell not-flashing-blue layout,
      // and animation_view is shared with the connecting layout. Each binding resolves them only
      // within its own root.
      id = R.id.ivLeft;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every field is non-null at this point. The cast demands a LinearLayout root and throws
      // ClassCastException otherwise.
      return new YrxipcLayoutWifiScaningBinding((LinearLayout) rootView, animationView, titleEdit,
          homeToggleIcon, leftIcon, rightIcon, titleIcon, countDownText, rightText, tipText,
          titleText);
    }
    // For instance, if tv_count_down is absent while the six views before it exist, id holds
    // R.id.tv_count_down here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
