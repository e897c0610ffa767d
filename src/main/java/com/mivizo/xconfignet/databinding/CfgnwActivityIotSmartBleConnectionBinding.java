/*
 * Gives typed, non-null access to the root and five child views of one screen: two TipStepView
 * steps, a LottieAnimationView and two TextViews. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind confirms that each required child exists before it builds the object, so code holding
 * an instance never needs a null check on these fields. The fields are final and are set only
 * once, in the private constructor.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.mivizo.xconfignet.widget.TipStepView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_activity_iot_smart_ble_connection layout. */
public final class CfgnwActivityIotSmartBleConnectionBinding implements ViewBinding {
  /**
   * This is the view the layout was inflated into or bound from. bind casts it to LinearLayout, so
   * a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TipStepView cfgnwIotSmartBleConnectionTipStep1;

  @NonNull
  public final TipStepView cfgnwIotSmartBleConnectionTipStep2;

  @NonNull
  public final LottieAnimationView cfgnwIotSmartBleConnectionTipIcon;

  @NonNull
  public final TextView cfgnwIotSmartBleConnectionTipTime;

  @NonNull
  public final TextView cfgnwIotSmartBleConnectionTipDeviceFound;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private CfgnwActivityIotSmartBleConnectionBinding(@NonNull LinearLayout rootView, @NonNull TipStepView cfgnwIotSmartBleConnectionTipStep1, @NonNull TipStepView cfgnwIotSmartBleConnectionTipStep2, @NonNull LottieAnimationView cfgnwIotSmartBleConnectionTipIcon, @NonNull TextView cfgnwIotSmartBleConnectionTipTime, @NonNull TextView cfgnwIotSmartBleConnectionTipDeviceFound) {
    this.rootView = rootView;
    this.cfgnwIotSmartBleConnectionTipStep1 = cfgnwIotSmartBleConnectionTipStep1;
    this.cfgnwIotSmartBleConnectionTipStep2 = cfgnwIotSmartBleConnectionTipStep2;
    this.cfgnwIotSmartBleConnectionTipIcon = cfgnwIotSmartBleConnectionTipIcon;
    this.cfgnwIotSmartBleConnectionTipTime = cfgnwIotSmartBleConnectionTipTime;
    this.cfgnwIotSmartBleConnectionTipDeviceFound = cfgnwIotSmartBleConnectionTipDeviceFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static CfgnwActivityIotSmartBleConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static CfgnwActivityIotSmartBleConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout params; attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_smart_ble_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and stops at the first one that is absent.
   */
  @NonNull
  public static CfgnwActivityIotSmartBleConnectionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error code below while id
    // still holds the id that failed. For example, if step 1 is found but step 2 is not, the break
    // leaves id set to the step 2 id, and the three later lookups never run.
    missingId: {
      id = R.id.cfgnw_iot_smart_ble_connection_tip_step_1;
      TipStepView cfgnwIotSmartBleConnectionTipStep1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartBleConnectionTipStep1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_ble_connection_tip_step_2;
      TipStepView cfgnwIotSmartBleConnectionTipStep2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartBleConnectionTipStep2 == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_ble_connection_tip_icon;
      LottieAnimationView cfgnwIotSmartBleConnectionTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartBleConnectionTipIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_ble_connection_tip_time;
      TextView cfgnwIotSmartBleConnectionTipTime = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartBleConnectionTipTime == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_ble_connection_tip_device_found;
      TextView cfgnwIotSmartBleConnectionTipDeviceFound = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartBleConnectionTipDeviceFound == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new CfgnwActivityIotSmartBleConnectionBinding((LinearLayout) rootView, cfgnwIotSmartBleConnectionTipStep1, cfgnwIotSmartBleConnectionTipStep2, cfgnwIotSmartBleConnectionTipIcon, cfgnwIotSmartBleConnectionTipTime, cfgnwIotSmartBleConnectionTipDeviceFound);
    }
    // Turns the failing numeric id into its resource name, so the message names the missing view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
