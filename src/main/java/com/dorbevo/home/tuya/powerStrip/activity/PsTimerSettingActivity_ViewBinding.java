/*
 * Connects the activity's annotated fields and click handler to views in its layout. tvTitle,
 * ivRight and rcvSelectTimer are bound by id, and clicks on both ivLeft and ivRight go to
 * onViewClick through debouncing listeners. unbind clears those fields and listeners, and a second
 * call throws IllegalStateException.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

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

public class PsTimerSettingActivity_ViewBinding implements Unbinder {
  private PsTimerSettingActivity target;

  private View ivRightView;

  private View ivLeftView;

  @UiThread
  public PsTimerSettingActivity_ViewBinding(PsTimerSettingActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PsTimerSettingActivity_ViewBinding(PsTimerSettingActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if an id is missing from the layout; the quoted text names
    // the field or method in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rcvSelectTimer = Utils.findRequiredViewAsType(source, R.id.rcvSelectTimer, "field 'rcvSelectTimer'", RecyclerView.class);
    // ivLeft has no field; only its listener is set, and the view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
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
    PsTimerSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first is what makes a second unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.rcvSelectTimer = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
