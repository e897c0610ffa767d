/*
 * Finds views by id under a root view, stores them in the fields of TuYaDeviceScanActivity, and
 * wires four clickable views to the activity's onViewClick. The one-argument constructor searches
 * the window's decor view, so the activity must already have set its content view. The fields and
 * listeners stay in place until unbind, which clears the activity's fields and removes the click
 * listeners. A second unbind throws, because the cleared target reference marks the binding as
 * finished.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderix.yrxtuya.R;

public class TuYaDeviceScanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, and that null is how a repeated unbind
   * is detected.
   */
  private TuYaDeviceScanActivity target;

  /**
   * Holds the same view as target.btnScanConnectAp. It is kept separately because unbind nulls the
   * activity field before it removes the listener.
   */
  private View btnScanConnectApView;

  /**
   * ivLeft has no field on the activity, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View ivLeftView;

  private View btnScanResetView;

  private View btnBlueToothTryAgainView;

  @UiThread
  public TuYaDeviceScanActivity_ViewBinding(TuYaDeviceScanActivity target) {
    // Uses the decor view as the search root. This works only after setContentView has inflated
    // the layout; before that, the required lookups cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuYaDeviceScanActivity_ViewBinding(final TuYaDeviceScanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvScanFailedGuideInfo5 = Utils.findRequiredViewAsType(source, R.id.tvScanFailedGuideInfo5, "field 'tvScanFailedGuideInfo5'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.scanDeviceContainer = Utils.findRequiredViewAsType(source, R.id.scanDeviceContainer, "field 'scanDeviceContainer'", LinearLayout.class);
    target.ivScanSuccessDevice = Utils.findRequiredViewAsType(source, R.id.ivScanSuccessDevice, "field 'ivScanSuccessDevice'", ImageView.class);
    target.scanFailedContainer = Utils.findRequiredViewAsType(source, R.id.scanFailedContainer, "field 'scanFailedContainer'", ScrollView.class);
    View view;
    // A view that is both a field and a click target is found once, cast into the field, and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnScanConnectAp, "field 'btnScanConnectAp' and method 'onViewClick'");
    target.btnScanConnectAp = Utils.castView(view, R.id.btnScanConnectAp, "field 'btnScanConnectAp'", Button.class);
    btnScanConnectApView = view;
    // The anonymous listener captures target. All four views share onViewClick, which receives the
    // clicked view and can tell the buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvScanFailedGuideInfo3 = Utils.findRequiredViewAsType(source, R.id.tvScanFailedGuideInfo3, "field 'tvScanFailedGuideInfo3'", TextView.class);
    target.svBlueToothMode = Utils.findRequiredViewAsType(source, R.id.svBlueToothMode, "field 'svBlueToothMode'", ScrollView.class);
    target.tvBlueToothFailedInfo3 = Utils.findRequiredViewAsType(source, R.id.tvBlueToothFailedInfo3, "field 'tvBlueToothFailedInfo3'", TextView.class);
    target.tvBlueToothFailedInfo4 = Utils.findRequiredViewAsType(source, R.id.tvBlueToothFailedInfo4, "field 'tvBlueToothFailedInfo4'", TextView.class);
    // ivLeft is looked up only to attach its click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnScanReset, "method 'onViewClick'");
    btnScanResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlueToothTryAgain, "method 'onViewClick'");
    btnBlueToothTryAgainView = view;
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
    TuYaDeviceScanActivity target = this.target;
    // Guards against a repeated unbind, whose field clearing and listener removal would otherwise
    // run against views that have already been nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later unbind fails at the guard even if the clearing below stops
    // partway.
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvScanFailedGuideInfo5 = null;
    target.tvNum = null;
    target.scanDeviceContainer = null;
    target.ivScanSuccessDevice = null;
    target.scanFailedContainer = null;
    target.btnScanConnectAp = null;
    target.tvScanFailedGuideInfo3 = null;
    target.svBlueToothMode = null;
    target.tvBlueToothFailedInfo3 = null;
    target.tvBlueToothFailedInfo4 = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds
    // target. The stored view reference is then nulled.
    btnScanConnectApView.setOnClickListener(null);
    btnScanConnectApView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnScanResetView.setOnClickListener(null);
    btnScanResetView = null;
    btnBlueToothTryAgainView.setOnClickListener(null);
    btnBlueToothTryAgainView = null;
  }
}
