/*
 * Binds the verify-code layout: a LinearLayout root holding two TextViews, an EditText and a
 * Button. Both inflate overloads produce the view tree and call bind. bind resolves the four
 * children by id in declaration order and throws a NullPointerException naming the first id it
 * cannot find, so every field of a returned binding is non-null.
 */
package com.braderix.xuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braderix.xuser.R;

/**
 * Binds layout activity_yr_xuser_verify_code: account, code, resend countdown and confirm button.
 */
public final class ActivityYrXuserVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yrVerifyCodeAccountTv;

  @NonNull
  public final EditText yrVerifyCodeCodeEv;

  @NonNull
  public final TextView yrVerifyCodeResendTv;

  @NonNull
  public final Button yrVerifyCodeConfirmBtn;

  /**
   * Reached only from bind, once all four lookups have succeeded.
   */
  private ActivityYrXuserVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView yrVerifyCodeAccountTv, @NonNull EditText yrVerifyCodeCodeEv, @NonNull TextView yrVerifyCodeResendTv, @NonNull Button yrVerifyCodeConfirmBtn) {
    this.rootView = rootView;
    this.yrVerifyCodeAccountTv = yrVerifyCodeAccountTv;
    this.yrVerifyCodeCodeEv = yrVerifyCodeCodeEv;
    this.yrVerifyCodeResendTv = yrVerifyCodeResendTv;
    this.yrVerifyCodeConfirmBtn = yrVerifyCodeConfirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYrXuserVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and no parent builds layout
    // params for the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrXuserVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the root rather than the parent, which bind needs.
    // The parent is still passed so it can build the root's layout params.
    View root = inflater.inflate(R.layout.activity_yr_xuser_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYrXuserVerifyCodeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.yr_verify_code_account_tv;
      TextView yrVerifyCodeAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (yrVerifyCodeAccountTv == null) {
        break missingId;
      }

      id = R.id.yr_verify_code_code_ev;
      EditText yrVerifyCodeCodeEv = ViewBindings.findChildViewById(rootView, id);
      if (yrVerifyCodeCodeEv == null) {
        break missingId;
      }

      id = R.id.yr_verify_code_resend_tv;
      TextView yrVerifyCodeResendTv = ViewBindings.findChildViewById(rootView, id);
      if (yrVerifyCodeResendTv == null) {
        break missingId;
      }

      // For example, if every view except the confirm button exists, id holds
      // yr_verify_code_confirm_btn when the block breaks.
      id = R.id.yr_verify_code_confirm_btn;
      Button yrVerifyCodeConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrVerifyCodeConfirmBtn == null) {
        break missingId;
      }

      return new ActivityYrXuserVerifyCodeBinding((LinearLayout) rootView, yrVerifyCodeAccountTv, yrVerifyCodeCodeEv, yrVerifyCodeResendTv, yrVerifyCodeConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
