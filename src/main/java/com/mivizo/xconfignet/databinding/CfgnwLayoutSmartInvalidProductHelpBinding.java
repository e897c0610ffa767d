/*
 * Binds the help layout that has a LinearLayout root and one required view, a next button of type
 * FButton. Both inflate overloads end in bind, which looks the button up and either wraps it
 * together with the root or throws an exception that names the missing id.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.mivizo.quickui.button.FButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/** Holds the views of the cfgnw_layout_smart_invalid_product_help layout. */
public final class CfgnwLayoutSmartInvalidProductHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton cfgnwSmartInvalidProductHelpNextBtn;

  private CfgnwLayoutSmartInvalidProductHelpBinding(@NonNull LinearLayout rootView, @NonNull FButton cfgnwSmartInvalidProductHelpNextBtn) {
    this.rootView = rootView;
    this.cfgnwSmartInvalidProductHelpNextBtn = cfgnwSmartInvalidProductHelpNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwLayoutSmartInvalidProductHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwLayoutSmartInvalidProductHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters. When
    // attachToParent is true the view is added by hand on the next lines, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.cfgnw_layout_smart_invalid_product_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwLayoutSmartInvalidProductHelpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first view that is not found. id still holds that view's
    // id, and the code after the block names it.
    missingId: {
      id = R.id.cfgnw_smart_invalid_product_help_next_btn;
      FButton cfgnwSmartInvalidProductHelpNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartInvalidProductHelpNextBtn == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, since it is cast here.
      // ViewBindings.findChildViewById searches below the root, not the root itself.
      return new CfgnwLayoutSmartInvalidProductHelpBinding((LinearLayout) rootView, cfgnwSmartInvalidProductHelpNextBtn);
    }
    // Reached only when a lookup failed. The resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
