/*
 * Binds an InputWiFiPsdActivity's views to its fields, including two InputFrameView fields, and
 * routes clicks on the learn-more text, the done button and the back icon to its onViewClicked.
 * unbind clears all eleven fields and the three listeners, and it throws if called a second time.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public class InputWiFiPsdActivity_ViewBinding implements Unbinder {
  private InputWiFiPsdActivity target;

  /**
   * Kept for the learn-more text, then the done button, then the back icon, so unbind can remove
   * their listeners.
   */
  private android.view.View view551;

  private android.view.View view3d9;

  private android.view.View view48d;

  @UiThread
  public InputWiFiPsdActivity_ViewBinding(InputWiFiPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputWiFiPsdActivity_ViewBinding(final InputWiFiPsdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // tvLearnMore is both a field and a click target, so a single lookup serves both. The view is
    // found once, cast to TextView for the field and reused for the listener, and the cast throws
    // if the layout declares another type.
    view = Utils.findRequiredView(source, R.id.tvLearnMore, "field 'tvLearnMore' and method 'onViewClicked'");
    target.tvLearnMore = Utils.castView(view, R.id.tvLearnMore, "field 'tvLearnMore'", TextView.class);
    view551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern is used for the done button, cast to Button.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    view3d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored and get no listeners. Their lookups still throw if an id is
    // absent, so the layout must contain every one.
    target.clInputWifiPsdContainer = Utils.findRequiredViewAsType(source, R.id.clInputWifiPsdContainer, "field 'clInputWifiPsdContainer'", ConstraintLayout.class);
    target.ipvSsid = Utils.findRequiredViewAsType(source, R.id.ipvSsid, "field 'ipvSsid'", InputFrameView.class);
    target.ipvPsd = Utils.findRequiredViewAsType(source, R.id.ipvPsd, "field 'ipvPsd'", InputFrameView.class);
    target.tvDoorbellLink = Utils.findRequiredViewAsType(source, R.id.tvDoorbellLink, "field 'tvDoorbellLink'", TextView.class);
    target.ivBaseStation = Utils.findRequiredViewAsType(source, R.id.ivBaseStation, "field 'ivBaseStation'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The back icon has a listener but no field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    view48d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputWiFiPsdActivity target = this.target;
    // A repeated unbind throws here rather than failing later on a null listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvTip = null;
    target.tvLearnMore = null;
    target.btnDone = null;
    target.clInputWifiPsdContainer = null;
    target.ipvSsid = null;
    target.ipvPsd = null;
    target.tvDoorbellLink = null;
    target.ivBaseStation = null;
    target.imageView = null;

    view551.setOnClickListener(null);
    view551 = null;
    view3d9.setOnClickListener(null);
    view3d9 = null;
    view48d.setOnClickListener(null);
    view48d = null;
  }
}
