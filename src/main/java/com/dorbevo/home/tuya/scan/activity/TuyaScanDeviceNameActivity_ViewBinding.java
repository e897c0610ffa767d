/*
 * Wires TuyaScanDeviceNameActivity's annotated fields to views found by id in the given root view.
 * The back icon and the rename button both call the activity's onViewClicked through debouncing
 * listeners, which drop rapid repeat taps. unbind reverses all of this and can run only once.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.button.FButton;
import com.dorbevo.home.tuya.scan.widget.InputFrameView;
import com.braderix.yrxtuya.R;

public class TuyaScanDeviceNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private TuyaScanDeviceNameActivity target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View ivLeftView;
  private View btnRenameView;

  @UiThread
  public TuyaScanDeviceNameActivity_ViewBinding(TuyaScanDeviceNameActivity target) {
    // With no root given, views are looked up in the window's decor view, which holds the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaScanDeviceNameActivity_ViewBinding(final TuyaScanDeviceNameActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.editNameContainer = Utils.findRequiredView(source, R.id.editNameContainer, "field 'editNameContainer'");
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    target.ipvDeviceName = Utils.findRequiredViewAsType(source, R.id.ipvDeviceName, "field 'ipvDeviceName'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.btnRename, "field 'btnRename' and method 'onViewClicked'");
    target.btnRename = Utils.castView(view, R.id.btnRename, "field 'btnRename'", FButton.class);
    btnRenameView = view;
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
    TuyaScanDeviceNameActivity target = this.target;
    // A second unbind call throws here instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.editNameContainer = null;
    target.ivDeviceIcon = null;
    target.ipvDeviceName = null;
    target.btnRename = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnRenameView.setOnClickListener(null);
    btnRenameView = null;
  }
}
