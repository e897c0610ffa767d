/*
 * Binds the title text of a ControlCenterActivity and sends clicks on the back icon and the three
 * control buttons to its onViewClick, whose id checks decide the action. unbind clears the title
 * field, removes all four listeners and may be called only once.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class ControlCenterActivity_ViewBinding implements Unbinder {
  private ControlCenterActivity target;

  /**
   * The four view fields exist only so unbind can remove each listener it set.
   */
  private android.view.View view48d;

  private android.view.View view3cb;

  private android.view.View view3cc;

  private android.view.View view3cd;

  @UiThread
  public ControlCenterActivity_ViewBinding(ControlCenterActivity target) {
    // Views are looked up from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlCenterActivity_ViewBinding(final ControlCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A required lookup throws if the id is missing from the layout, naming the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    view48d = view;
    // The debouncing listener ignores a click repeated before the earlier one is handled, so a
    // double tap does not, for example, open two add-device screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnControlAddDevice, "method 'onViewClick'");
    view3cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnControlCreateGroup, "method 'onViewClick'");
    view3cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnControlManagerHome, "method 'onViewClick'");
    view3cd = view;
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
    ControlCenterActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view48d.setOnClickListener(null);
    view48d = null;
    view3cb.setOnClickListener(null);
    view3cb = null;
    view3cc.setOnClickListener(null);
    view3cc = null;
    view3cd.setOnClickListener(null);
    view3cd = null;
  }
}
