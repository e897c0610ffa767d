/*
 * Connects the rename screen's fields to the views in its layout and routes clicks on the back and
 * Save views to onViewClick. The constructor looks up each required view by id, casts it into the
 * activity's field and attaches a debouncing click listener, so it must run after the layout is
 * set. unbind reverses this by nulling the fields and detaching the listeners.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public class TuyaCommonRenameDeviceActivity_ViewBinding implements Unbinder {
  private TuyaCommonRenameDeviceActivity target;

  private View tvRightView;

  private View ivLeftView;

  @UiThread
  public TuyaCommonRenameDeviceActivity_ViewBinding(TuyaCommonRenameDeviceActivity target) {
    // Without an explicit root, the window's decor view is searched, which contains the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaCommonRenameDeviceActivity_ViewBinding(final TuyaCommonRenameDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Kept in a local and a field because it is both cast into target.tvRight and needs its click
    // listener removed in unbind.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener forwards clicks to onViewClick, which tells back from Save by the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ipvDeviceName = Utils.findRequiredViewAsType(source, R.id.ipvDeviceName, "field 'ipvDeviceName'", InputFrameView.class);
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    // The back view is not stored on the activity; it is kept here only so unbind can detach its
    // listener.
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
    TuyaCommonRenameDeviceActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ipvDeviceName = null;
    target.ivDeviceIcon = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
