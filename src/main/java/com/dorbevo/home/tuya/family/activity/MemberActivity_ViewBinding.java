/*
 * Looks up the member screen's views inside a source view, stores them in MemberActivity's fields,
 * and sends clicks on the shared-device row, the remove button and the left icon to the activity's
 * onViewClick. The constructor keeps those three clickable views in its own fields so unbind can
 * later detach their listeners and clear every field it set. A binding must be built before unbind
 * is called, and unbind works only once.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.braderix.yrxtuya.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  /**
   * Each of the three View fields keeps one clickable view, so unbind can remove its listener
   * after the activity's fields are cleared.
   */
  private View view7f0a03af;

  private View view7f0a02d9;

  private View view7f0a0312;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvMemberAccess = Utils.findRequiredViewAsType(source, R.id.tvMemberAccess, "field 'tvMemberAccess'", TextView.class);
    target.tvMemberSharedDevice = Utils.findRequiredViewAsType(source, R.id.tvMemberSharedDevice, "field 'tvMemberSharedDevice'", TextView.class);
    // The untyped lookup is used because this view is needed both as a field and as a click
    // source; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.containerSharedDevice, "field 'containerSharedDevice' and method 'onViewClick'");
    target.containerSharedDevice = Utils.castView(view, R.id.containerSharedDevice, "field 'containerSharedDevice'", LinearLayout.class);
    view7f0a02d9 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // reaches onViewClick once. All three views share that one handler, which tells them apart by
    // the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivSharedArrow = Utils.findRequiredViewAsType(source, R.id.ivSharedArrow, "field 'ivSharedArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnMemberRemove, "field 'btnMemberRemove' and method 'onViewClick'");
    target.btnMemberRemove = Utils.castView(view, R.id.btnMemberRemove, "field 'btnMemberRemove'", FButton.class);
    view7f0a03af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ivLeft is not stored on the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    view7f0a0312 = view;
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
    MemberActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPortrait = null;
    target.tvNickName = null;
    target.tvAccount = null;
    target.tvMemberAccess = null;
    target.tvMemberSharedDevice = null;
    target.containerSharedDevice = null;
    target.ivSharedArrow = null;
    target.btnMemberRemove = null;

    // Detaching the listeners matters because each anonymous handler holds target, which would
    // keep the activity reachable through its views.
    view7f0a02d9.setOnClickListener(null);
    view7f0a02d9 = null;
    view7f0a03af.setOnClickListener(null);
    view7f0a03af = null;
    view7f0a0312.setOnClickListener(null);
    view7f0a0312 = null;
  }
}
