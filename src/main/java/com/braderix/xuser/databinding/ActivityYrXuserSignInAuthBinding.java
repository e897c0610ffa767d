/*
 * Binds the sign-in-auth layout: a LinearLayout root with two TextViews, one EditText and one
 * Button, held in the fields c, e, b and f. inflate turns the layout into views and delegates to
 * bind. bind fetches the four children by id in the order c, e, b, f and throws a
 * NullPointerException naming the first absent id.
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
 * Binds layout activity_yr_xuser_sign_in_auth: account, six-digit code, resend countdown and sign-in button.
 */
public final class ActivityYrXuserSignInAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id yr_sign_in_auth_account_tv.
   */
  @NonNull
  public final TextView c;

  /**
   * Bound to the view with id yr_sign_in_auth_code_ev.
   */
  @NonNull
  public final EditText e;

  /**
   * Bound to the view with id yr_sign_in_auth_resend_tv.
   */
  @NonNull
  public final TextView b;

  /**
   * Bound to the view with id yr_sign_in_auth_confirm_btn.
   */
  @NonNull
  public final Button f;

  private ActivityYrXuserSignInAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView c, @NonNull EditText e, @NonNull TextView b, @NonNull Button f) {
    this.rootView = rootView;
    this.c = c;
    this.e = e;
    this.b = b;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYrXuserSignInAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrXuserSignInAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the root view and not the parent. The root is
    // then added to the parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_yr_xuser_sign_in_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYrXuserSignInAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.yr_sign_in_auth_account_tv;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.yr_sign_in_auth_code_ev;
      EditText e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.yr_sign_in_auth_resend_tv;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.yr_sign_in_auth_confirm_btn;
      Button f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new ActivityYrXuserSignInAuthBinding((LinearLayout) rootView, c, e, b, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
