/*
 * Gives typed, non-null access to a screen with a TextView and an FButton under a LinearLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind. bind finds the two
 * children in order and throws, naming the first one missing, so a built instance always holds
 * both views.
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

/** Holds the views of the cfgnw_fragment_check_ssid layout. */
public final class CfgnwFragmentCheckSsidBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so any other top element throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfgnwCheckSsidContent;

  @NonNull
  public final FButton cfgnwCheckSsidNextBtn;

  /**
   * The constructor is private, so instances come only from bind after both views are found.
   */
  private CfgnwFragmentCheckSsidBinding(@NonNull LinearLayout rootView, @NonNull TextView cfgnwCheckSsidContent, @NonNull FButton cfgnwCheckSsidNextBtn) {
    this.rootView = rootView;
    this.cfgnwCheckSsidContent = cfgnwCheckSsidContent;
    this.cfgnwCheckSsidNextBtn = cfgnwCheckSsidNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentCheckSsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentCheckSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; the addView below attaches when asked.
    View root = inflater.inflate(R.layout.cfgnw_fragment_check_ssid, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentCheckSsidBinding bind(@NonNull View rootView) {
    int id;
    // The text lookup runs first. If it fails, its id is reported and the button is never looked
    // up.
    missingId: {
      id = R.id.cfgnw_check_ssid_content;
      TextView cfgnwCheckSsidContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwCheckSsidContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_check_ssid_next_btn;
      FButton cfgnwCheckSsidNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwCheckSsidNextBtn == null) {
        break missingId;
      }

      return new CfgnwFragmentCheckSsidBinding((LinearLayout) rootView, cfgnwCheckSsidContent, cfgnwCheckSsidNextBtn);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
