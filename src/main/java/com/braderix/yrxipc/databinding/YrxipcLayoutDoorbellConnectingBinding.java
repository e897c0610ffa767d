/*
 * Wraps the yrxipc_layout_doorbell_connecting layout and exposes its LottieAnimationView and
 * TextView beside the ConstraintLayout root. inflate builds the view tree and delegates to bind,
 * the single place where children are looked up by ID. A binding object therefore only exists with
 * both views present.
 */
package com.braderix.yrxipc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.braderix.yrxipc.R;

public final class YrxipcLayoutDoorbellConnectingBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final LottieAnimationView animationView;

  @NonNull public final TextView textView;

  public YrxipcLayoutDoorbellConnectingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YrxipcLayoutDoorbellConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YrxipcLayoutDoorbellConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yrxipc_layout_doorbell_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YrxipcLayoutDoorbellConnectingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, which lets the error path below report whichever
    // view was missing. animation_view is checked first, then textView4.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new YrxipcLayoutDoorbellConnectingBinding((ConstraintLayout) rootView, animationView,
          textView);
    }
    // For example, a layout lacking textView4 leaves that ID in id, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
