/*
 * Binds the two views LampActivity reads, the pager and the offline label, from a root view onto
 * the activity's fields. unbind clears them again so the activity no longer holds them after
 * teardown.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.widget.CanScrollViewPager;
import com.braderix.yrxtuya.R;

public class LampActivity_ViewBinding implements Unbinder {
  private LampActivity target;

  @UiThread
  public LampActivity_ViewBinding(LampActivity target) {
    // With no root given, the window's decor view is searched, so this constructor only works once
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LampActivity_ViewBinding(LampActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CanScrollViewPager.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LampActivity target = this.target;
    // A second unbind fails fast instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvOffline = null;
  }
}
