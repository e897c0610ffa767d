/*
 * Gives typed, non-null access to a screen made of an ImageView, a TextView and an FButton under a
 * LinearLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds the three children by id, in order, and either builds the object or throws, naming the
 * first missing view.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mivizo.quickui.button.FButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_activity_iot_smart_device_tip layout. */
public final class CfgnwActivityIotSmartDeviceTipBinding implements ViewBinding {
  /**
   * This view is cast from the root that bind receives, so a top element that is not a
   * LinearLayout causes a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cfgnwIotSmartDeviceTipIcon;

  @NonNull
  public final TextView cfgnwIotSmartDeviceTipContent;

  @NonNull
  public final FButton cfgnwIotSmartDeviceTipNextBtn;

  /**
   * The constructor is private; bind is the only caller, and it passes views it has already
   * checked for null.
   */
  private CfgnwActivityIotSmartDeviceTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView cfgnwIotSmartDeviceTipIcon, @NonNull TextView cfgnwIotSmartDeviceTipContent, @NonNull FButton cfgnwIotSmartDeviceTipNextBtn) {
    this.rootView = rootView;
    this.cfgnwIotSmartDeviceTipIcon = cfgnwIotSmartDeviceTipIcon;
    this.cfgnwIotSmartDeviceTipContent = cfgnwIotSmartDeviceTipContent;
    this.cfgnwIotSmartDeviceTipNextBtn = cfgnwIotSmartDeviceTipNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSmartDeviceTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSmartDeviceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens in the addView call below,
    // and only when requested.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_smart_device_tip, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSmartDeviceTipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding that lookup's id. If the icon is
    // present but the content text is missing, the next button is never looked up.
    missingId: {
      id = R.id.cfgnw_iot_smart_device_tip_icon;
      ImageView cfgnwIotSmartDeviceTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartDeviceTipIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_device_tip_content;
      TextView cfgnwIotSmartDeviceTipContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartDeviceTipContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_device_tip_next_btn;
      FButton cfgnwIotSmartDeviceTipNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartDeviceTipNextBtn == null) {
        break missingId;
      }

      // All three children were found, so the object is built with non-null fields.
      return new CfgnwActivityIotSmartDeviceTipBinding((LinearLayout) rootView, cfgnwIotSmartDeviceTipIcon, cfgnwIotSmartDeviceTipContent, cfgnwIotSmartDeviceTipNextBtn);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
