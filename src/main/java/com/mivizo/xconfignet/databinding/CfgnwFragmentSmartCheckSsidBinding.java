/*
 * Binds the cfgnw_fragment_smart_check_ssid layout, giving typed access to its LinearLayout root,
 * two TextViews and an FButton. inflate creates the tree from the layout resource and delegates to
 * bind. bind looks up the three ids in a fixed order and either returns a fully populated instance
 * or throws a NullPointerException naming the first missing id.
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

/** Holds the views of the cfgnw_fragment_smart_check_ssid layout. */
public final class CfgnwFragmentSmartCheckSsidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfgnwSmartCheckSsidContent;

  /**
   * Separate from cfgnwSmartCheckSsidContent; bind resolves it by its own id,
   * cfgnw_smart_check_ssid_content_1.
   */
  @NonNull
  public final TextView cfgnwSmartCheckSsidContent1;

  @NonNull
  public final FButton cfgnwSmartCheckSsidNextBtn;

  private CfgnwFragmentSmartCheckSsidBinding(@NonNull LinearLayout rootView, @NonNull TextView cfgnwSmartCheckSsidContent, @NonNull TextView cfgnwSmartCheckSsidContent1, @NonNull FButton cfgnwSmartCheckSsidNextBtn) {
    this.rootView = rootView;
    this.cfgnwSmartCheckSsidContent = cfgnwSmartCheckSsidContent;
    this.cfgnwSmartCheckSsidContent1 = cfgnwSmartCheckSsidContent1;
    this.cfgnwSmartCheckSsidNextBtn = cfgnwSmartCheckSsidNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSmartCheckSsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentSmartCheckSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout parameters but not attached, so bind always
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.cfgnw_fragment_smart_check_ssid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSmartCheckSsidBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the lookup that returned null.
    missingId: {
      id = R.id.cfgnw_smart_check_ssid_content;
      TextView cfgnwSmartCheckSsidContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartCheckSsidContent == null) {
        break missingId;
      }

      // Runs only when the first text view was found; for example, a layout missing both text
      // views reports only cfgnw_smart_check_ssid_content.
      id = R.id.cfgnw_smart_check_ssid_content_1;
      TextView cfgnwSmartCheckSsidContent1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartCheckSsidContent1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_check_ssid_next_btn;
      FButton cfgnwSmartCheckSsidNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartCheckSsidNextBtn == null) {
        break missingId;
      }

      return new CfgnwFragmentSmartCheckSsidBinding((LinearLayout) rootView, cfgnwSmartCheckSsidContent, cfgnwSmartCheckSsidContent1, cfgnwSmartCheckSsidNextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
