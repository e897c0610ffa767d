/*
 * Gives typed access to the forgot-password layout: its LinearLayout root, the account edit box
 * and the confirm button. inflate creates the view tree and passes it to bind. bind, which can
 * also be used on a view inflated elsewhere, resolves both children by id and fails fast with a
 * NullPointerException that names the first id it cannot find.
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
 * Binds layout activity_yr_xuser_forget_password: the account and the confirm button.
 */
public final class ActivityYrXuserForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartEditBox editboxAccount;

  @NonNull
  public final Button yrForgetPasswordConfirmBtn;

  private ActivityYrXuserForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull SmartEditBox editboxAccount, @NonNull Button yrForgetPasswordConfirmBtn) {
    this.rootView = rootView;
    this.editboxAccount = editboxAccount;
    this.yrForgetPasswordConfirmBtn = yrForgetPasswordConfirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYrXuserForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the result is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrXuserForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent build the root's layout params
    // while inflate still returns the root itself. Attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.activity_yr_xuser_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYrXuserForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent, the account box's id is the one
      // reported.
      id = R.id.editbox_account;
      SmartEditBox editboxAccount = ViewBindings.findChildViewById(rootView, id);
      if (editboxAccount == null) {
        break missingId;
      }

      id = R.id.yr_forget_password_confirm_btn;
      Button yrForgetPasswordConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrForgetPasswordConfirmBtn == null) {
        break missingId;
      }

      return new ActivityYrXuserForgetPasswordBinding((LinearLayout) rootView, editboxAccount, yrForgetPasswordConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
