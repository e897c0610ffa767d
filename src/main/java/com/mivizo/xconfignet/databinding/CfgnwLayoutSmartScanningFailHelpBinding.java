/*
 * Binds the scanning-failure help layout, a LinearLayout root with a content text and a next
 * button of type FButton. The inflate overloads create the view and pass it to bind. Bind finds
 * the content first and the button second, and it throws for the first one it cannot find.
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

/** Holds the views of the cfgnw_layout_smart_scanning_fail_help layout. */
public final class CfgnwLayoutSmartScanningFailHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfgnwSmartScanningFailHelpContent;

  @NonNull
  public final FButton cfgnwSmartScanningFailHelpNextBtn;

  /**
   * Private. bind constructs this only after both children were found, so neither field is ever
   * null.
   */
  private CfgnwLayoutSmartScanningFailHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView cfgnwSmartScanningFailHelpContent, @NonNull FButton cfgnwSmartScanningFailHelpNextBtn) {
    this.rootView = rootView;
    this.cfgnwSmartScanningFailHelpContent = cfgnwSmartScanningFailHelpContent;
    this.cfgnwSmartScanningFailHelpNextBtn = cfgnwSmartScanningFailHelpNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwLayoutSmartScanningFailHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwLayoutSmartScanningFailHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is done by addView
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cfgnw_layout_smart_scanning_fail_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwLayoutSmartScanningFailHelpBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup skip the constructor. id holds the last id tried, which is
    // the missing one.
    missingId: {
      id = R.id.cfgnw_smart_scanning_fail_help_content;
      TextView cfgnwSmartScanningFailHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningFailHelpContent == null) {
        break missingId;
      }

      // If the content text was missing, this line is never reached, and the error names the
      // content id instead.
      id = R.id.cfgnw_smart_scanning_fail_help_next_btn;
      FButton cfgnwSmartScanningFailHelpNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningFailHelpNextBtn == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new CfgnwLayoutSmartScanningFailHelpBinding((LinearLayout) rootView, cfgnwSmartScanningFailHelpContent, cfgnwSmartScanningFailHelpNextBtn);
    }
    // Only reached after a break, so the id's resource name names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
