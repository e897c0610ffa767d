/*
 * Binds RouterSettingActivity's ivLeft icon, title and rcvRouterConfigure list from a root view
 * using ButterKnife, forwarding debounced ivLeft clicks to onViewClicked. The constructor looks up
 * each view by id and throws if one is missing. unbind nulls the fields and the listener and
 * rejects a second call.
 */
package com.braderix.yrxtuya.router.activity;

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

public class RouterSettingActivity_ViewBinding implements Unbinder {
  private RouterSettingActivity target;

  private View ivLeftView;

  @UiThread
  public RouterSettingActivity_ViewBinding(RouterSettingActivity target) {
    // The decor view is searched, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouterSettingActivity_ViewBinding(final RouterSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Only the RecyclerView reference is bound; no adapter or layout manager is set here.
    target.rcvRouterConfigure = Utils.findRequiredViewAsType(source, R.id.rcvRouterConfigure, "field 'rcvRouterConfigure'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouterSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.rcvRouterConfigure = null;

    // Detaching the listener releases its captured target reference.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
