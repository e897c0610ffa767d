/*
 * Looks up DeviceInfoActivity's views by id in a root view (by default the window's decor view)
 * and assigns its fields. It also sends clicks on ivLeft and containerInfoDeviceId to onViewClick
 * through debouncing listeners, while tvFirmware gets its listener from the activity's initView.
 * unbind nulls every bound field and removes both listeners. Because target is cleared on the
 * first unbind, a second call throws IllegalStateException.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  private DeviceInfoActivity target;

  /**
   * Holds the ivLeft view so unbind can detach its listener.
   */
  private View view1629;

  /**
   * Holds the containerInfoDeviceId view so unbind can detach its listener.
   */
  private View view1632;

  @UiThread
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfoModel = Utils.findRequiredViewAsType(source, R.id.tvInfoModel, "field 'tvInfoModel'", TextView.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tvInfoName, "field 'tvInfoName'", TextView.class);
    target.tvInfoOwner = Utils.findRequiredViewAsType(source, R.id.tvInfoOwner, "field 'tvInfoOwner'", TextView.class);
    target.tvInfoDeviceId = Utils.findRequiredViewAsType(source, R.id.tvInfoDeviceId, "field 'tvInfoDeviceId'", TextView.class);
    target.tvInfoIp = Utils.findRequiredViewAsType(source, R.id.tvInfoIp, "field 'tvInfoIp'", TextView.class);
    target.tvFirmware = Utils.findRequiredViewAsType(source, R.id.tvFirmware, "field 'tvFirmware'", TextView.class);
    target.containerInfoModel = Utils.findRequiredViewAsType(source, R.id.containerInfoModel, "field 'containerInfoModel'", LinearLayout.class);
    // modelThin is kept as a plain View, so no cast is needed.
    target.modelThin = Utils.findRequiredView(source, R.id.model_thin, "field 'modelThin'");
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tvMac, "field 'tvMac'", TextView.class);
    // These click targets are not stored in activity fields; they are found only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    view1629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerInfoDeviceId, "method 'onViewClick'");
    view1632 = view;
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
    DeviceInfoActivity target = this.target;
    // Blocks a second unbind, which would otherwise call setOnClickListener on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfoModel = null;
    target.tvInfoName = null;
    target.tvInfoOwner = null;
    target.tvInfoDeviceId = null;
    target.tvInfoIp = null;
    target.tvFirmware = null;
    target.containerInfoModel = null;
    target.modelThin = null;
    target.tvMac = null;

    // Removing the listeners drops their references to the activity.
    view1629.setOnClickListener(null);
    view1629 = null;
    view1632.setOnClickListener(null);
    view1632 = null;
  }
}
