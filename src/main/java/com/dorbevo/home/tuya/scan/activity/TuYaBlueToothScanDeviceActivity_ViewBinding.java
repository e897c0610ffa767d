/*
 * Binds the ButterKnife views and clicks for TuYaBlueToothScanDeviceActivity. The constructor
 * looks up the title, list and refresh-layout views and assigns them to the activity's fields. It
 * also wires the ivLeft view to onViewClick through a debouncing click listener. unbind clears
 * those fields and the listener, and a second call throws.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braderix.yrxtuya.R;

public class TuYaBlueToothScanDeviceActivity_ViewBinding implements Unbinder {
  private TuYaBlueToothScanDeviceActivity target;

  private View ivLeft;

  @UiThread
  public TuYaBlueToothScanDeviceActivity_ViewBinding(TuYaBlueToothScanDeviceActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuYaBlueToothScanDeviceActivity_ViewBinding(final TuYaBlueToothScanDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the target field in the error raised when the view is missing
    // or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvBluetoothScanList = Utils.findRequiredViewAsType(source, R.id.rvBluetooth, "field 'rvBluetoothScanList'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeft = view;
    // The debouncing listener ignores rapid repeat clicks, so finish is not triggered several
    // times by one burst of taps.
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
    TuYaBlueToothScanDeviceActivity target = this.target;
    // target becomes null after the first unbind, so this check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvBluetoothScanList = null;
    target.swipeToLoadLayout = null;

    // Detaching the listener drops its reference to the activity held through the captured target.
    ivLeft.setOnClickListener(null);
    ivLeft = null;
  }
}
