/*
 * Binds the sign-in layout's LinearLayout root and fourteen typed child views: a tab bar, two
 * LinearLayout containers, edit boxes, check boxes, text views and two buttons. inflate creates
 * the view tree and forwards it to bind. bind looks up every child id in declaration order, from
 * the tab bar down to the register confirm button. It stops at the first absent id and throws a
 * NullPointerException naming it, so a returned binding holds all fourteen views.
 */
package com.braderix.xuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.animsh.animatedcheckbox.AnimatedCheckBox;
import com.braderix.xuser.R;
import com.braderix.xuser.widget.YRLabelTabBarView;
import com.mivizo.quickui.editbox.SmartEditBox;
import com.mivizo.quickui.editbox.YRAutoCompleteEditBox;

/**
 * Binds layout activity_yr_xuser_sign_in: the sign-in / sign-up tab bar over its two forms.
 */
public final class ActivityYrXuserSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and non-null once bind returns, and they appear in the same
   * order in which bind resolves them.
   */
  @NonNull
  public final YRLabelTabBarView yrSignInTabBar;

  @NonNull
  public final LinearLayout yrSignInContainer;

  @NonNull
  public final YRAutoCompleteEditBox yrSignInAccountEv;

  @NonNull
  public final SmartEditBox yrSignInPasswordEv;

  @NonNull
  public final AnimatedCheckBox yrSignInRememberPasswordCb;

  @NonNull
  public final TextView yrSignInForgotPasswordTv;

  @NonNull
  public final TextView yrSignInPrivacyTv;

  @NonNull
  public final Button yrSignInConfirmBtn;

  @NonNull
  public final LinearLayout yrSignInRegisterContainer;

  @NonNull
  public final SmartEditBox yrSignInNickNameEv;

  @NonNull
  public final SmartEditBox yrSignInRegisterAccountEv;

  @NonNull
  public final AnimatedCheckBox yrSignUpAgreePrivacyCb;

  @NonNull
  public final TextView yrSignInRegisterPrivacyTv;

  @NonNull
  public final Button yrSignInRegisterConfirmBtn;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityYrXuserSignInBinding(@NonNull LinearLayout rootView, @NonNull YRLabelTabBarView yrSignInTabBar, @NonNull LinearLayout yrSignInContainer, @NonNull YRAutoCompleteEditBox yrSignInAccountEv, @NonNull SmartEditBox yrSignInPasswordEv, @NonNull AnimatedCheckBox yrSignInRememberPasswordCb, @NonNull TextView yrSignInForgotPasswordTv, @NonNull TextView yrSignInPrivacyTv, @NonNull Button yrSignInConfirmBtn, @NonNull LinearLayout yrSignInRegisterContainer, @NonNull SmartEditBox yrSignInNickNameEv, @NonNull SmartEditBox yrSignInRegisterAccountEv, @NonNull AnimatedCheckBox yrSignUpAgreePrivacyCb, @NonNull TextView yrSignInRegisterPrivacyTv, @NonNull Button yrSignInRegisterConfirmBtn) {
    this.rootView = rootView;
    this.yrSignInTabBar = yrSignInTabBar;
    this.yrSignInContainer = yrSignInContainer;
    this.yrSignInAccountEv = yrSignInAccountEv;
    this.yrSignInPasswordEv = yrSignInPasswordEv;
    this.yrSignInRememberPasswordCb = yrSignInRememberPasswordCb;
    this.yrSignInForgotPasswordTv = yrSignInForgotPasswordTv;
    this.yrSignInPrivacyTv = yrSignInPrivacyTv;
    this.yrSignInConfirmBtn = yrSignInConfirmBtn;
    this.yrSignInRegisterContainer = yrSignInRegisterContainer;
    this.yrSignInNickNameEv = yrSignInNickNameEv;
    this.yrSignInRegisterAccountEv = yrSignInRegisterAccountEv;
    this.yrSignUpAgreePrivacyCb = yrSignUpAgreePrivacyCb;
    this.yrSignInRegisterPrivacyTv = yrSignInRegisterPrivacyTv;
    this.yrSignInRegisterConfirmBtn = yrSignInRegisterConfirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYrXuserSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, and no parent generates layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYrXuserSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root instead of the parent.
    // The parent is still passed so it can build the root's layout params, and addView attaches
    // the root only on request.
    View root = inflater.inflate(R.layout.activity_yr_xuser_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYrXuserSignInBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup. It is read after the labeled block to name the missing view.
    int id;
    // Any null lookup breaks straight to the throw below, which skips every later lookup and the
    // constructor.
    missingId: {
      id = R.id.yr_sign_in_tab_bar;
      // ViewBindings.findChildViewById searches below the root for the id and returns null, not an
      // exception, when nothing matches.
      YRLabelTabBarView yrSignInTabBar = ViewBindings.findChildViewById(rootView, id);
      if (yrSignInTabBar == null) {
        break missingId;
      }

      id = R.id.yr_sign_in_container;
      LinearLayout yrSignInContainer = ViewBindings.findChildViewById(rootView, id);
      if (yrSignInContainer == null) {
        break missingId;
      }

      // If the view with this id is not a YRAutoCompleteEditBox, the implicit generic cast throws
      // ClassCastException here rather than breaking out with a missing-id error.
      id = R.id.yr_sign_in_account_ev;
      YRAutoCompleteEditBox yrSignInAccountEv = ViewBindings.findChildViewById(rootView, id);
      if (yrSignInAccountEv == null) {
        break missingId;
      }

      id = R.id.yr_sign_in_password_ev;
      SmartEditBox yrSignInPasswordEv = ViewBindings.findChildViewById(rootView, id);
      if (yrSignInPasswordEv == null) {
        break missingId;
      }

      id = R.id.yr_sign_in_remember_password_cb;
      AnimatedCheckBox yrSignInRememberPasswordCb = ViewBindings.findChildViewById(rootView, id);
      if (yrSignInRememberPasswordCb == null) {
        break missingId;
      }

      id = R.id.yr_sign_in_forgot_password_tv;
      TextView yrSignInForgotPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (yrSignInForgotPasswordTv == null) {
        break missingId;
      }

      id = R.id.yr_sign_in_privacy_tv;
      TextView yrSignInPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (yrSignInPrivacyTv == null) {
        break missingId;
      }

      // This is the last view before the second container, so reaching the next lookup means the
      // whole first group was found.
      id = R.id.yr_sign_in_confirm_btn;
      Button yrSignInConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrSignInConfirmBtn == null) {
        break missingId;
      }

      // From here the lookups cover the second container and the views that follow it. A missing
      // one is reported only if every earlier view was found.
      id = R.id.yr_sign_in_register_container;
      LinearLayout yrSignInRegisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (yrSignInRegisterContainer == null) {
        break missingId;
      }

      id = R.id.yr_sign_in_nick_name_ev;
      SmartEditBox yrSignInNickNameEv = ViewBindings.findChildViewById(rootView, id);
      if (yrSignInNickNameEv == null) {
        break missingId;
      }

      id = R.id.yr_sign_in_register_account_ev;
      SmartEditBox yrSignInRegisterAccountEv = ViewBindings.findChildViewById(rootView, id);
      if (yrSignInRegisterAccountEv == null) {
        break missingId;
      }

      id = R.id.yr_sign_up_agree_privacy_cb;
      AnimatedCheckBox yrSignUpAgreePrivacyCb = ViewBindings.findChildViewById(rootView, id);
      if (yrSignUpAgreePrivacyCb == null) {
        break missingId;
      }

      id = R.id.yr_sign_in_register_privacy_tv;
      TextView yrSignInRegisterPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (yrSignInRegisterPrivacyTv == null) {
        break missingId;
      }

      id = R.id.yr_sign_in_register_confirm_btn;
      Button yrSignInRegisterConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (yrSignInRegisterConfirmBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is of another type.
      return new ActivityYrXuserSignInBinding((LinearLayout) rootView, yrSignInTabBar, yrSignInContainer, yrSignInAccountEv, yrSignInPasswordEv, yrSignInRememberPasswordCb, yrSignInForgotPasswordTv, yrSignInPrivacyTv, yrSignInConfirmBtn, yrSignInRegisterContainer, yrSignInNickNameEv, yrSignInRegisterAccountEv, yrSignUpAgreePrivacyCb, yrSignInRegisterPrivacyTv, yrSignInRegisterConfirmBtn);
    }
    // Example: if only yr_sign_in_privacy_tv were absent, id would hold it when the block breaks,
    // and the message would end with its package:id/ resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
