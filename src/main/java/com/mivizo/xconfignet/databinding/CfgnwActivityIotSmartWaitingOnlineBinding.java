/*
 * Gives typed, non-null access to a screen with a LottieAnimationView, two TextViews and two
 * FButtons under a LinearLayout root. Callers inflate the layout through either inflate overload,
 * or bind an existing root directly. bind finds the five children in a fixed order and throws,
 * naming the first one missing, so every field of a built instance is non-null. All fields are
 * final and are assigned only in the private constructor.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.mivizo.quickui.button.FButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_activity_iot_smart_waiting_online layout. */
public final class CfgnwActivityIotSmartWaitingOnlineBinding implements ViewBinding {
  /**
   * This view comes from casting bind's argument, so the layout's top element must be a
   * LinearLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView cfgnwFragmentWaitingOnlineLoadingFrame;

  @NonNull
  public final TextView cfgnwFragmentWaitingOnlineCountDown;

  @NonNull
  public final TextView cfgnwFragmentWaitingOnlineContent;

  @NonNull
  public final FButton cfgnwFragmentWaitingOnlineNextBtn;

  @NonNull
  public final FButton cfgnwFragmentWaitingOnlineHelpAskBtn;

  /**
   * The constructor is private; bind calls it only once all five views have been found.
   */
  private CfgnwActivityIotSmartWaitingOnlineBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView cfgnwFragmentWaitingOnlineLoadingFrame, @NonNull TextView cfgnwFragmentWaitingOnlineCountDown, @NonNull TextView cfgnwFragmentWaitingOnlineContent, @NonNull FButton cfgnwFragmentWaitingOnlineNextBtn, @NonNull FButton cfgnwFragmentWaitingOnlineHelpAskBtn) {
    this.rootView = rootView;
    this.cfgnwFragmentWaitingOnlineLoadingFrame = cfgnwFragmentWaitingOnlineLoadingFrame;
    this.cfgnwFragmentWaitingOnlineCountDown = cfgnwFragmentWaitingOnlineCountDown;
    this.cfgnwFragmentWaitingOnlineContent = cfgnwFragmentWaitingOnlineContent;
    this.cfgnwFragmentWaitingOnlineNextBtn = cfgnwFragmentWaitingOnlineNextBtn;
    this.cfgnwFragmentWaitingOnlineHelpAskBtn = cfgnwFragmentWaitingOnlineHelpAskBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSmartWaitingOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSmartWaitingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_smart_waiting_online, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSmartWaitingOnlineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. For example, if the
    // animation, both texts and the next button are found but the help button is not, id holds the
    // help button id, and that is the name reported below.
    missingId: {
      id = R.id.cfgnw_fragment_waiting_online_loading_frame;
      LottieAnimationView cfgnwFragmentWaitingOnlineLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineLoadingFrame == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_waiting_online_count_down;
      TextView cfgnwFragmentWaitingOnlineCountDown = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineCountDown == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_waiting_online_content;
      TextView cfgnwFragmentWaitingOnlineContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_waiting_online_next_btn;
      FButton cfgnwFragmentWaitingOnlineNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineNextBtn == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_waiting_online_help_ask_btn;
      FButton cfgnwFragmentWaitingOnlineHelpAskBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineHelpAskBtn == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null.
      return new CfgnwActivityIotSmartWaitingOnlineBinding((LinearLayout) rootView, cfgnwFragmentWaitingOnlineLoadingFrame, cfgnwFragmentWaitingOnlineCountDown, cfgnwFragmentWaitingOnlineContent, cfgnwFragmentWaitingOnlineNextBtn, cfgnwFragmentWaitingOnlineHelpAskBtn);
    }
    // Turns the numeric id into its resource name, so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
