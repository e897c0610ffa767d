/*
 * Gives typed access to a screen whose LinearLayout root contains a single DeviceFeedbackView.
 * inflate inflates the layout and passes the root to bind, which either returns the wrapper or
 * throws if that child view is absent.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.mivizo.xconfignet.widget.DeviceFeedbackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_activity_iot_smart_feedback_help layout. */
public final class CfgnwActivityIotSmartFeedbackHelpBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of any other type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceFeedbackView cfgnwIotSmartDeviceFeedbackView;

  private CfgnwActivityIotSmartFeedbackHelpBinding(@NonNull LinearLayout rootView, @NonNull DeviceFeedbackView cfgnwIotSmartDeviceFeedbackView) {
    this.rootView = rootView;
    this.cfgnwIotSmartDeviceFeedbackView = cfgnwIotSmartDeviceFeedbackView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSmartFeedbackHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static CfgnwActivityIotSmartFeedbackHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that addView below does the attaching instead of the inflater.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_smart_feedback_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSmartFeedbackHelpBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup here, so a break always means the feedback view's id is the one
    // reported.
    missingId: {
      id = R.id.cfgnw_iot_smart_device_feedback_view;
      DeviceFeedbackView cfgnwIotSmartDeviceFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartDeviceFeedbackView == null) {
        break missingId;
      }

      return new CfgnwActivityIotSmartFeedbackHelpBinding((LinearLayout) rootView, cfgnwIotSmartDeviceFeedbackView);
    }
    // Resolves the id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
