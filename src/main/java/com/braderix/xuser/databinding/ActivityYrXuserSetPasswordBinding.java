/*
 * Binds the set-password layout: a LinearLayout root holding two SmartEditBox fields and a Button.
 * Both inflate overloads end in bind, which resolves the three children by id in order. Any
 * missing child aborts with a NullPointerException that carries the missing id's resource name, so
 * no binding is ever built with a null view.
 */
package com.braderix.xuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braderix.xuser.R;
import com.mivizo.quickui.editbox.SmartEditBox;

/**
 * Binds layout activity_yr_xuser_set_password: password, its confirmation and the confirm button.
 */
public final class ActivityYrXuserSetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartEditBox editboxPassword;

  @NonNull
  public final SmartEditBox editboxConfirmPassword;

  @NonNull
  public final Button yrSetPasswordConfirmBtn;

  private ActivityYrXuserSetPasswordBinding(@NonNull LinearLayout rootView, @NonNull SmartEditBox editboxPassword, @NonNull SmartEditBox editboxConfirmPassword, @NonNull Button yrSetPasswordConfirmBtn) {
    this.rootView = rootView;
    this.editboxPassword = editboxPassword;
    this.editboxConfirmPassword = editboxConfirmPassword;
    this.yrSetPasswordConfirmBtn = yrSetPasswordConfirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYrXuserSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrXuserSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the inflated root itself because attachToRoot is false. When a parent is
    // given, it only shapes the root's layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.activity_yr_xuser_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYrXuserSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks out with id still set to that view, which skips
    // the constructor call.
    missingId: {
      id = R.id.editbox_password;
      SmartEditBox editboxPassword = ViewBindings.findChildViewById(rootView, id);
      if (editboxPassword == null) {
        break missingId;
      }

      // Reached only once the password box was found. For example, a layout lacking both password
      // boxes reports editbox_password.
      id = R.id.editbox_confirm_password;
      SmartEditBox editboxConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editboxConfirmPassword == null) {
        break missingId;
      }

      id = R.id.yr_set_password_confirm_btn;
      Button yrSetPasswordConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrSetPasswordConfirmBtn == null) {
        break missingId;
      }

      return new ActivityYrXuserSetPasswordBinding((LinearLayout) rootView, editboxPassword, editboxConfirmPassword, yrSetPasswordConfirmBtn);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
