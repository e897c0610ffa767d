/*
 * Wires PowerStripActivity to its layout by looking up thirteen views by id into the activity's
 * fields and attaching debounced click listeners to seven views, all of which forward to the
 * activity's onViewClick. The constructor fills everything in one pass, and a single later call to
 * unbind reverses it by clearing the activity's fields and removing every listener.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivizo.quickui.switchwidget.SwitchButton;
import com.braderix.yrxtuya.R;

public class PowerStripActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; a second unbind call detects that null and fails.
   */
  private PowerStripActivity target;

  /**
   * The clickable views are held in these fields only so that unbind can remove their listeners.
   * ivLeft, the four switch containers and the USB container have no field on the activity, so
   * these are the only references kept to them.
   */
  private View ivRightView;

  private View ivLeftView;

  private View rlSwitch1View;

  private View rlSwitch2View;

  private View rlSwitch3View;

  private View rlSwitch4View;

  private View llSwitchUsbView;

  @UiThread
  public PowerStripActivity_ViewBinding(PowerStripActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise each required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerStripActivity_ViewBinding(final PowerStripActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the id is not found
    // under source, and the typed form also fails when the view is not of the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // ivRight both fills a field and takes clicks, so it is found once as a plain View and then
    // cast. The uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Every listener here calls the same onViewClick, which has to tell the views apart by the
    // View it receives. The debouncing base class drops a click that follows another one too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvUsb = Utils.findRequiredViewAsType(source, R.id.tvUsb, "field 'tvUsb'", TextView.class);
    target.tvPlug1 = Utils.findRequiredViewAsType(source, R.id.tvPlug1, "field 'tvPlug1'", TextView.class);
    target.tvPlug2 = Utils.findRequiredViewAsType(source, R.id.tvPlug2, "field 'tvPlug2'", TextView.class);
    target.tvPlug3 = Utils.findRequiredViewAsType(source, R.id.tvPlug3, "field 'tvPlug3'", TextView.class);
    target.tvPlug4 = Utils.findRequiredViewAsType(source, R.id.tvPlug4, "field 'tvPlug4'", TextView.class);
    target.btnPlugSwitch1 = Utils.findRequiredViewAsType(source, R.id.btnPlugSwitch1, "field 'btnPlugSwitch1'", SwitchButton.class);
    target.btnPlugSwitch2 = Utils.findRequiredViewAsType(source, R.id.btnPlugSwitch2, "field 'btnPlugSwitch2'", SwitchButton.class);
    target.btnPlugSwitch3 = Utils.findRequiredViewAsType(source, R.id.btnPlugSwitch3, "field 'btnPlugSwitch3'", SwitchButton.class);
    target.btnPlugSwitch4 = Utils.findRequiredViewAsType(source, R.id.btnPlugSwitch4, "field 'btnPlugSwitch4'", SwitchButton.class);
    target.btnPlugSwitchUsb = Utils.findRequiredViewAsType(source, R.id.btnPlugSwitchUsb, "field 'btnPlugSwitchUsb'", SwitchButton.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", TextView.class);
    // Found only to take clicks; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContainerSwitch1, "method 'onViewClick'");
    rlSwitch1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContainerSwitch2, "method 'onViewClick'");
    rlSwitch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContainerSwitch3, "method 'onViewClick'");
    rlSwitch3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContainerSwitch4, "method 'onViewClick'");
    rlSwitch4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContainerSwitchUsb, "method 'onViewClick'");
    llSwitchUsbView = view;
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
    PowerStripActivity target = this.target;
    // Fails on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbinding.
    target.tvTitle = null;
    target.ivRight = null;
    target.tvUsb = null;
    target.tvPlug1 = null;
    target.tvPlug2 = null;
    target.tvPlug3 = null;
    target.tvPlug4 = null;
    target.btnPlugSwitch1 = null;
    target.btnPlugSwitch2 = null;
    target.btnPlugSwitch3 = null;
    target.btnPlugSwitch4 = null;
    target.btnPlugSwitchUsb = null;
    target.tvOffline = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which it
    // captured through the final target parameter.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlSwitch1View.setOnClickListener(null);
    rlSwitch1View = null;
    rlSwitch2View.setOnClickListener(null);
    rlSwitch2View = null;
    rlSwitch3View.setOnClickListener(null);
    rlSwitch3View = null;
    rlSwitch4View.setOnClickListener(null);
    rlSwitch4View = null;
    llSwitchUsbView.setOnClickListener(null);
    llSwitchUsbView = null;
  }
}
