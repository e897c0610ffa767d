/*
 * Connects the activity's fields to views in the layout and sends clicks on btnDone and ivLeft to
 * onViewClicked, and unbind undoes all of this. Each lookup fails with an error naming the field
 * if the view is missing or has the wrong type. The two clicked views are kept in fields so their
 * listeners can be cleared later.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public class TuyaCommonShareActivity_ViewBinding implements Unbinder {
  private TuyaCommonShareActivity target;

  private View view7f0a044e;

  private View view7f0a0108;

  @UiThread
  public TuyaCommonShareActivity_ViewBinding(TuyaCommonShareActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaCommonShareActivity_ViewBinding(final TuyaCommonShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.tvCameraAlias = Utils.findRequiredViewAsType(source, R.id.tvCameraAlias, "field 'tvCameraAlias'", TextView.class);
    target.ipvShareDeviceAccount = Utils.findRequiredViewAsType(source, R.id.ipvShareDeviceAccount, "field 'ipvShareDeviceAccount'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", FButton.class);
    view7f0a044e = view;
    // DebouncingOnClickListener drops repeat clicks that come too close together, on top of the
    // 3000 ms gate in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    view7f0a0108 = view;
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
    TuyaCommonShareActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.swipeTarget = null;
    target.tvCameraAlias = null;
    target.ipvShareDeviceAccount = null;
    target.btnDone = null;
    target.tvPrivacy = null;

    // The listeners are removed so the views no longer call back into the activity.
    view7f0a044e.setOnClickListener(null);
    view7f0a044e = null;
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
  }
}
