/*
 * Binds the cfgnw_fragment_smart_input_wifi layout, exposing its LinearLayout root, two
 * SmartEditBox views, a TextView and an FButton as final fields. Creation runs inflate, then bind,
 * and bind produces an instance only from a tree that contains all four ids. A missing id raises a
 * NullPointerException carrying that resource's name. A root of any type other than LinearLayout
 * raises ClassCastException at construction.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mivizo.quickui.button.FButton;
import com.mivizo.quickui.editbox.SmartEditBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_fragment_smart_input_wifi layout. */
public final class CfgnwFragmentSmartInputWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartEditBox cfgnwFragmentSmartInputWifiSsid;

  @NonNull
  public final SmartEditBox cfgnwFragmentSmartInputWifiPassword;

  @NonNull
  public final TextView cfgnwFragmentSmartInputWifiContent;

  @NonNull
  public final FButton cfgnwFragmentSmartInputWifiNextBtn;

  private CfgnwFragmentSmartInputWifiBinding(@NonNull LinearLayout rootView, @NonNull SmartEditBox cfgnwFragmentSmartInputWifiSsid, @NonNull SmartEditBox cfgnwFragmentSmartInputWifiPassword, @NonNull TextView cfgnwFragmentSmartInputWifiContent, @NonNull FButton cfgnwFragmentSmartInputWifiNextBtn) {
    this.rootView = rootView;
    this.cfgnwFragmentSmartInputWifiSsid = cfgnwFragmentSmartInputWifiSsid;
    this.cfgnwFragmentSmartInputWifiPassword = cfgnwFragmentSmartInputWifiPassword;
    this.cfgnwFragmentSmartInputWifiContent = cfgnwFragmentSmartInputWifiContent;
    this.cfgnwFragmentSmartInputWifiNextBtn = cfgnwFragmentSmartInputWifiNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSmartInputWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached to parent only when attachToParent is true, and in that case parent must
   * not be null.
   */
  @NonNull
  public static CfgnwFragmentSmartInputWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfgnw_fragment_smart_input_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSmartInputWifiBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block is the only way to reach the throw below; a complete lookup returns
    // from inside it.
    missingId: {
      id = R.id.cfgnw_fragment_smart_input_wifi_ssid;
      SmartEditBox cfgnwFragmentSmartInputWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartInputWifiSsid == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_smart_input_wifi_password;
      // A view under this id that is not a SmartEditBox fails the assignment with
      // ClassCastException instead of reaching the null check.
      SmartEditBox cfgnwFragmentSmartInputWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartInputWifiPassword == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_smart_input_wifi_content;
      TextView cfgnwFragmentSmartInputWifiContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartInputWifiContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_smart_input_wifi_next_btn;
      FButton cfgnwFragmentSmartInputWifiNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartInputWifiNextBtn == null) {
        break missingId;
      }

      // The root cast happens only after all four children resolved, so a wrong root type is
      // detected last.
      return new CfgnwFragmentSmartInputWifiBinding((LinearLayout) rootView, cfgnwFragmentSmartInputWifiSsid, cfgnwFragmentSmartInputWifiPassword, cfgnwFragmentSmartInputWifiContent, cfgnwFragmentSmartInputWifiNextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, for example ending in
    // cfgnw_fragment_smart_input_wifi_password when only the password field is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
