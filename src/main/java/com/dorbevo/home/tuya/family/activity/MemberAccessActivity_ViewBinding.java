/*
 * Binds views from the MemberAccessActivity layout into the activity's fields and sends clicks on
 * three of them to its onViewClick. The constructor looks up each view by id under a root view,
 * casts it to the field's type, and fails when a required view is missing. For ivRight, tvOption
 * and ivLeft it also keeps the view and attaches a debouncing click listener. unbind must follow
 * construction exactly once: it nulls the activity's fields and detaches the listeners, and a
 * second call throws.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class MemberAccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MemberAccessActivity target;

  /**
   * Kept only so unbind can detach the click listeners later.
   */
  private View ivRightView;
  private View tvOptionView;
  private View ivLeftView;

  @UiThread
  public MemberAccessActivity_ViewBinding(MemberAccessActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberAccessActivity_ViewBinding(final MemberAccessActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // The same found view serves both the field cast and the listener, so it is looked up only
    // once.
    target.ivRight = Utils.castView(view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'"), R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding the click to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvOption = Utils.castView(view = Utils.findRequiredView(source, R.id.tvOption, "field 'tvOption' and method 'onViewClick'"), R.id.tvOption, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.rcvDevices = Utils.findRequiredViewAsType(source, R.id.rcvDevices, "field 'rcvDevices'", RecyclerView.class);
    // ivLeft gets no activity field and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvName = null;
    target.tvEmail = null;
    target.tvOption = null;
    target.ivPortrait = null;
    target.ivDelete = null;
    target.rcvDevices = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
