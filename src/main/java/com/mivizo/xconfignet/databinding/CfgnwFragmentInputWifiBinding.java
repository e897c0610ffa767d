/*
 * Binds the cfgnw_fragment_input_wifi layout: a LinearLayout root holding two SmartEditBox fields,
 * a TextView and an FButton, each exposed as a final field. Either inflate method produces the
 * view and hands it to bind. bind resolves the four ids in order and throws a NullPointerException
 * naming the first one it cannot find.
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

/** Holds the views of the cfgnw_fragment_input_wifi layout. */
public final class CfgnwFragmentInputWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartEditBox cfgnwFragmentInputWifiSsid;

  @NonNull
  public final SmartEditBox cfgnwFragmentInputWifiPassword;

  @NonNull
  public final TextView cfgnwFragmentInputWifiContent;

  @NonNull
  public final FButton cfgnwFragmentInputWifiNextBtn;

  /**
   * Stores the views as given; bind guarantees none are null before calling.
   */
  private CfgnwFragmentInputWifiBinding(@NonNull LinearLayout rootView, @NonNull SmartEditBox cfgnwFragmentInputWifiSsid, @NonNull SmartEditBox cfgnwFragmentInputWifiPassword, @NonNull TextView cfgnwFragmentInputWifiContent, @NonNull FButton cfgnwFragmentInputWifiNextBtn) {
    this.rootView = rootView;
    this.cfgnwFragmentInputWifiSsid = cfgnwFragmentInputWifiSsid;
    this.cfgnwFragmentInputWifiPassword = cfgnwFragmentInputWifiPassword;
    this.cfgnwFragmentInputWifiContent = cfgnwFragmentInputWifiContent;
    this.cfgnwFragmentInputWifiNextBtn = cfgnwFragmentInputWifiNextBtn;
  }

  /**
   * Returns the same LinearLayout on every call, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentInputWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentInputWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters can be built from it. Attaching is done by
    // hand below so that the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.cfgnw_fragment_input_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matters only for the error message: it decides which missing id is reported when
   * several are absent.
   */
  @NonNull
  public static CfgnwFragmentInputWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cfgnw_fragment_input_wifi_ssid;
      // The generic findChildViewById takes its type from this assignment, so a view of another
      // class under this id fails with ClassCastException rather than returning null.
      SmartEditBox cfgnwFragmentInputWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentInputWifiSsid == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_input_wifi_password;
      SmartEditBox cfgnwFragmentInputWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentInputWifiPassword == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_input_wifi_content;
      TextView cfgnwFragmentInputWifiContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentInputWifiContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_input_wifi_next_btn;
      FButton cfgnwFragmentInputWifiNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentInputWifiNextBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails after all four
      // children were already found.
      return new CfgnwFragmentInputWifiBinding((LinearLayout) rootView, cfgnwFragmentInputWifiSsid, cfgnwFragmentInputWifiPassword, cfgnwFragmentInputWifiContent, cfgnwFragmentInputWifiNextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
