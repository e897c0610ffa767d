/*
 * Finds the help text and the retry and home buttons in a layout whose root is a LinearLayout.
 * Both inflate overloads inflate the layout unattached and then call bind. bind looks the views up
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. The
 * buttons are FButton views from the quickui package. The constructor is private, so callers go
 * through inflate or bind.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mivizo.quickui.button.FButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_activity_iot_smart_add_device_help layout. */
public final class CfgnwActivityIotSmartAddDeviceHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfgnwIotSmartAddDeviceHelpContent;

  @NonNull
  public final FButton cfgnwIotSmartAddDeviceHelpRetryBtn;

  @NonNull
  public final FButton cfgnwIotSmartAddDeviceHelpHomeBtn;

  private CfgnwActivityIotSmartAddDeviceHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView cfgnwIotSmartAddDeviceHelpContent, @NonNull FButton cfgnwIotSmartAddDeviceHelpRetryBtn, @NonNull FButton cfgnwIotSmartAddDeviceHelpHomeBtn) {
    this.rootView = rootView;
    this.cfgnwIotSmartAddDeviceHelpContent = cfgnwIotSmartAddDeviceHelpContent;
    this.cfgnwIotSmartAddDeviceHelpRetryBtn = cfgnwIotSmartAddDeviceHelpRetryBtn;
    this.cfgnwIotSmartAddDeviceHelpHomeBtn = cfgnwIotSmartAddDeviceHelpHomeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSmartAddDeviceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSmartAddDeviceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching still gives the root the parent's layout
    // params; attaching happens next, only on request.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_smart_add_device_help, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSmartAddDeviceHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id naming the view that was not found, and the code after
    // the block turns that id into the error message.
    missingId: {
      id = R.id.cfgnw_iot_smart_add_device_help_content;
      TextView cfgnwIotSmartAddDeviceHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartAddDeviceHelpContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_add_device_help_retry_btn;
      // The result is assigned to an FButton, so a view of another class under this id fails here
      // with ClassCastException.
      FButton cfgnwIotSmartAddDeviceHelpRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartAddDeviceHelpRetryBtn == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_add_device_help_home_btn;
      FButton cfgnwIotSmartAddDeviceHelpHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartAddDeviceHelpHomeBtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; reaching this line means all three lookups
      // succeeded.
      return new CfgnwActivityIotSmartAddDeviceHelpBinding((LinearLayout) rootView, cfgnwIotSmartAddDeviceHelpContent, cfgnwIotSmartAddDeviceHelpRetryBtn, cfgnwIotSmartAddDeviceHelpHomeBtn);
    }
    // getResourceName returns the full package:type/name form, which makes the missing view easy
    // to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
