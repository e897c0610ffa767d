/*
 * Binds the pager view of a LampGroupActivity and clears it again. Building with only the activity
 * searches that activity's window decor view. The lookup throws when R.id.viewpager is absent or
 * not a CanScrollViewPager, and unbind nulls the field.
 */
package com.dorbevo.home.tuya.group.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.widget.CanScrollViewPager;
import com.braderix.yrxtuya.R;

public class LampGroupActivity_ViewBinding implements Unbinder {
  private LampGroupActivity target;

  @UiThread
  public LampGroupActivity_ViewBinding(LampGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LampGroupActivity_ViewBinding(LampGroupActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CanScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LampGroupActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
