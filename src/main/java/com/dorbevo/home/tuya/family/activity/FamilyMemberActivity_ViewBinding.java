/*
 * Binds a FamilyMemberActivity's views and click handlers in ButterKnife style. The constructor
 * looks up each required view under the given root and assigns the typed fields on the target.
 * Clicks on the remove button, the left icon and the nickname container all go to the target's
 * single onViewClick method. The binding keeps its own references to those three clickable views
 * so unbind can detach their listeners. unbind also clears the target's fields and may run only
 * once.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public class FamilyMemberActivity_ViewBinding implements Unbinder {
  private FamilyMemberActivity target;

  private View btnMemberRemoveView;

  private View ivLeftView;

  private View containerNicknameView;

  @UiThread
  public FamilyMemberActivity_ViewBinding(FamilyMemberActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyMemberActivity_ViewBinding(final FamilyMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent or has the wrong type, rather than
    // leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvMemberAccess = Utils.findRequiredViewAsType(source, R.id.tvMemberAccess, "field 'tvMemberAccess'", TextView.class);
    target.ivNameArrow = Utils.findRequiredViewAsType(source, R.id.ivNameArrow, "field 'ivNameArrow'", ImageView.class);
    // The remove button is both a field and a click source, so its view is fetched once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnMemberRemove, "field 'btnMemberRemove' and method 'onViewClick'");
    target.btnMemberRemove = Utils.castView(view, R.id.btnMemberRemove, "field 'btnMemberRemove'", FButton.class);
    btnMemberRemoveView = view;
    // A debouncing listener ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This view and containerNickname carry only click handlers and have no field on the target.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerNickname, "method 'onViewClick'");
    containerNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMemberActivity target = this.target;
    // A second call throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPortrait = null;
    target.tvNickName = null;
    target.tvAccount = null;
    target.tvMemberAccess = null;
    target.ivNameArrow = null;
    target.btnMemberRemove = null;

    // Removing the listeners stops the views from keeping the anonymous handlers, and through them
    // the activity, reachable.
    btnMemberRemoveView.setOnClickListener(null);
    btnMemberRemoveView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerNicknameView.setOnClickListener(null);
    containerNicknameView = null;
  }
}
